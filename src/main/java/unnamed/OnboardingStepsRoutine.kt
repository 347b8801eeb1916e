package unnamed

import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.screen.newTutorial.activity.NewOnboardingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OnboardingStepsRoutine(
    val viewModel: OnboardingViewModel,
    val activity: NewOnboardingActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val uiState = viewModel.uiState
        delay(50L)
        // first() throws NoSuchElementException when onboardingSteps is empty; currentSteps is set
        // before isLoading is cleared.
        uiState.value = uiState.value.copy(currentSteps = viewModel.onboardingSteps.first())
        uiState.value = uiState.value.copy(isLoading = false)
        delay(50L)
        val currentSteps = uiState.value.currentSteps
        // launch returns at once, so onStepsLoaded runs without waiting for the step to show.
        viewModel.viewModelScope.launch {
            activity.showOnboardingStep(currentSteps)
        }
        viewModel.onStepsLoaded()
    }
}
