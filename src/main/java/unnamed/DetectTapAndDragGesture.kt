package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange

/**
 * Waits for a press accepted by [onTapCheck], then for the touch slop to be passed,
 * and reports the drag until it ends ([onComplete]) or is cancelled ([onCancel]).
 */
suspend fun AwaitPointerEventScope.detectTapAndDragGesture(
    onTapCheck: (Offset) -> Boolean,
    onTap: (Offset) -> Unit,
    onDragMove: (change: PointerInputChange, dragAmount: Offset) -> Unit,
    onCancel: () -> Unit,
    onComplete: () -> Unit
) {
    val down = awaitFirstDown()
    // A rejected press returns without consuming anything, so other gesture detectors still see
    // it.
    if (!onTapCheck(down.position)) return
    var totalDrag = Offset.Zero
    var postSlopChange: PointerInputChange?

    // Retry until the slop is passed by a change that the callback consumed, or the pointer is gone.
    do {
        postSlopChange = awaitTouchSlopOrCancellation(down.id) { change, slopOffset ->
            change.consume()
            // The offset is summed across retries, so the first onDragMove reports all movement
            // past the slop, not just the last step.
            totalDrag += slopOffset
        }
    } while (postSlopChange != null && !postSlopChange.isConsumed)

    // If the pointer lifts or is cancelled before the slop is passed, no callback runs at all.
    if (postSlopChange == null) return
    val startPos = postSlopChange.position
    // The tap is reported at the post-slop position, not at the down position.
    onTap(startPos)
    onDragMove(postSlopChange, totalDrag)

    val dragFinished = drag(postSlopChange.id) { change ->
        onDragMove(change, change.positionChange())
        change.consume()
    }

    // drag returns false when another handler consumed the pointer, and true when the drag ended
    // normally.
    if (!dragFinished) onCancel() else onComplete()
}
