/*
 * Loads settings state into a WaterSettingsViewModel, choosing by variant how much to refresh.
 * Variant 0 sets only the caffeine prompt flag, variant 1 sets the three nutrient flags, and any
 * other value first reloads the profile and then sets both the caffeine and nutrient flags.
 * Reminder settings are read as JSON from the profile settings repository, where an empty string
 * or any parse exception counts as no settings.
 */
package unnamed

import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderSettingModel

suspend fun loadSettings(viewModel: WaterSettingsViewModel, variant: Int) {
    when (variant) {
        0 -> {
            // The caffeine prompt shows whenever the permission list returned for the view model's
            // app data is non-empty.
            viewModel.caffeinePromptVisible.value =
                HealthConnectPermissions.getAllPermissions(viewModel.appData).isNotEmpty()
        }

        1 -> {
            // True only when isFeatureLocked(null) returns true and the parsed reminder settings
            // have isNutrientTracking set; missing settings or a failed parse give false.
            viewModel.nutrientTrackingEnabled.value =
                if (AppPreferences.isFeatureLocked(null)) {
                    val reminderSettings = try {
                        val json = ProfileSettingsRepository.getInstance().getReminderSettingJson()
                        if (json.isNotEmpty()) ReminderSettingModel.convertJsonToObj(json) else null
                    } catch (e: Exception) {
                        null
                    }
                    reminderSettings?.isNutrientTracking == true
                } else {
                    false
                }
            val reminderSettings = try {
                val json = ProfileSettingsRepository.getInstance().getReminderSettingJson()
                if (json.isNotEmpty()) ReminderSettingModel.convertJsonToObj(json) else null
            } catch (e: Exception) {
                null
            }
            // A null settings object or a null or empty start date all make this true, so JSON
            // that fails to parse marks onboarding as needed.
            viewModel.needsNutrientOnboarding.value =
                reminderSettings?.nutrientTrackingStartDate.isNullOrEmpty()
            viewModel.nutrientPromptVisible.value =
                NutrientTrackingHelper.hasHealthDataPermission(viewModel.appData)
        }

        else -> {
            // The profile must be loaded before it is read on the next line, so the view model
            // receives the refreshed object.
            ProfileSettingsRepository.getInstance().loadProfile()
            viewModel.profileModelObj = ProfileSettingsRepository.getInstance().profile
            viewModel.caffeineTrackingEnabled.value =
                viewModel.profileModelObj?.isCaffeineTracking ?: false
            viewModel.nutrientTrackingEnabled.value =
                if (AppPreferences.isFeatureLocked(null)) {
                    val reminderSettings = try {
                        val json = ProfileSettingsRepository.getInstance().getReminderSettingJson()
                        if (json.isNotEmpty()) ReminderSettingModel.convertJsonToObj(json) else null
                    } catch (e: Exception) {
                        null
                    }
                    reminderSettings?.isNutrientTracking == true
                } else {
                    false
                }
            val reminderSettings = try {
                val json = ProfileSettingsRepository.getInstance().getReminderSettingJson()
                if (json.isNotEmpty()) ReminderSettingModel.convertJsonToObj(json) else null
            } catch (e: Exception) {
                null
            }
            viewModel.needsNutrientOnboarding.value =
                reminderSettings?.nutrientTrackingStartDate.isNullOrEmpty()
            viewModel.nutrientPromptVisible.value =
                NutrientTrackingHelper.hasHealthDataPermission(viewModel.appData)
            viewModel.caffeinePromptVisible.value =
                HealthConnectPermissions.getAllPermissions(viewModel.appData).isNotEmpty()
        }
    }
}
