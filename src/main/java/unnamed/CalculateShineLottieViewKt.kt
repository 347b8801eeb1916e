/*
 * Shows the shine Lottie animation over the calculated daily goal, sized and faded by a keyframed
 * scale animation. Playback progress comes from rememberOnboardingLottieProgress with a 4-second
 * timeout argument. When this view first enters composition it clears gotObjectWhenRestoredData on
 * the view model. Once progress reaches 1, it turns showLottie off and calls
 * onTextAnimationFinished.
 */
@file:JvmName("CalculateShineLottieViewKt")

package unnamed

import com.ralvotia.waterminder.R

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Shine lottie overlay for the calculated daily goal.
 */
@Composable
fun CalculateShineLottieView(
    goalState: OnboardingGoalUiState,
    progressState: GoalProgressState,
    viewModel: OnboardingViewModel,
) {
    // The composition loads from a raw resource and is null until loading finishes.
    val composition by
        rememberLottieComposition(
            LottieCompositionSpec.RawRes(R.raw.shine),
        )
    // The progress value is read in two places: lazily in the draw lambda, and as the key of the
    // final effect.
    val lottieProgress =
        rememberOnboardingLottieProgress(
            composition = composition,
            timeoutMs = 4_000L,
        )

    // animateFloatAsState starts a new animation each time this target flips.
    val scaleTarget = if (goalState.showLottie) 1f else 0f
    val lottieScale =
        animateFloatAsState(
            targetValue = scaleTarget,
            animationSpec =
                keyframes {
                    // The spec is rebuilt on every composition from the current showLottie. When
                    // hiding, the duration is 0, so the hide has no timed phase.
                    durationMillis = if (goalState.showLottie) 1_500 else 0
                    // While showing, the scale goes 0.10 at 0 ms, then 0.85 at 1250 ms, then 0 at
                    // 1500 ms, with linear steps between keyframes.
                    0.10f at 0 using LinearEasing
                    0.85f at 1_250 using LinearEasing
                    0f at 1_500 using LinearEasing
                },
            label = "LottieScale",
        )

    Box(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        contentAlignment = Alignment.Center,
    ) {
        // The progress lambda reads the state at draw time, so frame advances redraw without
        // recomposing this function.
        LottieAnimation(
            composition = composition,
            progress = { lottieProgress.value },
            modifier =
                Modifier
                    .size(200.dp)
                    .graphicsLayer {
                        // One value drives both axes and the alpha. At the 0.85 keyframe, for
                        // example, the shine is drawn at 85% size and 85% opacity. Reading it
                        // inside the graphicsLayer block updates only the layer.
                        scaleX = lottieScale.value
                        scaleY = lottieScale.value
                        alpha = lottieScale.value
                    },
        )
    }

    // Keyed on Unit, so this runs once each time the view enters composition.
    LaunchedEffect(Unit) {
        viewModel.gotObjectWhenRestoredData = null
    }
    // Once the shine has played through, hide it and move on.
    LaunchedEffect(lottieProgress.value) {
        // The effect restarts only when the progress value changes, so these steps run once when
        // it first reaches 1f: the shine is hidden, then the goal result counts as shown.
        if (lottieProgress.value >= 1f) {
            viewModel.showLottie = false
            viewModel.onTextAnimationFinished()
        }
    }
}
