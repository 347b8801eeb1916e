/*
 * Runs one of two suspend animations, chosen by which constructor built the object. The first form
 * drives a MutableFloatState with a given spec, then calls a finish callback. The second projects
 * where a fling would stop using a decay spec, snaps that point to a 0.2 grid and springs there,
 * reporting each frame through onValueChange.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope

class SnapFlingAnimation {
    private var floatState: MutableFloatState? = null
    private val velocity: Float
    private var animationSpec: AnimationSpec<Float>? = null
    private var onFinished: (() -> Unit)? = null
    private var weightState: WeightSelectorState? = null
    private var decaySpec: DecayAnimationSpec<Float>? = null

    /**
     * Sets only the fields runFloat reads, so calling runDecay on this instance fails at the cast
     * or the non-null assertions.
     */
    constructor(currentState: MutableFloatState, velocityPx: Float, spec: AnimationSpec<Float>, onFinish: () -> Unit) {
        floatState = currentState
        velocity = velocityPx
        animationSpec = spec
        onFinished = onFinish
    }

    constructor(state: WeightSelectorState, decay: DecayAnimationSpec<Float>, velocityPx: Float) {
        weightState = state
        decaySpec = decay
        velocity = velocityPx
    }

    suspend fun runFloat() {
        animate(
            initialValue = floatState!!.floatValue,
            targetValue = velocity,
            animationSpec = animationSpec!!,
            block = { value, _ -> floatState!!.floatValue = value },
        )
        // Reached only when animate returns normally, so cancellation skips the callback.
        onFinished!!()
    }

    suspend fun runDecay(scope: CoroutineScope) {
        val state = weightState as WeightSelectorStateImpl
        var resolvedTarget = Float.NaN
        // A NaN current value skips the animation, so nothing is reported.
        if (!state.currentValue.isNaN()) {
            val animatable = Animatable(initialValue = state.currentValue)
            // The velocity is negated and doubled before projecting where the decay would come to
            // rest.
            val rawTarget = decaySpec!!.calculateTargetValue(state.currentValue, (-velocity * 2f))
            // Fling targets snap to multiples of this step
            val snapStep = 0.2f
            resolvedTarget =
                if (!rawTarget.isNaN()) {
                    // Rounds to the nearest step: a raw 1.13 gives round(5.65) = 6, so the target
                    // is 6 × 0.2 ≈ 1.2.
                    kotlin.math.round(rawTarget / snapStep) * snapStep
                } else {
                    rawTarget
                }
            animatable.animateTo(
                targetValue = resolvedTarget,
                animationSpec = spring(
                    dampingRatio = Spring.DampingRatioNoBouncy,
                    stiffness = Spring.StiffnessMedium, // 1500f
                ),
                block = { onValueChange(scope, state, animatable.value) },
            )
        }
    }
}
