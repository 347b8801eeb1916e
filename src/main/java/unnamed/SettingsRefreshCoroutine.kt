package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

class SettingsRefreshCoroutine(
    private val caseIndex: Int,
    private val viewModel: SettingsViewModel,
) {
    /**
     * Case 0 reloads after 100 ms. Case 1 reloads on every profile update. Case 2 copies profile
     * and preferences into the view model. Any other index reloads after 300 ms.
     */
    suspend operator fun invoke() {
        when (caseIndex) {
            0 -> {
                delay(100L)
                viewModel.reloadSettings()
            }

            1 -> {
                val profileUpdates = ProfileSettingsRepository.instance.profileUpdates
                // Reload after each profile change, dropping reloads superseded by a newer change
                profileUpdates.collectLatest {
                    // The 100 ms delay runs inside collectLatest, so an update arriving within
                    // that window cancels the pending reload. A burst of changes therefore
                    // triggers only one reload.
                    SettingsRefreshCoroutine(0, viewModel)()
                }
            }

            2 -> {
                // The refresh runs before any of the reads below.
                ProfileSettingsRepository.instance.refreshProfile()
                val dailyGoal = withContext(Dispatchers.IO) {
                    ProfileSettingsRepository.instance.getDailyGoal()
                }
                val instance = ProfileSettingsRepository.instance
                val characterName = instance.getCharacterName()
                val userName = instance.getUserName()
                val waterUnitCode = instance.getWaterUnitCode()
                val dailyGoal1 = instance.getDailyGoal()
                viewModel.profileModelObj.value = ProfileState(
                    characterName,
                    userName,
                    WaterVolumes.format(waterUnitCode, dailyGoal1.toFloat(), false, "")
                )
                // The daily goal is narrowed with toInt() before it becomes the cup count.
                viewModel.totalCupCount.intValue = dailyGoal.toInt()
                viewModel.reminderStatus.value = AppPreferences.isTutorialInProgress()
                viewModel.googleSyncStatusLoading.value =
                    AppPreferences.getPreferences().getBoolean("is_google_sync_error", false)
                viewModel.googleSyncStatus.value = AppPreferences.googleSyncErrorMessage
                // Sound counts as on when the "wremen" key was never written.
                viewModel.soundStatus.value = AppPreferences.getPreferences().getBoolean("wremen", true)
                viewModel.themeMode.value = AppPreferences.darkMode
                viewModel.weekStart.value = AppPreferences.weekStartIndex
                val notificationStyle = viewModel.notificationStyle
                val notificationStyle2 = NotificationStyle.current()
                notificationStyle.value = notificationStyle2
                viewModel.displayWaterUnit.value = ProfileSettingsRepository.instance.getWaterUnitLabel(-1)
                viewModel.currentWaterUnit.value = ProfileSettingsRepository.instance.getCurrentWaterUnit()
                val currentWeightUnit = viewModel.currentWeightUnit
                // The weight unit is stored as one of two labels, "kg" or "lbs".
                val weightKG = if (ProfileSettingsRepository.instance.usesKilograms()) "kg" else "lbs"
                currentWeightUnit.value = weightKG
                viewModel.dayResetTime.value = ResolverUtils.dayStartAt
            }

            else -> {
                // Any caseIndex other than 0, 1 or 2 lands here.
                delay(300L)
                viewModel.reloadSettings()
            }
        }
    }
}
