/*
 * Fires a reset-status event, waits 50 ms, then sets the onboarding status message to the given
 * value.
 */
package unnamed

import kotlinx.coroutines.delay

class StatusResetTask(
    private val stateHolder: OnboardingViewModel,
    private val value: String,
) {
    suspend fun run() {
        stateHolder.handleEvent(ResetStatusEvent)
        delay(50)
        stateHolder.uiState.value = stateHolder.uiState.value.copy(statusMessage = value)
    }
}
