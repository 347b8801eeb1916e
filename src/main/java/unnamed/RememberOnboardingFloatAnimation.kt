package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

/**
 * An Animatable that starts at initialValue and keeps its value across recreation, saved through
 * the shared onboardingFloatAnimationSaver. There are no inputs, so the saved value is never reset.
 */
@Composable
fun rememberOnboardingFloatAnimation(initialValue: Float): Animatable<Float, AnimationVector1D> =
    rememberSaveable(saver = onboardingFloatAnimationSaver) { Animatable(initialValue) }
