/*
 * Wraps two Compose float animations: one follows its target over a fixed 300 ms linear tween, and
 * the other keeps an Animatable per key and moves from an initial value to each new target over
 * 1.5 s.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

object CharacterAnimationHelper {

    @Composable
    fun animatedRingValue(targetValue: Float): State<Float> =
        animateFloatAsState(
            targetValue = targetValue,
            animationSpec = tween(durationMillis = 300, delayMillis = 0, easing = LinearEasing),
            label = ""
        )

    @Composable
    fun animatedSegmentValue(key: String, initialValue: Float, targetValue: Float): State<Float> {
        // A new key creates a fresh Animatable at initialValue, while a new target under the same
        // key restarts the tween from the current value.
        val anim = remember(key) { Animatable(initialValue) }
        LaunchedEffect(key, targetValue) {
            anim.animateTo(
                targetValue,
                animationSpec = tween(durationMillis = 1_500, easing = LinearEasing)
            )
        }
        return anim.asState()
    }
}
