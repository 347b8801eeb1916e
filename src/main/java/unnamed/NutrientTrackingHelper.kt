package unnamed

import android.app.Activity

import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.NutritionRecord

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderSettingModel

import java.util.Date

class NutrientTrackingHelper
{
    companion object
    {
        @JvmField
        val instance = NutrientTrackingHelper()

        /**
         * Save nutrient tracking setting to ProfileModel
         */
        @JvmStatic
        fun saveNutrientTracking(enabled: Boolean, profileModel: ProfileModel, context: Activity) {
            val application = WMApplication.getInstatnce()

            // Get existing OtherSettings
            val settings = try {
                val otherSettings = profileModel.otherSettings
                if (!otherSettings.isNullOrEmpty()) {
                    ReminderSettingModel.convertJsonToObj(otherSettings)
                } else {
                    ReminderSettingModel()
                }
            } catch (e: Exception) {
                ReminderSettingModel()
            }

            // Update nutrient tracking setting
            settings.nutrientTracking = enabled

            // If enabling without a start date yet, set start date
            if (enabled && settings.nutrientTrackingStartDate.isNullOrEmpty()) {
                settings.nutrientTrackingStartDate = WaterUtils.formatDateTime(Date())
            }

            // Save back to profile
            profileModel.otherSettings = ReminderSettingModel.convertObjToJson(settings)
            // The JSON must be written into the model before this call so the update carries the
            // new setting.
            ProfileStore.updateProfile(
                application,
                ProfileModel.UPDATE_OTHER_SETTINGS,
                profileModel,
                context,
                16
            )

            // Run the follow-up work in the background if enabled
            if (enabled) {
                // Each enable starts a new plain thread, and nothing waits for it or stops it.
                val backgroundThread = Thread(BackgroundTask(20))
                backgroundThread.start()
            } // if (enabled)
        } // fun saveNutrientTracking(
    } // companion object

    /**
     * Returns true when Health Connect is available but the record permission has not been granted.
     */
    suspend fun hasHealthDataPermission(context: WMApplication): Boolean
    {
        return try
        {
            // First check if Health Connect is available and up to date
            val availabilityStatus = HealthConnectHost.getSdkStatus(
                context,
                "com.google.android.apps.healthdata"
            )

            // This returns false, the same result as when the permission is granted, so false
            // alone does not prove the permission exists.
            if (availabilityStatus != HealthConnectClient.SDK_AVAILABLE)
            {
                // Health Connect is not available or needs update
                return false
            }

            // Look up the permissions granted so far
            val healthConnectClient = HealthConnectHost.getOrCreate(context)
            val permissionController = healthConnectClient.permissionController
            val permissions = permissionController.getGrantedPermissions()

            // True when the record permission is missing from the granted set
            val notificationPermission = !permissions.contains(
                HealthPermission.getReadPermission(NutritionRecord::class)
            )

            notificationPermission
        }
        catch (e: Exception)
        {
            // If Health Connect is not installed or any error occurs, return false
            false
        }
    } // suspend fun hasHealthDataPermission(
} // class NutrientTrackingHelper
