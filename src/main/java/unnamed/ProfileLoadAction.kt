package unnamed

import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the profile on Dispatchers.IO. It prefers the one already in state, then the stored one,
 * then a fresh default model that it caches into state. It then clears loading and copies the
 * daily goal into state.
 */
suspend fun ProfileLoadAction(viewModel: OnboardingViewModel) {
    val state = viewModel.state.value
    val appData = viewModel.appData
    val model = withContext(Dispatchers.IO) {
        state.profileModel ?: appData.loadProfileModel() ?: ProfileModel().also { profileModel ->
            profileModel.getDefaultValues()
            state.profileModel = profileModel
        }
    }
    viewModel.isLoading = false
    viewModel.state.value = viewModel.state.value.copy(
        dailyWaterGoal = model.dailyWaterGoal
    )
}
