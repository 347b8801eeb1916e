/*
 * Runs the onboarding start-up sequence as one suspend call: it shows the first onboarding step,
 * ends loading, then restores the pager position in the view model's own scope and at once reports
 * that the steps are loaded.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState
import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.screen.newTutorial.activity.NewOnboardingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OnboardingStepsRoutine(
    val viewModel: OnboardingViewModel,
    val activity: NewOnboardingActivity,
    val pagerState: PagerState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val uiState = viewModel.uiState
        delay(50L)
        uiState.value = uiState.value.copy(currentSteps = viewModel.onboardingSteps.first())
        // Set in a second copy after the step, so any state with isLoading false already holds a
        // current step.
        uiState.value = uiState.value.copy(isLoading = false)
        delay(50L)
        val currentSteps = uiState.value.currentSteps
        // launch returns at once, so onStepsLoaded runs without waiting for the pager to reach the step.
        viewModel.viewModelScope.launch {
            viewModel.restoreCurrentStep(activity, pagerState, currentSteps)
        }
        viewModel.onStepsLoaded()
    }
}
