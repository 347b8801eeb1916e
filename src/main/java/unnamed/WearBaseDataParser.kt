package unnamed

import com.google.android.gms.wearable.DataMap
import com.ralvotia.waterminder.common.util.WMApplication
import java.util.Date

/** What one base-data item from the watch brought: its water logs and whether the profile changed. */
class WearBaseData(@JvmField val waterCount: Int, @JvmField val isUpdateProfileData: Boolean)

/**
 * Applies the watch's base data: the profile (kept only when the watch's copy is newer than the
 * phone's), the reminder switch, and today's water logs. The keys are the ones the phone sends
 * the watch in its own base data.
 */
object WearBaseDataParser {
    @JvmStatic
    fun parseBaseData(dataMap: DataMap, application: WMApplication): WearBaseData {
        var isUpdateProfileData = false
        val profileData = dataMap.getDataMap("profileData")
        val repository = ProfileSettingsRepository.instance
        repository.loadProfile()
        val profile = repository.getProfile()
        if (profileData != null && profile != null) {
            val localDate = profile.lastUpdatedDate
            val remoteDate = if (profileData.containsKey("lastUpdatedDate")) Date(profileData.getLong("lastUpdatedDate")) else null
            // Equal times keep the phone's copy; a phone profile without a date always takes the watch's.
            if (localDate == null || (remoteDate != null && remoteDate.after(localDate))) {
                profile.setActivityLevel(profileData.getInt("activity_level"))
                profile.setDailyWaterGoal(profileData.getFloat("dailyWaterGoal").toDouble())
                profile.setGender(profileData.getInt("gender"))
                profile.setWaterUnit(profileData.getInt("waterUnit"))
                profile.setWeather(profileData.getInt("weather"))
                profile.setWeightUnit(profileData.getInt("weightUnit"))
                profile.setWeight(profileData.getDouble("weight").toFloat())
                profile.setName(profileData.getString("name").orEmpty())
                profile.setSelectedCharacter(profileData.getString("selectedCharacter").orEmpty())
                profile.setOtherSettings(profileData.getString("otherSettings").orEmpty())
                profile.setCaffeineTracking(profileData.getBoolean("isCaffeineTracking"))
                if (profileData.containsKey("caffeineTrackingStartDate")) {
                    profile.setCaffeineTrackingStartDate(Date(profileData.getLong("caffeineTrackingStartDate")))
                }
                profile.setLastUpdatedDate(remoteDate ?: Date())
                isUpdateProfileData = ProfileStore.saveProfile(profile, application)
            }
        }
        if (dataMap.containsKey("reminder_key")) {
            AppPreferences.getPreferences().edit().putBoolean("wremen", dataMap.getBoolean("reminder_key")).apply()
        }
        val waters = dataMap.getDataMapArrayList("waters")
        var waterCount = 0
        if (waters != null) {
            val parsed = WearWaterParser.parseWaters(waters)
            WaterSyncCallback.saveWaters(parsed, application)
            waterCount = parsed.size
        }
        return WearBaseData(waterCount, isUpdateProfileData)
    }
}
