/*
 * Waits 150 ms, then replaces the view model's display state with a copy in which only
 * isFromSuggestedGoalSelection is false.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedResetCoroutine(
    private val viewModel: OnboardingViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(150L)

        // Reset to default state after brief delay
        val displayState = viewModel.getDisplayState()
        displayState.value = displayState.value.copy(isFromSuggestedGoalSelection = false)
    }
}
