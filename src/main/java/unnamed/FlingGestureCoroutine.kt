/*
 * Runs an endless gesture loop for the weight ruler: wait for a press, follow the horizontal drag,
 * then fling on release. Each new press stops any running animation, so a touch halts a fling in
 * progress. While dragging, the value is moved straight to the finger position. After release, a
 * decayed target is rounded and reached with a spring. The state must be a
 * WeightSelectorStateImpl, and the loop ends only when its coroutine is cancelled.
 */
package unnamed

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Drag and fling of the weight ruler. slop is the number of ticks spanning the width; ticks are
 * 0.2 apart, so a drag across the whole width moves the value by 0.2 * slop. Dragging left raises
 * the value. The release flings with decaySpec and settles on a multiple of 0.2.
 */
internal class FlingGestureCoroutine(
    val pointerScope: PointerInputScope,
    val state: WeightSelectorState,
    val slop: Int,
    val decaySpec: DecayAnimationSpec<Float>
) {
    suspend fun invoke(
        coroutineScope: CoroutineScope
    ) {
        val impl = state as WeightSelectorStateImpl
        while (true) {
            val pointerId = pointerScope.awaitPointerEventScope { awaitFirstDown().id }
            impl.animatable.stop()
            val velocityTracker = VelocityTracker()
            // The width is clamped to at least 1 to avoid dividing by zero. Example: slop 10 on a
            // 500px ruler gives 0.004 per pixel, so a 100px drag moves the value by 0.4.
            val valuePerPx = 0.2f * slop / pointerScope.size.width.coerceAtLeast(1)
            val min = impl.range.start.toFloat()
            val max = impl.range.endInclusive.toFloat()
            var value = impl.animatable.value
            pointerScope.awaitPointerEventScope {
                horizontalDrag(pointerId) { change ->
                    velocityTracker.addPosition(change.uptimeMillis, change.position)
                    // The minus sign makes leftward movement, which has a negative x, raise the
                    // value. The result is clamped to the range.
                    value = (value - change.positionChange().x * valuePerPx).coerceIn(min, max)
                    change.consume()
                    // Copied so the launched coroutine gets this move's value, not a later one.
                    val target = value
                    // Pointer scopes restrict suspension to pointer calls, so snapTo is launched
                    // in the outer scope.
                    coroutineScope.launch { impl.animatable.snapTo(target) }
                }
            }
            // Negated and scaled like the drag, giving value units per second.
            val velocity = -velocityTracker.calculateVelocity().x * valuePerPx
            coroutineScope.launch {
                val decayed = decaySpec.calculateTargetValue(value, velocity)
                // Example: a decayed value of 61.13 becomes 61.13 / 0.2 = 305.65, rounds to 306
                // and gives 61.2, then is clamped to the range.
                val target = ((decayed / 0.2f).roundToInt() * 0.2f).coerceIn(min, max)
                impl.animatable.animateTo(
                    target,
                    spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessMedium),
                    initialVelocity = velocity
                )
            }
        }
    }
}
