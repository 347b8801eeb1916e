/*
 * Shows the onboarding page that presents the calculated daily water goal, but only while the
 * onboarding step is the calculate-goal step. UI state is collected from the view model's
 * calculateUiState flow, and each read of its value drives the shine, the goal view and the
 * fireworks overlay. A second, scaled copy of the goal view appears once goal progress should
 * show; its scale follows a wave animation that runs from 0 to 1. Several LaunchedEffects link the
 * state together: fireworks set a celebration phase, and that phase triggers a single long-press
 * haptic when animations are enabled. Values held with rememberSaveable survive configuration
 * changes while this step stays composed.
 */
package unnamed

import android.view.HapticFeedbackConstants
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout

import com.ralvotia.waterminder.common.util.WMApplication

/**
 * Onboarding step that shows the calculated water goal.
 */
@Composable
fun CalculateGoalScreenView(
    app: WMApplication,
    viewModel: OnboardingViewModel,
    goalProgressState: GoalProgressState,
    accentColor: Color,
    backgroundColor: Color
) {
    // Everything below, including each effect, is composed only during CalculateGoalStep, so its
    // remembered state and running effects are dropped when the step changes.
    OnboardingStaticBoxLayout(goalProgressState, backgroundColor) {
        if (goalProgressState.currentSteps == OnboardingStep.CalculateGoalStep) {
            val screenWidthDp = ScreenMetrics.screenWidthDp()

            // 5% of the screen width upwards, kept between -56dp and -32dp
            val goalBoxOffset: Dp = remember(screenWidthDp) {
                // Worked example: 400dp wide gives -20dp, which coerces to -32dp; 800dp gives
                // -40dp; 1200dp gives -60dp, which coerces to -56dp.
                Dp(-0.05f * screenWidthDp.value).coerceIn(Dp(-56f), Dp(-32f))
            }

            val goalWaterWaveOffset: Dp = remember(screenWidthDp) {
                // Narrow screens under 360dp get a smaller lift, so 320dp gives -28dp and 411dp
                // gives -54dp.
                if (screenWidthDp < 360.dp) Dp(-28f) else Dp(-54f)
            }

            // The host view is passed to both goal views and is also the target of the celebration
            // haptic.
            val view = LocalView.current

            // Because this is collected as State, each new emission recomposes every place below
            // that reads its value.
            val calculateGoalUiState = viewModel.calculateUiState.collectAsState()

            // State that should survive configuration changes
            var waterGoalContainerScale by rememberSaveable { mutableStateOf(0f) }
            // Stays null until fireworks first show, and this composable only ever sets it to
            // FIREWORKS.
            var celebrationPhase by rememberSaveable { mutableStateOf<CelebrationPhase?>(null) }
            val showGoalProgress = goalProgressState.shouldShowGoalProgress
            // Read once when this step is composed; if the animation scale is 0, the celebration
            // haptic is skipped.
            val playFlubberSound = remember { AnimationScaleHelper.INSTANCE.scale > 0f }
            // Starts at 0, so the progress copy begins fully shrunk until the animation drives it
            // to 1.
            val waveAnimationOffset = rememberOnboardingFloatAnimation(0f)
            var goalProgressValue by rememberSaveable { mutableIntStateOf(0) }
            var showRinging by rememberSaveable { mutableStateOf(false) }

            // The page's title, below the top strip; once the goal is shown, the description says
            // that the goal can be tapped.
            AnimatedContent(!goalProgressState.isButtonEnabledForCalculateGoal) { z ->
                YourDailyGoalContent(app).invoke(this, z, currentComposer, 0)
            }

            ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                // Worked example: 250dp gives about 210.8dp, 400dp gives 380dp, and 600dp gives
                // 570dp, which the width modifier below caps at 500dp.
                val goalBoxWidth = if (screenWidthDp < 270.dp) {
                    screenWidthDp * 0.843f
                } else {
                    screenWidthDp * 0.95f
                }

                // Goal box shown until the goal progress appears
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .zIndex(1f)
                        .alpha(if (showGoalProgress) 0f else 1f)
                ) {
                    Box(
                        modifier = Modifier
                            .width(if (goalBoxWidth > 500.dp) 500.dp else goalBoxWidth)
                            .height(740.dp)
                            .align(Alignment.Center)
                            .zIndex(2f)
                            .offset(y = goalBoxOffset),
                        contentAlignment = Alignment.Center
                    ) {
                        CalculateShineLottieView(calculateGoalUiState.value, goalProgressState, viewModel)

                        // Goal content with fireworks overlay
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            WaterGoalView(calculateGoalUiState.value, viewModel, goalProgressState, app, view)

                            if (calculateGoalUiState.value.showFireworks) {
                                // Clipping to a 24dp rounded rectangle keeps the confetti inside
                                // the box instead of letting it spill over the page.
                                Box(modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(24.dp))) {
                                    FireworkConfettiView()
                                }
                            }
                        }
                    }
                }

                // Goal box shown while the goal progress is visible, without fireworks
                if (showGoalProgress) {
                    // This copy is composed only while progress shows. It sits 200dp lower, uses the
                    // wave offset instead of goalBoxOffset and grows in with the wave animation.
                    Box(
                        contentAlignment = Alignment.TopCenter,
                        modifier = Modifier
                            .fillMaxSize()
                            .zIndex(2f)
                            .padding(top = 200.dp)
                            .scale(waterGoalContainerScale)
                    ) {
                        // Same size and width cap as the first box, but it is lifted by the wave
                        // offset so it lines up with the progress layout.
                        Box(
                            modifier = Modifier
                                .width(if (goalBoxWidth > 500.dp) 500.dp else goalBoxWidth)
                                .height(740.dp)
                                .align(Alignment.Center)
                                .zIndex(2f)
                                .offset(y = goalWaterWaveOffset)
                        ) {
                            WaterGoalView(calculateGoalUiState.value, viewModel, goalProgressState, app, view)
                        }
                    }
                }
            }

            // Keyed on the animated value, so this relaunches on each change and copies the
            // current value into the scale used by the progress copy.
            LaunchedEffect(waveAnimationOffset.value) {
                waterGoalContainerScale = waveAnimationOffset.value
            }

            LaunchedEffect(calculateGoalUiState.value.showGoalTextAnimation) {
                // Also runs on first composition, so the view model always receives the initial
                // flag as well as every later change.
                viewModel.onGoalTextAnimationChanged(calculateGoalUiState.value.showGoalTextAnimation)
            }

            LaunchedEffect(calculateGoalUiState.value.showFireworks) {
                if (calculateGoalUiState.value.showFireworks) {
                    // The phase only moves forward; when fireworks turn off again, the phase stays
                    // as it is.
                    celebrationPhase = CelebrationPhase.FIREWORKS
                }
            }

            // Saveable, so a configuration change cannot replay the haptic once it has fired.
            var hasPlayedCelebration by rememberSaveable { mutableStateOf(false) }

            LaunchedEffect(celebrationPhase) {
                // All three conditions must hold, so the haptic fires at most once, and only when
                // animations are on.
                if (celebrationPhase != null && playFlubberSound && !hasPlayedCelebration) {
                    view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                    hasPlayedCelebration = true
                }
            }

            // Keyed on Unit, so this runs once each time the step is entered and is cancelled if
            // the step is left before it finishes.
            LaunchedEffect(Unit) {
                showRinging = viewModel.didCompleteGoal
                // The goal text pops in after a short wait; the shine that follows completes the goal.
                GoalTextAnimationJob(viewModel).runTextAnimation()
            }

            // A false value does nothing; when it is true, the goal value is stored first, and
            // then the effect suspends until the wave animation reaches 1.
            LaunchedEffect(showGoalProgress) {
                if (showGoalProgress) {
                    goalProgressValue = viewModel.waterGoal.toInt()
                    waveAnimationOffset.animateTo(1f)
                }
            }
        }
    }
}
