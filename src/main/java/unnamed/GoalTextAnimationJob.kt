/*
 * Runs timed steps for the onboarding goal screen as suspend functions that wait with delay and
 * then write back to the shared OnboardingViewModel. runTextAnimation reads the view model's state
 * after each wait, so a step change made in the meantime cancels it.
 */
package unnamed

import kotlinx.coroutines.delay

internal class GoalTextAnimationJob(val viewModel: OnboardingViewModel) {


    // waits, shows the goal text animation and continues once it has run
    suspend fun runTextAnimation() {
        val uiState = viewModel.calculateUiState
        val progressState = viewModel.uiState

        delay(1200)

        // During the 1200 ms wait the user may have left CalculateGoalStep, or goal progress may
        // already be showing; in either case the animation is never started.
        if (progressState.value.currentSteps != OnboardingStep.CalculateGoalStep ||
            progressState.value.shouldShowGoalProgress
        ) {
            return
        }

        viewModel.onGoalTextAnimationChanged(true)
        delay(uiState.value.textAnimationDuration.toLong())

        // re-check after the animation delay
        if (progressState.value.currentSteps != OnboardingStep.CalculateGoalStep ||
            progressState.value.shouldShowGoalProgress || viewModel.didCompleteGoal
        ) {
            return
        }

        viewModel.onTextAnimationFinished()
    }




    suspend fun clearFlagAfterDelay() {
        delay(5000)

        // Clears skipFlag unconditionally five seconds after the call.
        viewModel.skipFlag.set(false)
    }

    suspend fun updateAfterDelay() {
        delay(100)
        viewModel.setPending(false)
    }
}
