/*
 * Animates the float to the fixed target on each call, using a tween whose duration and easing
 * come from the integer type code.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.EaseOutCubic
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween

internal class FloatAnimationLambda(
    @JvmField val animatable: Animatable<Float, AnimationVector1D>,
    @JvmField val targetValue: Float,
    val type: Int
) 
{
    /**
     * Suspends until the animation finishes or is cancelled, since animateTo returns only then.
     */
    suspend operator fun invoke(): Unit {
        animatable.animateTo(
            targetValue = targetValue,
            animationSpec = when (type) {
                0 -> tween<Float>(durationMillis = 350, easing = EaseOutCubic)
                // With no easing given, this 50 ms tween uses tween's default easing.
                1 -> tween<Float>(durationMillis = 50)
                2 -> tween<Float>(durationMillis = 200, easing = LinearOutSlowInEasing)
                3 -> tween<Float>(durationMillis = 300, easing = LinearEasing)
                4 -> tween<Float>(durationMillis = 300, easing = FastOutSlowInEasing)
                else -> tween<Float>(durationMillis = 300, easing = LinearEasing)
            }
        )
    }
}
