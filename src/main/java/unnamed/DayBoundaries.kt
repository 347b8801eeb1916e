/*
 * Turns the stored day-start time into minutes after midnight and uses them to move a date to the
 * start or end of the user's day. The setting is read from the profile again on every call, so a
 * change applies to the next call. A JSON parse failure or an empty field falls back to midnight.
 * The get- and day-named methods are aliases.
 */
package unnamed

import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderSettingModel
import java.util.Calendar
import java.util.Date

/**
 * The user's day: it starts at the "HH:mm" time set under Day reset time (dayStartAt in the
 * profile's other-settings JSON, "00:00" when absent) and lasts 24 hours. Dates are mapped to the
 * bounds of the day they belong to.
 */
class DayBoundaries {

    /** The configured start, read from the profile each time. */
    fun getDayStartAt(): String {
        val json = ProfileSettingsRepository.instance.getOtherSettingsJson()
        if (json.isEmpty()) return MIDNIGHT
        return try {
            ReminderSettingModel.convertJsonToObj(json).dayStartAt.ifEmpty { MIDNIGHT }
        } catch (e: Exception) {
            MIDNIGHT
        }
    }

    private fun startMinutes(): Int {
        // Missing or non-numeric parts count as 0 and out-of-range ones are clamped: "7" gives
        // 420, "25:70" gives 23 * 60 + 59 = 1439, and "ab" gives 0.
        val parts = getDayStartAt().split(":")
        val hours = parts.getOrNull(0)?.toIntOrNull() ?: 0
        val minutes = parts.getOrNull(1)?.toIntOrNull() ?: 0
        return (hours.coerceIn(0, 23)) * 60 + minutes.coerceIn(0, 59)
    }

    /** The moment the user's day containing date began. */
    fun startOfDay(date: Date): Date {
        val start = startMinutes()
        val calendar = Calendar.getInstance()
        calendar.time = date
        val minuteOfDay = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
        // Before today's start time the date still belongs to the previous day.
        if (minuteOfDay < start) calendar.add(Calendar.DAY_OF_YEAR, -1)
        calendar.set(Calendar.HOUR_OF_DAY, start / 60)
        calendar.set(Calendar.MINUTE, start % 60)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.time
    }

    /** The last second of the user's day containing date. */
    fun endOfDay(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = startOfDay(date)
        // Adding a calendar day keeps the same wall-clock time, and stepping back a second makes a
        // 02:00 start end at 01:59:59 the next day.
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        calendar.add(Calendar.SECOND, -1)
        return calendar.time
    }

    fun getStartOfDay(date: Date): Date = startOfDay(date)
    fun getEndOfDay(date: Date): Date = endOfDay(date)
    fun getDayStart(date: Date): Date = startOfDay(date)
    fun getDayEnd(date: Date): Date = endOfDay(date)

    /**
     * The calendar date of the user's day containing date (its day-start moment), so a time just
     * after midnight but before a 02:00 start counts for the day before.
     */
    fun atDayStart(date: Date): Date = startOfDay(date)

    companion object {
        const val MIDNIGHT = "00:00"
    }
}
