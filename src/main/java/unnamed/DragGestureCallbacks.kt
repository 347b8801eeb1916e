/*
 * Implements the pointer-input drag callback as a function object that shares its compose states
 * with the code that creates it. It only writes the drag state, and turning dragOffset into a
 * scroll position is left to whoever reads these states.
 */
package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.math.abs

/**
 * DragHandler's per-move step of a thumb dragged along a vertical track (the pointer-input node's
 * height): [positionState] is the scroll position in content pixels, [lengthState] the scrollable
 * length and [sizeState] the thumb's height. The drag counts once it has gone past [touchSlop];
 * then it starts from the position at that moment ([startPosition]) and [dragOffset] adds up the
 * moves, kept so that the thumb stays on the track.
 */
class DragGestureCallbacks(
    private val scope: PointerInputScope,
    private val positionState: State<Float>,
    private val touchSlop: Float,
    private val dragOffset: MutableFloatState,
    private val isDragging: MutableState<Boolean>,
    private val startPosition: MutableState<Float>,
    private val sizeState: MutableState<Float>,
    private val lengthState: MutableState<Float>
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        // Every move is consumed, including those under the slop, so parents never see this drag.
        change.consume()
        if (!isDragging.value) {
            dragOffset.floatValue += dragAmount.y
            // Below the slop the move only accumulates, and up and down moves cancel each other in
            // the sum.
            if (abs(dragOffset.floatValue) < touchSlop) return
            isDragging.value = true
            // The drag starts from the scroll position at this moment, and the offset is reset so
            // the slop distance already travelled does not make the thumb jump.
            startPosition.value = positionState.value
            dragOffset.floatValue = 0f
            return
        }
        // This is the thumb's free travel in pixels; a thumb taller than the node leaves 0.
        val track = (scope.size.height - sizeState.value).coerceAtLeast(0f)
        val length = lengthState.value
        // This is where the thumb sat when the drag started: position as a share of length, times
        // track. For example, position 500 of length 2000 on a 400 px track puts it at 100; a zero
        // length pins it at 0.
        val thumbStart = if (length > 0f) startPosition.value / length * track else 0f
        // The clamp keeps thumbStart plus offset within 0..track. With the example above, the
        // offset stays within -100..300.
        dragOffset.floatValue = (dragOffset.floatValue + dragAmount.y).coerceIn(-thumbStart, track - thumbStart)
    }
}
