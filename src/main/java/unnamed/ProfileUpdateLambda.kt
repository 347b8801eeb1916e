package unnamed

import androidx.lifecycle.viewModelScope

import com.ralvotia.waterminder.common.util.AppState
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal class ProfileUpdateLambda(
    private val profileViewModel: ProfileViewModel,
    private val selectedValue: Int,
    private val onDone: PremiumActions,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.run {
            // -1 means no profile field was chosen, so there is nothing to save.
            var updateType = -1
            profileViewModel.singleSelectionTypeEnum.also {
                when (it) {
                    AppState.GENDER -> {
                        // The stored profile and the UI index are set together, so the screen
                        // matches what is about to be saved.
                        profileViewModel.profileObj.gender = selectedValue
                        profileViewModel.genderIndex.intValue = selectedValue
                        updateType = ProfileModel.UPDATE_GENDER
                    }

                    AppState.ACTIVITY_LEVEL -> {
                        profileViewModel.profileObj.activityLevel = selectedValue
                        profileViewModel.activityLevelIndex.intValue = selectedValue
                        updateType = ProfileModel.UPDATE_ACTIVITY_LEVEL
                    }

                    AppState.WEATHER -> {
                        profileViewModel.profileObj.weather = selectedValue
                        profileViewModel.weatherIndex.intValue = selectedValue
                        updateType = ProfileModel.UPDATE_WEATHER
                    }

                    else -> Unit
                }
            }
            // Reset before the early return, so the selection is cleared even for types that are
            // not handled.
            profileViewModel.singleSelectionType.value = AppState.NONE
            if (updateType == -1) return
            // The write runs on IO and is awaited, so ProfileSavedBlock only starts after
            // updateProfile has returned.
            async(Dispatchers.IO) {
                profileViewModel.updateProfile(updateType)
            }.await()
            profileViewModel.viewModelScope.launch(block = ProfileSavedBlock(profileViewModel, onDone))
        }
    }
}
