package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.withFrameNanos
import androidx.glance.appwidget.SizeMode
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.widget.character.CharacterWidget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Loads today's water data off the main thread, renders the character widget on the main
 * thread and pushes the result to the given app widget.
 */
suspend fun updateCharacterWidget(
    appWidgetManager: AppWidgetManager,
    appWidgetId: Int,
    context: Context,
    characterWidget: CharacterWidget,
    app: WMApplication,
) {
    // The data loads on the IO dispatcher and drawing runs on Main. The widget is updated only
    // after both have finished.
    val waterRecords = withContext(Dispatchers.IO) {
        characterWidget.getTodayWaterData(context)
    }
    val views: RemoteViews = withContext(Dispatchers.Main) {
        characterWidget.drawCharacterImage(app, context, waterRecords, appWidgetId)
    }
    appWidgetManager.updateAppWidget(appWidgetId, views)
}

/**
 * Refreshes the receiver's manager and, unless the widget uses a single size, updates the
 * widget session with the new options.
 */
suspend fun updateGlanceWidget(
    widget: GlanceWidgetReceiver,
    coroutineScope: CoroutineScope,
    context: Context,
    id: Int,
    options: Bundle?
) {
    GlanceWidgetReceiver.launchUpdate(widget, coroutineScope, context)
    val widgetGlance = widget.glanceAppWidget
    if(widgetGlance.sizeMode !is SizeMode.Single) {
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
            widgetGlance.sizeMode
        }
        val glanceId = AppWidgetConfig(id)
        widgetGlance.sessionManager.runWithLock {
            widgetGlance.updateWithConfig(context, glanceId, widgetGlance, options) { session ->
                session.updateOptions(options)
            }
        }
    }
}

/**
 * Refreshes the receiver's manager and forwards the given text to the widget session.
 */
suspend fun updateGlanceWidgetWithText(
    widget: GlanceWidgetReceiver,
    coroutineScope: CoroutineScope,
    context: Context,
    id: Int,
    setting: String
) {
    GlanceWidgetReceiver.launchUpdate(widget, coroutineScope, context)
    val widgetGlance = widget.glanceAppWidget
    val glanceId = AppWidgetConfig(id)
    widgetGlance.sessionManager.runWithLock {
        widgetGlance.updateWithConfig(context, glanceId, widgetGlance, null) { session ->
            session.runAction(setting)
        }
    }
}

/**
 * Scrolls so that the item of the current drink type is centered in the viewport.
 * Does nothing while searching or when the item has not been measured yet.
 */
suspend fun scrollToCurrentItem(
    scrollState: ScrollState,
    currentDrinkTypeId: Int,
    scrollOffsets: SnapshotStateMap<Int?, Int?>,
    itemWidths: SnapshotStateMap<Int?, Int?>,
    uiState: AddDrinkUiState,
) {

    // A search in progress or a negative id leaves the scroll position unchanged.
    if (uiState.isSearching || currentDrinkTypeId < 0) return
    // An item that has no recorded offset or width yet is skipped instead of scrolled to a guessed
    // position.
    val offset = scrollOffsets[currentDrinkTypeId] ?: return
    val width = itemWidths[currentDrinkTypeId] ?: return
    // Center of the item minus half the viewport.
    val viewport = scrollState.viewportSize
    // Example: offset 300, width 100 and viewport 400 give 50 + 300 - 200 = 150. Items near the
    // start give a negative target, which is raised to 0.
    val target = width / 2 + offset - viewport / 2
    scrollState.animateScrollTo(target.coerceAtLeast(0), tween(durationMillis = 280, easing = FastOutSlowInEasing))
}

/**
 * Feeds events from [ch] into [helper] while the scope is active. Drag events are applied
 * directly; other events hand their velocity to the next frame, after which the loop waits
 * on [helper] while it reports a limited drag.
 */
suspend fun CoroutineScope.runDragLoop(
    helper: TransitionDragHelper,
    ch: ReceiveChannel<DragDelta>
) {
    // Set after a non-drag event. While set and the helper reports a limited drag, the loop waits
    // for frames instead of taking new events.
    var strict = false
    var pending: DragDelta? = null
    while (coroutineContext.isActive) {
        if (strict && helper.isDragLimited()) {
            helper.awaitFrame()
        } else {
            // An event already taken by tryReceive is used first, so it is never lost. Otherwise
            // the loop suspends until the next event arrives.
            val delta = pending ?: ch.receive()
            // receive can return after the scope was cancelled, so this check runs before any
            // event is applied.
            coroutineContext.ensureActive()
            strict = !delta.isDrag
            if (!delta.isDrag) {
                val velocity = delta.velocity
                // The velocity is applied inside the next frame callback, together with that
                // frame's time.
                withFrameNanos { frameTimeNanos ->
                    helper.applyVelocity(velocity, frameTimeNanos)
                }
            } else {
                helper.applyDrag(delta.dragAmount)
            }
            // Cleared so the same queued event is not applied twice.
            pending = null
        }
        // Take an already queued event without suspending, unless one is still held.
        val next = if (pending == null) ch.tryReceive() else null
        if (next != null && next.isSuccess) {
            pending = next.getOrThrow()
            // A queued drag ends the wait at once, so the drag is not held back behind a limited
            // drag.
            if (pending.isDrag) {
                strict = false
            }
        }
    }
}
