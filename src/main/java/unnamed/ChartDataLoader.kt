/*
 * Builds the history chart's bars and the day count its average divides by, in one pass over the
 * date keys. Each key is parsed with the app's date format and widened to a whole month in the
 * year view. It is then turned into a logical-day range through SettingsHolder.dayBoundaries and
 * queried through HistoryQueries.drinkLogs. HistoryQueries builds every chart query from one
 * shared filter and one parameter list, so the WHERE clause and its bound values stay in step.
 */
package unnamed

import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import kotlinx.coroutines.CoroutineScope
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The bars of a history chart: one [ChartPoint] per key of [list] (a day for the week and month
 * views, the first day of a month for the year view) holding that day's or month's drink logs
 * (record type 0, unarchived, of [drinkType] when a filter is set) and their total. The second
 * value is the number of days the average is taken over: the days of the range up to today.
 */
class ChartDataLoader(
    private val application: WMApplication,
    private val startDate: Date,
    private val endDate: Date,
    private val list: List<String>,
    private val period: ChartPeriod,
    private val drinkType: String?,
) {
    /**
     * Points come out in the order of list. A key that fails to parse is dropped, so there can be
     * fewer points than keys.
     */
    suspend fun CoroutineScope.invoke(): Pair<ArrayList<ChartPoint>, Int> {
        // Locale.US makes parsing read the keys with US symbols, whatever the device language.
        val format = SimpleDateFormat(DateProvider.dateUtils.getDateForamt(), Locale.US)
        val boundaries = SettingsHolder.dayBoundaries
        val points = ArrayList<ChartPoint>()
        for (key in list) {
            // A key whose parse throws or returns null is skipped, so one bad key does not fail
            // the whole chart.
            val key0 = try { format.parse(key) } catch (e: Exception) { null } ?: continue
            // A year's keys are months: December's key is its 31st day, so each month runs from its 1st.
            val day = if (period == ChartPeriod.YEAR) Calendar.getInstance().apply { time = key0; set(Calendar.DAY_OF_MONTH, 1) }.time else key0
            // In the year view the range ends on the month's last day: a key in February 2024
            // spans 1 to 29 February. The other views cover a single day, so day and last are the
            // same date.
            val last = if (period == ChartPeriod.YEAR) {
                val calendar = Calendar.getInstance()
                calendar.time = day
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
                calendar.time
            } else {
                day
            }
            val logs = HistoryQueries.drinkLogs(application, boundaries.getStartOfDay(day), boundaries.getEndOfDay(last), drinkType)
            // The total adds up every log's amount as a Double and narrows it once, so rounding
            // does not build up over many logs.
            points.add(ChartPoint(key, logs, logs.sumOf { it.amount.toDouble() }.toFloat()))
        }
        // Days of the range that have begun: a week still running counts only up to today.
        val today = Date()
        // A range that ends in the future is cut off at now.
        val lastDay = if (endDate.after(today)) today else endDate
        // In the year view a finished range is pushed to the last day of its final month, so that
        // whole month counts. A running year stops at today: a range from 1 Jan to 31 Dec of a
        // non-leap year, viewed on 15 March, gives 74 days.
        val rangeEnd = if (period == ChartPeriod.YEAR) {
            val calendar = Calendar.getInstance()
            calendar.time = lastDay
            if (!endDate.after(today)) calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
            calendar.time
        } else {
            lastDay
        }
        // Both ends are counted: start 3 June and end 5 June give daysBetween 2, so 3 days. A
        // range that begins after its capped end, such as a future week, gives 0.
        val days = if (rangeEnd.before(startDate)) 0 else daysBetween(startDate, rangeEnd) + 1
        return Pair(points, days)
    }

    /** Whole calendar days from [from] to [to] (midnight to midnight, so DST shifts do not count). */
    private fun daysBetween(from: Date, to: Date): Int {
        val start = Calendar.getInstance()
        start.time = from
        val end = Calendar.getInstance()
        end.time = to
        var days = 0
        // The year test lets a span cross New Year: 30 Dec to 2 Jan steps until the years match
        // and gives 3.
        while (start.get(Calendar.YEAR) < end.get(Calendar.YEAR) ||
            (start.get(Calendar.YEAR) == end.get(Calendar.YEAR) && start.get(Calendar.DAY_OF_YEAR) < end.get(Calendar.DAY_OF_YEAR))) {
            start.add(Calendar.DAY_OF_YEAR, 1)
            days++
        }
        return days
    }
}

