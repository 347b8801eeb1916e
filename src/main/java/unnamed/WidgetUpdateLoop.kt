/*
 * Calls the receiver's launchUpdate on the scope, then updates each listed widget id in turn.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

suspend fun WidgetUpdateLoop(
    widget: GlanceWidgetReceiver,
    appContext: Context,
    widgetIds: IntArray,
    scope: CoroutineScope
) {
    GlanceWidgetReceiver.launchUpdate(widget, scope, appContext)
    widgetIds.forEach { widgetId ->
        widget.glanceAppWidget.updateWidget(appContext, widgetId)
    }
}
