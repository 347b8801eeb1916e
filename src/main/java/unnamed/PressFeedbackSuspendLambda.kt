/*
 * Moves two animatables and a pressed flag to match a task state: Pending resets everything to
 * zero, Completed snaps everything to full, and Active plays a grow then fade sequence. Each
 * animation resumes from its current value, so only the remaining fraction of its duration is
 * played. A long-press haptic fires once the fade finishes.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

suspend fun pressFeedback(
    enabled: Boolean,
    pressState: TaskState,
    scaleAnimatable: Animatable<Float, AnimationVector1D>,
    animationSpecs: LoadingStep,
    fadeAnimatable: Animatable<Float, AnimationVector1D>,
    haptic: HapticFeedback,
    pressedState: MutableState<Boolean>
) {
    // When disabled, the animatables and the pressed flag are left untouched.
    if (!enabled) return

    when (pressState) {
        TaskState.Pending -> {
            // Reset both animatables to zero
            scaleAnimatable.snapTo(0f)
            fadeAnimatable.snapTo(0f)
            pressedState.value = false
        }

        TaskState.Active -> {
            // If the press is already marked complete, Active does nothing, so the sequence and
            // the haptic are not replayed.
            if (!pressedState.value) {
                // Step 1: Grow to full size over the remaining duration
                scaleAnimatable.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(
                        durationMillis = (animationSpecs.animationDuration * (1f - scaleAnimatable.value)).toInt(),
                        easing = LinearEasing
                    )
                )
                // The fade starts only after the scale animation returns, so the two steps run in
                // order.
                fadeIn(fadeAnimatable, pressedState, haptic)
            }
        }

        TaskState.Completed -> {
            // Ensure final state stays
            scaleAnimatable.snapTo(1f)
            fadeAnimatable.snapTo(1f)
            pressedState.value = true
        }
    }
}

/**
 * The duration is the unplayed share of 300 ms. For example, a fade value of 0.5 gives 150 ms. The
 * flag is set and the haptic fires only after the animation completes.
 */
private suspend fun fadeIn(
    fadeAnimatable: Animatable<Float, AnimationVector1D>,
    pressedState: MutableState<Boolean>,
    haptic: HapticFeedback
) {
    // Step 2: Animate to full value over the remaining part of 300 ms
    fadeAnimatable.animateTo(
        targetValue = 1f,
        animationSpec = tween(
            durationMillis = ((1f - fadeAnimatable.value) * 300).toInt(),
            easing = LinearEasing
        )
    )

    // Final visual state
    pressedState.value = true

    // Haptic at the end
    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
}
