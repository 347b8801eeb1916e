/*
 * Turns touch input on a motion transition into a progress value held in scaleState. The
 * transition is read from owner on every access, so each call works on the provider's current
 * transition and its touch response. Drags change progress by a delta, and the result is clamped
 * to 0..1. Frame updates instead replace progress with the spring's interpolation.
 */
package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.geometry.Offset
import kotlin.math.abs

class TransitionDragHelper(val owner: ConstraintSetProvider
                           , val scaleState: MutableFloatState) {

    private val transition: MotionTransition
        get() = owner.transition


    /**
     * Returns false when there is no touch response or the anchor widget is missing. Returns true
     * when no limit anchor is set. Otherwise the point must lie inside the widget's frame,
     * counting the left and top edges but not the right and bottom ones. For example, with a frame
     * spanning 0..100 in x, x = 100 is outside.
     */
    fun isWithinLimitBounds(offset: Offset): Boolean {
        val transition = this.transition
        val x = offset.x
        val y = offset.y
        val limitState = transition.touchResponse ?: return false   // null → false only

        val anchorId = limitState.limitBoundsTo

        if (anchorId == null) {
            return true
        } else {
            // anchor exists → validate bounds
            val targetWidget = transition.widgets[anchorId] ?: run {
                System.err.println("mLimitBoundsTo target is null")
                return false
            }

            val bounds = targetWidget.frame

            return x >= bounds.left && x < bounds.right && y >= bounds.top && y < bounds.bottom
        }
    }

    fun isSpringActive(): Boolean {
        val transition = this.transition
        // Reading the state registers it with any snapshot observer of this call, even though the
        // value is unused.
        scaleState.floatValue

        val limitState = transition.touchResponse
        // When touchUpMode is 3 the spring is not consulted and the result is false.
        if (limitState.touchUpMode != 3) {
            val spring = limitState.spring
            if (spring != null && !spring.isFinished()) return true
        }
        return false
    }

    fun applyDrag(offset: Offset) {
        val transition = this.transition
        val progress = scaleState.floatValue
        val width = owner.layoutCurrentWidth
        val height = owner.layoutCurrentHeight
        val moveX = offset.x
        val moveY = offset.y

        // find start target
        val startTarget = transition.widgets.values.firstOrNull()

        val limitState = transition.touchResponse

        // Without a touch response, the delta is -moveY divided by the first widget's dragLength,
        // so dragging upward raises progress. With no widgets at all, the delta is 1, which clamps
        // progress to 1.
        val newProgress = if (limitState != null && startTarget != null) {
            val anchorId = limitState.anchorId

            // Only one axis counts: x when direction[0] is non-zero, otherwise y. For example,
            // direction (0, -1), moveY 50 and dragLength 200 give 0.25 before scaling.
            val dragDelta = if (anchorId == null) {
                val direction = limitState.direction
                (if (direction[0] != 0f) abs(direction[0]) * moveX else abs(direction[1]) * moveY) /
                    startTarget.dragLength
            } else {
                val targetWidget = transition.widgets[anchorId] ?: return

                val direction = transition.touchResponse.direction
                val side = transition.touchResponse.side

                val tempFloat = FloatArray(2)

                // The anchor is brought to the current size and progress before its velocity is
                // read.
                targetWidget.update(
                    width,
                    height,
                    progress,
                    transition
                )

                // The drag along the chosen axis is divided by the matching tempFloat component
                // left by computeVelocity at the side point for this progress.
                targetWidget.motion.computeVelocity(progress, tempFloat, side[0], side[1])

                if (direction[0] != 0f) {
                    abs(direction[0]) * moveX / tempFloat[0]
                } else {
                    abs(direction[1]) * moveY / tempFloat[1]
                }
            }

            transition.touchResponse.scale * dragDelta
        } else {
            if (startTarget != null) -moveY / startTarget.dragLength else 1.0f
        }

        // Update progress with clamping
        scaleState.floatValue = MathUtils2.clamp(scaleState.floatValue + newProgress, 0f, 1f)
    }

    suspend fun awaitFrame() {
        // The spring's interpolation at the frame time in seconds becomes the new progress, with
        // no clamping.
        val currentFrameTimeNanos = withFrameNanos { frameTimeNanos ->
            transition.touchResponse.spring.getInterpolation(frameTimeNanos / 1.0E9f)
        }
        scaleState.floatValue = currentFrameTimeNanos
    }


}
