/*
 * Produces a horizontal offset and an opacity for two cards, each as a (translationX, alpha) pair
 * driven by the isGoodSelected flag. When the flag is true the card springs to
 * onScreenTranslationX and fades in to 1. When it is false the card springs to the off-screen
 * offset and fades to 0 linearly over 300 ms. The two functions differ only in spring damping,
 * 0.76 against 0.73, so the second bounces slightly more.
 */
package unnamed

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.runtime.Composable

@Composable
fun rememberBadCardAnimation(isGoodSelected: Boolean, onScreenTranslationX: Float, offScreenOffsetTranslationX: Float): Pair<Float, Float> {
    // If the target changes mid-flight, the spring continues from its current position and
    // velocity rather than jumping. Position and alpha use separate specs, so they do not finish
    // together.
    val goodTranslationX = animateFloatAsState (
        targetValue = if (isGoodSelected)  onScreenTranslationX else offScreenOffsetTranslationX,
        animationSpec = spring(stiffness = 200f, dampingRatio = 0.76f),
        label = "goodTranslationX"
    )
    val goodAlpha = animateFloatAsState(
        targetValue = if (isGoodSelected) 1f else 0f,
        animationSpec = tween(durationMillis = 300, easing = LinearEasing),
        label = "goodAlpha"
    )

    // Reading .value here subscribes the caller's composition to every animation frame, so the
    // caller recomposes while either animation runs.
    return Pair(goodTranslationX.value, goodAlpha.value)
}
@Composable
fun rememberGoodCardAnimation(isGoodSelected: Boolean, onScreenTranslationX: Float, offScreenOffsetTranslationX: Float): Pair<Float, Float> {
    val goodTranslationX = animateFloatAsState(
        targetValue = if (isGoodSelected) onScreenTranslationX else offScreenOffsetTranslationX,
        animationSpec = spring(stiffness = 200f, dampingRatio = 0.73f),
        label = "goodTranslationX"
    )
    val goodAlpha = animateFloatAsState(
        targetValue = if (isGoodSelected) 1f else 0f,
        animationSpec = tween(durationMillis = 300, easing = LinearEasing),
        label = "goodAlpha"
    )

    // Same return shape as above: the first value is translationX and the second is alpha.
    return Pair(goodTranslationX.value, goodAlpha.value)
}
