/*
 * Applies a choice from a single-selection profile dialog. The open dialog type decides which
 * profile field and matching index receive selectedValue. The dialog type is then reset to NONE,
 * and updateProfile runs on Dispatchers.IO and is awaited. Only after that is ProfileSavedBlock
 * launched.
 */
package unnamed

import androidx.lifecycle.viewModelScope

import com.ralvotia.waterminder.common.util.DialogType
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal class ProfileUpdateLambda(
    private val profileViewModel: ProfileStateHolder,
    private val selectedValue: Int,
    private val onDone: PremiumActions,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.run {
            // Stays -1 when the dialog type is none of the three handled ones.
            var updateType = -1
            profileViewModel.singleSelectionTypeEnum.also {
                when (it) {
                    DialogType.GENDER_DIALOG -> {
                        profileViewModel.profileObj.gender = selectedValue
                        profileViewModel.genderIndex = selectedValue
                        updateType = ProfileModel.UPDATE_GENDER
                    }

                    DialogType.ACTIVITY_LEVEL_DIALOG -> {
                        profileViewModel.profileObj.activityLevel = selectedValue
                        profileViewModel.activityLevelIndex = selectedValue
                        updateType = ProfileModel.UPDATE_ACTIVITY_LEVEL
                    }

                    DialogType.WEATHER_DIALOG -> {
                        profileViewModel.profileObj.weather = selectedValue
                        profileViewModel.weatherIndex = selectedValue
                        updateType = ProfileModel.UPDATE_WEATHER
                    }

                    else -> Unit
                }
            }
            // The reset happens before the early return, so the dialog type is cleared even when
            // nothing is saved.
            profileViewModel.singleSelectionTypeEnum = DialogType.NONE
            if (updateType == -1) return
            async(Dispatchers.IO) {
                profileViewModel.updateProfile(updateType, onDone)
            }.await()
            // Launched in viewModelScope rather than the given scope, so it is tied to the view
            // model's lifetime.
            profileViewModel.viewModelScope.launch(block = ProfileSavedBlock(profileViewModel, onDone))
        }
    }
}
