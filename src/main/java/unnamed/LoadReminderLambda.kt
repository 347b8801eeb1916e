/*
 * Runs one of two jobs for the reminder screen, chosen by index. Index 0 starts a profile load in
 * viewModelScope and then reveals the screen after short delays. Any other index keeps watching
 * uiState and keeps the day value -1 from staying selected together with other days.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LoadReminderLambda(
    private val viewModel: ReminderViewModel,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {


    override suspend fun invoke(scope: CoroutineScope) {
        when (index) {
            0 -> {
                // getProfile is launched without being awaited, so showScreen turns true about 50
                // ms after the launch whether or not the profile has loaded.
                delay(50)
                viewModel.viewModelScope.launch {
                    viewModel.getProfile()
                }
                delay(50)
                viewModel.showScreen.value = true
            }

            else -> {
                // The check runs only after uiState has been quiet for one second. collect does
                // not return on its own, so this branch runs until its coroutine is cancelled.
                viewModel.uiState.debounce(1000L).distinctUntilChanged().collect{
                    // If -1 is selected together with any other day, every entry except -1 becomes
                    // selected; selecting {-1, 3} selects all days and clears -1.
                    if(viewModel.uiState.value.listOfDaysCheck.filter { it.isSelected }.map { it.value }.toMutableList().contains(-1) && viewModel.uiState.value.listOfDaysCheck.filter { it.isSelected }.map { it.value }.toMutableList().size >= 2)
                    {
                        viewModel.uiState.update { uiState ->
                            uiState.copy(
                                listOfDaysCheck = viewModel.uiState.value.listOfDaysCheck.map { item ->
                                    item.copy(isSelected = item.value != -1)
                                }
                            )
                        }
                    }
                    else if(viewModel.uiState.value.listOfDaysCheck.filter { it.isSelected }.map { it.value }.toMutableList().contains(-1) && viewModel.uiState.value.listOfDaysCheck.filter { it.isSelected }.map { it.value }.toMutableList().size == 1)
                    {
                        // When -1 is the only selection, each entry is rewritten so that only -1
                        // stays selected.
                        viewModel.uiState.update { uiState ->
                            uiState.copy(
                                listOfDaysCheck = viewModel.uiState.value.listOfDaysCheck.map { item ->
                                    item.copy(isSelected = item.value == -1)
                                }
                            )
                        }
                    }
                }
            }
        }

    }
}
