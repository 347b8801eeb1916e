/*
 * Fills in a widget session's stored state, size and options for a produceState block, then sets
 * the produced flag to true.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.unit.DpSize

suspend fun ProduceStateScope<Boolean>.WidgetSizeProducer(widgetHolder:AppWidgetSession, context:Context, sizeState:MutableState<DpSize>){
    // Load the stored state only if none is present yet
    val stateData = if(widgetHolder.stateData == null) {
        // The load happens before the snapshot. A missing stateDefinition leaves stateData null,
        // so nothing is stored below.
        widgetHolder.definition.stateDefinition?.let {
            widgetHolder.stateStore.load(context, it, widgetHolder.key)
        }
    } else null
    // Apply all changes together through a mutable snapshot
    Snapshot.withMutableSnapshot {
        widgetHolder.config.run {
            // Ids from Int.MIN_VALUE to -2 get no size or options lookup
            if(appWidgetId !in Int.MIN_VALUE until -1){
                val appWidgetManager =
                    context.getSystemService(Context.APPWIDGET_SERVICE) as AppWidgetManager
                // The size is refreshed on every run, while options are fetched only if none are
                // held yet.
                sizeState.value = DpSizeMapper.toDpSize(
                    context.resources.displayMetrics,
                    appWidgetManager,
                    widgetHolder.config.appWidgetId
                )
                if(widgetHolder.options==null){
                    widgetHolder.options =
                        appWidgetManager.getAppWidgetOptions(widgetHolder.config.appWidgetId)
                }
            }
        }
        stateData?.let {
            widgetHolder.stateData = it
        }
        // This is set inside the same snapshot, so readers see true together with the new size and
        // state.
        value = true
    }
}
