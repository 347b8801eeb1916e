/*
 * Computes today's drinking progress and redraws one ring widget with it. The launcher starts the
 * suspend function on the IO dispatcher, which reads goal, consumed and remaining and loads layer
 * models only for the multi-layer layout. It then passes everything to RingWidgetUpdateTask on the
 * Main dispatcher.
 */
@file:JvmName("RingWidgetUpdateJob")

package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.home.multiLayerLayout.models.ColoredProgressWidgetModel
import com.ralvotia.waterminder.widget.ring.RingWidget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Starts the redraw of one ring widget instance on the IO dispatcher. */
fun launchRingWidgetUpdate(
    widget: RingWidget,
    context: Context,
    appWidgetId: Int,
    appWidgetManager: AppWidgetManager,
): Job = CoroutineScope(Dispatchers.IO).launch { updateRingWidget(widget, context, appWidgetId, appWidgetManager) }

/**
 * The suppression covers the casts of the lambda objects to suspend function types and of the IO
 * result to a model list.
 */
@Suppress("UNCHECKED_CAST")
suspend fun updateRingWidget(
    widget: RingWidget,
    context: Context,
    appWidgetId: Int,
    appWidgetManager: AppWidgetManager,
) {
    val application = WMApplication.getInstatnce()
    val (dailyGoal, consumed, remaining) = AppUtils2.getDailyProgress(application)
    // For example, a goal of 2000 with 500 consumed gives 100 × 500 / 2000 = 25.0.
    val progressPercent = 100.0f * consumed.toFloat() / dailyGoal.toFloat()
    val items =
        if (AppUtils2.isMultipleLayerLayout()) {
            // Layer models are loaded on IO only for the multi-layer layout; any other layout
            // passes an empty list.
            withContext(Dispatchers.IO, WaterDataSuspendLambda(2, 14, null) as suspend CoroutineScope.() -> Any?)
                as List<ColoredProgressWidgetModel>
        } else {
            emptyList<ColoredProgressWidgetModel>()
        }
    // The widget redraw runs on Main and receives both the raw amounts and the computed
    // percentage.
    withContext(
        Dispatchers.Main,
        RingWidgetUpdateTask(
            widget,
            context,
            application,
            consumed,
            dailyGoal,
            progressPercent,
            items,
            remaining,
            appWidgetId,
            appWidgetManager,
            null,
        ) as suspend CoroutineScope.() -> Any?,
    )
}
