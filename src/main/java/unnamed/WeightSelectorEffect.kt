/*
 * Runs one of two weight actions chosen by selectorType. Type 0 casts values to
 * OnboardingViewModel and calls updateWeight on Dispatchers.IO, returning its result. Any other
 * type casts values to WeightSelectorStateImpl and moves it. A values object of the wrong type
 * throws ClassCastException.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WeightSelectorEffect(
    private val selectorType: Int, private val values: Any, private val invertVal: Float
) {
    suspend fun invoke(coroutineScope: CoroutineScope): Any? =
        when (selectorType) {
            0 -> {
                weightLoadCoroutine(values as OnboardingViewModel, invertVal)
            }

            else -> {
                // Moves the selector by the given number of 0.2 steps
                snapMovementEffect(values as WeightSelectorStateImpl, invertVal)
            }
        }
}

private suspend fun snapMovementEffect(values: WeightSelectorStateImpl, invertVal: Float): Any? {
    // A positive invertVal lowers the value: 75.0 with 2 steps targets 74.6.
    val target = values.currentValue - invertVal * 0.2f
    values.moveTo(target)

    return Unit
}

private suspend fun weightLoadCoroutine(values: OnboardingViewModel, weight: Float): Any? {
    val uiState = values.uiState.value
    val appData = values.appData
    return withContext(Dispatchers.IO) {
        values.updateWeight(weight)
    }
}
