/*
 * Waits 70 ms, marks the view model's data as ready, then converts the current water unit with the
 * given label to ounces. It stores the result as the goal in use only when it is positive.
 */
package unnamed

import kotlinx.coroutines.delay

internal class DelayedWaterUnitCoroutine(private val viewModel: OnboardingViewModel, private val unitLabel: String) {
    suspend operator fun invoke() {
        val state = viewModel.uiState
        delay(70L)
        viewModel.dataReady = true
        val parsedWaterUnit = WaterGoalUpdater.parseAmountToOz(state.value.waterUnit.toInt(), unitLabel)
        if (parsedWaterUnit > 0.0f) {
            state.value = state.value.copy(waterGoalInUseOz = parsedWaterUnit.toDouble())
        }
    }
}
