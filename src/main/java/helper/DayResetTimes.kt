/*
 * Supplies the 24-hour and 12-hour labels for the day-reset picker and saves the picked hour.
 * saveDayResetTime works in a fixed order: it stores the hour inside the profile's otherSettings
 * JSON, writes the profile, tells listeners it changed, and reschedules the day-reset alarm.
 */
package helper

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderSettingModel
import unnamed.DayResetState
import unnamed.ProfileSettingsRepository
import unnamed.ProfileStore
import unnamed.WidgetRefresher

/**
 * The hours a day may start at, for the watch's day-reset picker; the chosen one is the profile's
 * dayStartAt, as the phone's day reset screen stores it.
 */
object DayResetTimes {
    /** "00:00" to "23:00". */
    fun getTimeList24Hour(): List<String> = DayResetState.RESET_TIMES

    /** The same hours as "12:00 AM" to "11:00 PM". */
    fun getTimeList12Hour(): List<String> = (0..23).map { hour ->
        val h = if (hour % 12 == 0) 12 else hour % 12
        "$h:00 " + if (hour < 12) "AM" else "PM"
    }

    /** Stores the hour at index (of either list) as the start of the user's day. */
    fun saveDayResetTime(index: Int, app: WMApplication) {
        // With no profile, nothing is saved and no alarm is rescheduled.
        val profile = ProfileSettingsRepository.instance.getProfile() ?: return
        // Missing or empty otherSettings start from a default ReminderSettingModel, and only its
        // dayStartAt is then set.
        val settings = profile.otherSettings.takeUnless { it.isNullOrEmpty() }
            ?.let { ReminderSettingModel.convertJsonToObj(it) } ?: ReminderSettingModel()
        settings.dayStartAt = DayResetState.RESET_TIMES[index]
        profile.otherSettings = ReminderSettingModel.convertObjToJson(settings)
        // 8: no activity; 16: the change is synced.
        ProfileStore.updateProfile(app, ProfileModel.UPDATE_OTHER_SETTINGS, profile, null, 24)
        ProfileSettingsRepository.instance.notifyProfileChanged()
        WidgetRefresher.scheduleDayResetAlarm()
    }
}