/** The history queries written for the chart loaders; every value is bound as a parameter. */
object HistoryQueries {

    /**
     * The placeholders appear in the same order that args fills them (start, end, then the drink
     * type when one is set), so the two functions must change together. A NULL archive flag counts
     * as unarchived.
     */
    private fun where(db: DataBaseManager, drinkType: String?): String =
        " WHERE " + db.getKEY_DATE() + " BETWEEN datetime(?) AND datetime(?)" +
            " AND " + db.getKEY_DRINK_RECORD_TYPE() + " = 0" +
            " AND (" + db.getKEY_ISARCHIVED() + " IS NULL OR " + db.getKEY_ISARCHIVED() + " = 0)" +
            (if (drinkType != null) " AND " + db.getKEY_DRINKTYPE() + " = ?" else "")

    /**
     * Both moments go through WaterUtils.formatDateTime, whose text the SQL's datetime(?) reads.
     * The drink type is appended only when where added its placeholder.
     */
    private fun args(from: Date, to: Date, drinkType: String?): Array<String> {
        val range = arrayOf(WaterUtils.formatDateTime(from), WaterUtils.formatDateTime(to))
        return if (drinkType != null) range + drinkType else range
    }

    /** Drink logs between two moments, oldest first. */
    fun drinkLogs(application: WMApplication, from: Date, to: Date, drinkType: String?): ArrayList<Water> {
        // Ordering by id after date keeps logs that share a timestamp in a stable order.
        val db = application.getDataBaseManager()
        val query = "SELECT * FROM " + db.getTABLE_WATER() + where(db, drinkType) +
            " ORDER BY " + db.getKEY_DATE() + " ASC, " + db.getKEY_ID() + " ASC"
        return CursorListHelper.queryWaterList(query, args(from, to, drinkType))
    }

    /**
     * The goal in force at the end of the range: the goal saved with its latest drink log, 0 when
     * the range has none.
     */
    fun lastGoal(application: WMApplication, startDate: Date, endDate: Date): Float {
        val db = application.getDataBaseManager()
        val boundaries = SettingsHolder.dayBoundaries
        // Sorting by date descending with LIMIT 1 keeps only the newest matching row; for equal
        // dates the higher id wins. No drink-type filter is applied, so the goal can come from any
        // drink.
        val query = "SELECT " + db.getKEY_SUGAMT() + " FROM " + db.getTABLE_WATER() + where(db, null) +
            " ORDER BY " + db.getKEY_DATE() + " DESC, " + db.getKEY_ID() + " DESC LIMIT 1"
        val cursor = db.getReadableDatabase().rawQuery(query,
            args(boundaries.getStartOfDay(startDate), boundaries.getEndOfDay(endDate), null))
        // use closes the cursor even though the block returns from inside it. An empty result
        // makes moveToFirst false, which gives 0.
        cursor.use {
            return if (it.moveToFirst()) it.getFloat(0) else 0f
        }
    }

    /** Caffeine logged between the logical days of two dates; 0 while caffeine is not tracked. */
    fun caffeineTotal(application: WMApplication, startDate: Date, endDate: Date, drinkType: String?): Double {
        // Unlike where, this query has no record-type condition, so caffeine from every record
        // type in the range is summed.
        if (!ProfileSettingsRepository.instance.isCaffeineTracked()) return 0.0
        val db = application.getDataBaseManager()
        val boundaries = SettingsHolder.dayBoundaries
        val query = "SELECT SUM(" + db.getKEY_CAFFEINE_VALUE() + ") FROM " + db.getTABLE_WATER() +
            " WHERE " + db.getKEY_DATE() + " BETWEEN datetime(?) AND datetime(?)" +
            " AND (" + db.getKEY_ISARCHIVED() + " IS NULL OR " + db.getKEY_ISARCHIVED() + " = 0)" +
            (if (drinkType != null) " AND " + db.getKEY_DRINKTYPE() + " = ?" else "")
        // args is reused here so the drink-type placeholder is bound in the same position as the
        // SQL's.
        val cursor = db.getReadableDatabase().rawQuery(query,
            args(boundaries.getStartOfDay(startDate), boundaries.getEndOfDay(endDate), drinkType))
        cursor.use {
            return if (it.moveToFirst()) it.getDouble(0) else 0.0
        }
    }
}
