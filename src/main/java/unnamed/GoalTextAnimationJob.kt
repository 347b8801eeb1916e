package unnamed

import kotlinx.coroutines.delay

private class GoalTextAnimationJob(val viewModel: OnboardingViewModel) {


    // waits, shows the goal text animation and continues once it has run
    suspend fun runTextAnimation() {
        val uiState = viewModel.uiState
        val progressState = viewModel.progressState

        // The fixed wait comes first, so the state is only read after it.
        delay(1200)

        if (progressState.value.currentSteps != CalculateGoalStep.GoalResult ||
            progressState.value.shouldShowGoalProgress
        ) {
            return
        }

        if (!uiState.value.showGoalTextAnimation) {
            uiState.value = uiState.value.copy(showGoalTextAnimation = true)
        }
        delay(uiState.value.textAnimationDuration)

        // re-check after the animation delay
        if (progressState.value.currentSteps != CalculateGoalStep.GoalResult  ||
            progressState.value.shouldShowGoalProgress ||  progressState.value.isFinished
        ) {
            return
        }

        viewModel.onTextAnimationFinished()
    }




    suspend fun clearFlagAfterDelay() {
        // skipFlag stays set for five seconds before it is cleared.
        delay(5000)

        viewModel.skipFlag.set(false)
    }

    suspend fun updateAfterDelay() {
        delay(100)
        viewModel.setPending(false)
    }
}
