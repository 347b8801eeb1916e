/*
 * Recomputes the daily water goal after a 200 ms pause from the stored profile, or from a default
 * ProfileModel when none is stored, and pushes it into the view model as a non-manual goal.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WaterGoalCalcCoroutine(
    private val viewModel: ProfileViewModel,
    private val activity: PremiumActions
) {
    suspend fun run() {

        delay(200L)

        val userProfileModel = ProfileSettingsRepository.instance.getProfileModel()
        val model = userProfileModel ?: ProfileModel()
        val goal = ProfileModel.calculateDailyGoal(
            model,
            viewModel.appData
        )

        viewModel.isManualGoal = false
        viewModel.setWaterGoalInUsOz(goal)
        viewModel.updateGoalState()

        // Launched in viewModelScope, so run() returns without waiting for the profile watch.
        viewModel.viewModelScope.launch {
            viewModel.watchLocalProfile(activity)
        }
    }
}
