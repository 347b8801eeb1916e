/*
 * Builds the text of a fixed three-hour countdown from a start time that is saved once in the app
 * preferences and never reset, so after the three hours every call returns an empty string.
 */
package unnamed

import com.ralvotia.waterminder.common.util.WMApplication
import java.util.concurrent.TimeUnit

/**
 * The lifetime offer's countdown. The offer runs for three hours from the first time its timer
 * is asked for; that start is kept in the app preferences, so reopening the screen continues the
 * same countdown.
 */
object OfferTimeHelper {
    private const val START_KEY = "lifetimeOfferStartTime"
    private val OFFER_LENGTH_MS = TimeUnit.HOURS.toMillis(3)

    /** Time left as "Xh Ym", or "" once the three hours are over. */
    @JvmStatic
    fun getOfferRemainingTime(): String {
        val preferences = WMApplication.instanceHolder.getInstatnce().preferences
        val now = System.currentTimeMillis()
        var start = preferences.getLong(START_KEY, 0L)
        // 0 is the default for a missing key, so it marks that no start was saved yet; the first
        // call stores the current time as the start.
        if (start == 0L) {
            start = now
            preferences.edit().putLong(START_KEY, start).apply()
        }
        val remaining = start + OFFER_LENGTH_MS - now
        if (remaining <= 0L) return ""
        val hours = TimeUnit.MILLISECONDS.toHours(remaining)
        // Only the minutes left over after whole hours are shown, and seconds are dropped:
        // 7,530,000 ms gives 2 hours and 125 − 120 = 5 minutes, so "2h 5m".
        val minutes = TimeUnit.MILLISECONDS.toMinutes(remaining) - TimeUnit.HOURS.toMinutes(hours)
        return "${hours}h ${minutes}m"
    }
}
