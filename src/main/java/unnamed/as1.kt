/*
 * Follows one pointer gesture from its first press until no pointer is still pressed, and reports
 * down, moves and up through the callbacks. A job launched on the given scope sets the moving flag
 * after 100 ms, so moves in the first 100 ms are never passed to onMove. If the followed pointer
 * leaves the event, tracking switches to the last change.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun AwaitPointerEventScope.tapPointerTracker(
    onDown: (PointerInputChange) -> Unit,
    coroutineScope: CoroutineScope,
    onMove: (PointerInputChange) -> Unit,
    onUp: (PointerInputChange) -> Unit
) {
    val down = awaitFirstDown()

    onDown(down)
    var tracked = down
    var tracking: PointerId = down.id

    var isMoving = false

    // moves are only reported once this job has flagged them
    coroutineScope.launch {
        delay(100)
        isMoving = true
    }

    while (true) {
        val event = awaitPointerEvent()

        // ✅ Proper UP detection
        if (event.changes.isEmpty() ||
            event.changes.none { it.pressed }
        ) {
            // onUp gets the change kept from the previous event, not a change from this release
            // event.
            onUp(tracked)
            break
        }

        // The same id is kept while it is present. For example, if the first finger lifts while a
        // second stays down, the second finger's change becomes the tracked one.
        tracked = event.changes
            .firstOrNull { it.id == tracking }
            ?: event.changes.last()

        tracking = tracked.id

        if (isMoving) {
            onMove(tracked)
        }
    }
}
