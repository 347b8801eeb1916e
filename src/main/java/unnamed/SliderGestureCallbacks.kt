/*
 * Two gesture callbacks that turn a pointer's x position on a slider track into a fraction from 0
 * to 1 and pass it to an action.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * PointerGestureHandler's tap on a slider track [width] px wide: the tapped spot as a fraction of
 * the track, 0 to 1, goes to [action] (as ColorGradientSlider's tap does).
 */
class TapGestureCallback(
    private val action: (Float) -> Unit,
    private val width: Float,
    private val mode: Int,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        // Example: on a 200 px track, a tap at x 50 gives 0.25; taps at -10 or 250 are clamped to
        // 0 and 1.
        action((offset.x / width).coerceIn(0f, 1f))
    }
}

/**
 * PointerGestureHandler's horizontal drag on a slider track [width] px wide: the pointer's
 * position as a fraction of the track, clamped to 0 to 1, goes to [action] on each move.
 */
class DragGestureCallback(
    private val action: (Float) -> Unit,
    private val width: Float,
    private val mode: Int,
) : (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Float) {
        // Consuming the change keeps other gesture handlers from acting on this move. The value
        // comes from the pointer's absolute position, not from dragAmount, so it follows the
        // finger exactly.
        change.consume()
        action((change.position.x / width).coerceIn(0f, 1f))
    }
}
