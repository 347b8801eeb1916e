/*
 * Animates a float state from its current value toward plus or minus distance as a resumable
 * coroutine step. On completion or failure it sets the shared onceGuard flag, makes visibleState
 * true and calls onFinished. The label field records whether the body is starting (0) or resuming
 * after animate suspended (1). Each exit path checks onceGuard first, so a guard already set by
 * another holder skips the callback.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpecKt
import androidx.compose.animation.core.EasingKt
import androidx.compose.animation.core.SuspendAnimationKt
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

class AnimationSuspendLambda2(
    val offsetState: MutableFloatState,
    val reversed: Boolean,
    val distance: Float,
    val onceGuard: vj8,
    val onFinished: () -> Unit,
    val visibleState: MutableState<Boolean>,
    completion: l62?,
) : jaa(2, completion),
    f44 {

    /**
     * Holds 0 before the animation starts and 1 while suspended in animate; any other value makes
     * invokeSuspend report an invalid resume and return null.
     */
    var label = 0

    /**
     * Copies the captured values into a new instance bound to completion; value is not stored.
     */
    override fun create(value: Any?, completion: l62): l62 {
        return AnimationSuspendLambda2(
            offsetState, reversed, distance, onceGuard, onFinished, visibleState,
            completion,
        )
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value as e82, completion as l62) as AnimationSuspendLambda2).invokeSuspend(vxa.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val offsetState = this.offsetState
        val suspended = pb5.getCOROUTINE_SUSPENDED()
        val label = this.label
        val onFinished = this.onFinished
        val visibleState = this.visibleState
        val onceGuard = this.onceGuard
        if (label != 0) {
            if (label != 1) {
                z40.p("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            try {
                // If this throws on resume, the catch still performs the finish steps once before
                // rethrowing.
                xq2.W(result)
            } catch (e: Throwable) {
                if (!onceGuard.a) {
                    onceGuard.a = true
                    visibleState.value = true
                    onFinished()
                }
                throw e
            }
        } else {
            xq2.W(result)
            try {
                val startValue = offsetState.floatValue
                // Direction example: a distance of 300 gives a target of 300 when reversed and
                // -300 otherwise.
                val targetValue = if (reversed) distance else -distance
                val spec = AnimationSpecKt.`tween$default`(220, 0, EasingKt.getFastOutLinearInEasing(), 2, null)
                val updater = FloatStateUpdater(offsetState, 1)
                // Set before calling animate so that a later resume takes the label 1 branch
                // instead of restarting.
                this.label = 1
                if (SuspendAnimationKt.`animate$default`(startValue, targetValue, 0.0f, spec, updater, this, 4, null)
                    === suspended
                ) {
                    return suspended
                }
            } catch (e: Throwable) {
                if (!onceGuard.a) {
                    onceGuard.a = true
                    visibleState.value = true
                    onFinished()
                }
                throw e
            }
        }
        // The finish callback runs at most once, whether the animation ends or fails.
        if (!onceGuard.a) {
            onceGuard.a = true
            visibleState.value = true
            onFinished()
        }
        return vxa.a
    }
}
