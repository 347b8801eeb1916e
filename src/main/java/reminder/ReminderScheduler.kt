package reminder

import com.ralvotia.waterminder.common.util.WMApplication
import unnamed.ReminderType
import unnamed.DispatcherSchedule
import unnamed.ProfileSettingsRepository
import unnamed.ReminderAlarms

/**
 * Turns the reminder alarms on or off from the watch screens' reminder switch: on schedules the
 * alarms of the profile's reminder type, as the phone's reminders screen does; off cancels them.
 */
class ReminderScheduler {
    companion object {
        fun setupAlarm(enabled: Boolean, app: WMApplication) {
            if (!enabled) {
                ReminderAlarms.cancelAllReminderAlarms()
                return
            }
            when (ProfileSettingsRepository.instance.getReminderType()) {
                ReminderType.INTERVAL.rawValue -> DispatcherSchedule.rescheduleIntervalReminders()
                ReminderType.WATER_LEVEL.rawValue -> DispatcherSchedule.syncWaterLevelAlarms()
                else -> DispatcherSchedule.rescheduleSummaryReminders()
            }
        }

        /** The same as setupAlarm, as the reminder setting screen names it. */
        fun updateReminders(enabled: Boolean, app: WMApplication) = setupAlarm(enabled, app)
    }
}
