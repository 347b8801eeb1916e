/*
 * Gives the app a single access point for dates. The properties and functions here only delegate
 * to the one DateUtils2 instance or return a pattern field, so this object keeps no other state.
 */
package unnamed

import java.util.Date

/**
 * Shared date patterns and the app-wide DateUtils2. DateUtils2 reads and sets the patterns through
 * the fields b (day, as stored in the water table), c (24-hour time), d (12-hour time) and
 * e (database date-time), so a setter changes every later call.
 */
object DateProvider {
    @JvmField var b: String = "MM/dd/yyyy"
    @JvmField var c: String = "HH:mm"
    @JvmField var d: String = "hh:mm a"
    @JvmField var e: String = "yyyy-MM-dd HH:mm:ss"

    /**
     * Created once with the object. formatter and config refer to this same instance rather than
     * copies.
     */
    @JvmField val dateUtils: DateUtils2 = DateUtils2()

    /** The same DateUtils2, under the names other callers use. */
    @JvmField val formatter: DateUtils2 = dateUtils
    @JvmField val config: DateUtils2 = dateUtils

    val historyDateFormat: String get() = dateUtils.historyDateFormat
    /**
     * This reads e on each call, so it follows any later change to that field.
     */
    val dbDateTimeString: String get() = e

    fun getCurrentDate(): String = dateUtils.currentDate

    /** One part of a date (a WaterUtils selector such as getDAY()), as DateUtils2.getDatePart. */
    fun format(part: Int, date: String): Int = dateUtils.getDatePart(part, date)

    fun isToday(date: String): Boolean = dateUtils.isToday(date)

    fun formatLongDate(date: Date): String = dateUtils.formatLongDate(date)

    fun formatDate(pattern: String, date: Date): String = dateUtils.formatDate(pattern, date)
}
