package unnamed

import kotlinx.coroutines.Dispatchers
import org.json.JSONException
import org.json.JSONObject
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
                    WaterVolumes.formatVolumeForUnit(waterUnitCode, dailyGoal1.toFloat(), false, "")
                )
                // The daily goal is narrowed with toInt() before it becomes the cup count.
                viewModel.totalCupCount = dailyGoal.toInt()
                // Reminders count as on when the "wremen" key was never written.
                viewModel.reminderStatus = AppPreferences.getPreferences().getBoolean("wremen", true)
                // A sync error flag and its message are shown in the Google Sync row.
                viewModel.profileSetupFlagA.value =
                    AppPreferences.getPreferences().getBoolean("is_google_sync_error", false)
                viewModel.profileSetupText.value = AppPreferences.instance.googleSyncErrorMessage ?: ""
                viewModel.googleSyncStatus = AppPreferences.isGoogleSyncEnabled()
                viewModel.refreshFeatureAccess()
                // Sound counts as on when the "wsoundenb" key was never written.
                viewModel.soundStatus = AppPreferences.getPreferences().getBoolean("wsoundenb", true)
                viewModel.themeMode = AppPreferences.instance.darkMode
                viewModel.weekStart = AppPreferences.instance.weekStartIndex
                viewModel.notificationStyle = NotificationStyle.current()
                viewModel.displayWaterUnit = ProfileSettingsRepository.instance.getUnitLabelFor(-1)
                viewModel.currentWaterUnit = ProfileSettingsRepository.instance.getUnitLabel()
                // The weight unit is stored as one of two labels, "kg" or "lbs"; weight unit 1
                // (isWeightUnitKg) is shown in kg, as on the profile screen.
                val weightKG = if (ProfileSettingsRepository.instance.isWeightUnitKg()) "kg" else "lbs"
                viewModel.currentWeightUnit = weightKG
                // dayStartAt sits in the profile's other-settings JSON; "00:00" when it is absent.
                val otherSettings = ProfileSettingsRepository.instance.getOtherSettingsJson()
                viewModel.dayResetTime = try {
                    JSONObject(otherSettings).optString("dayStartAt", "00:00")
                } catch (e: JSONException) {
                    "00:00"
                }
            }

            else -> {
                // Any caseIndex other than 0, 1 or 2 lands here.
                delay(300L)
                viewModel.reloadSettings()
            }
        }
    }
}
