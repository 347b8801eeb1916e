/*
 * Plays an onboarding Lottie animation's progress from a coroutine. The composable keeps the
 * progress Animatable and the replay deadline in saveable state. It restarts playOnboardingLottie
 * whenever the composition or enabled changes. That loop waits, snaps and animates the shared
 * Animatable, and callers read the result as State.
 */
package unnamed

import android.os.SystemClock
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import com.airbnb.lottie.LottieComposition
import kotlinx.coroutines.delay

/** One saver for every onboarding progress animation: the value is saved, the animation rebuilt. */
val onboardingFloatAnimationSaver: Saver<Animatable<Float, AnimationVector1D>, Float> =
    Saver(save = { it.value }, restore = { Animatable(it) })

/**
 * Progress (0 to 1) of an onboarding Lottie animation. It plays once composition is loaded and
 * enabled is true, at the composition's own speed, continuing from where it stood. With timeoutMs
 * it replays from the start that long after each run. Progress and the pending replay time
 * survive recreation.
 */
@Composable
fun rememberOnboardingLottieProgress(
    composition: LottieComposition?,
    enabled: Boolean = true,
    timeoutMs: Long? = null
): State<Float> {
    val progress = rememberSaveable(saver = onboardingFloatAnimationSaver) { Animatable(0f) }
    // An elapsedRealtime time for the next replay; 0 means no replay is pending.
    val nextPlayAtMs = rememberSaveable { mutableLongStateOf(0L) }
    // Keyed on composition and enabled only, so a new timeoutMs takes effect the next time the
    // effect restarts; a cancelled run leaves the progress where it stopped, and the next run
    // continues from there.
    LaunchedEffect(composition, enabled) {
        playOnboardingLottie(composition, timeoutMs, progress, nextPlayAtMs, enabled)
    }
    return progress.asState()
}

private suspend fun playOnboardingLottie(
    composition: LottieComposition?,
    loopDelay: Long?,
    animatable: Animatable<Float, AnimationVector1D>,
    nextPlayAtMs: MutableLongState,
    isReady: Boolean
) {
    if (composition == null || !isReady) return
    while (true) {
        // Wait out a pending pause, then replay from the start
        if (nextPlayAtMs.longValue != 0L) {
            // The wait is clamped to between 0 and the loop delay, so a saved deadline never waits
            // longer than one pause; with no loop delay it is 0.
            val waitMs = (nextPlayAtMs.longValue - SystemClock.elapsedRealtime()).coerceIn(0L, loopDelay ?: 0L)
            delay(waitMs)
            nextPlayAtMs.longValue = 0L
            animatable.snapTo(0f)
        }
        if (animatable.value < 1f) {
            // Only the remaining part plays, so its time is that share of the full duration.
            val playbackDurationMs = (composition.duration * (1f - animatable.value)).toInt().coerceAtLeast(1)
            animatable.animateTo(1f, tween(durationMillis = playbackDurationMs, easing = LinearEasing))
        }
        if (loopDelay == null) break
        // The deadline is stored before the wait starts, so a recreation during the pause resumes
        // the same wait.
        nextPlayAtMs.longValue = SystemClock.elapsedRealtime() + loopDelay.coerceAtLeast(1L)
    }
}
