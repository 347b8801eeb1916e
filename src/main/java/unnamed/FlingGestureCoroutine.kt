package unnamed

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.util.VelocityTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class FlingGestureCoroutine(
    val pointerScope: PointerInputScope,
    val state: WeightSelectorState,
    val slop: Int,
    val decaySpec: DecayAnimationSpec<Float>
) {
    private var velocityTracker: VelocityTracker? = null
    private var scaleHolder: FloatHolder? = null
    private var pointerId = PointerId(0L)

    suspend fun invoke(
        coroutineScope: CoroutineScope
    ) {
        // A touch stops any running fling so the finger takes over.
        pointerId = pointerScope.awaitPointerEventScope { awaitFirstDown().id }
        (state as WeightSelectorStateImpl).animatable.stop()
        // Never returns on its own and ends only when the coroutine is cancelled.
        while (true) {
            // Fresh per drag, so one drag's velocity never carries into the next.
            velocityTracker = VelocityTracker()
            scaleHolder = FloatHolder()
            pointerScope.awaitPointerEventScope(
                HorizontalDragAwaiter(
                    pointerId,
                    scaleHolder!!,
                    slop,
                    coroutineScope,
                    velocityTracker!!,
                    state,
                    null
                )
            )
            // Divided by the recorded scale. A zero scale gives an infinite or NaN velocity.
            val x = velocityTracker!!.calculateVelocity().x / scaleHolder!!.value
            // Launched separately so the loop can wait for the next touch, which stops it.
            coroutineScope.launch(block = SnapFlingAnimation(state, decaySpec, x, null))
            pointerId = pointerScope.awaitPointerEventScope { awaitFirstDown().id }
            (state as WeightSelectorStateImpl).animatable.stop()
        }
    }
}
