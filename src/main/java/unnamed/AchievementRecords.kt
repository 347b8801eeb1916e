/*
 * Reads the water log table for the achievement checks. Every query uses the live-row clause from
 * liveRows() and orders by date, then id, so logs come oldest first and logs with the same date
 * fall back to id order. goalReachingLogs turns such an ordered list into one goal-reaching log
 * per day, and both the today lookup and the all-days lookup pass their rows through it.
 * fetchBaseAchievementRecords instead checks single logs against 115% of the current goal.
 */
package unnamed

import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The water-table lookups the achievers need. Only live rows count (archived flag NULL or 0). A
 * row "reached the goal" when its amount is at least its suggested (goal) amount.
 */
object AchievementRecords {

    /**
     * The clause is wrapped in parentheses because callers join it with AND. Unwrapped, "X AND a
     * IS NULL OR a = 0" would let every unarchived row through whatever X is.
     */
    private fun liveRows(): String {
        val db = WMApplication.getInstatnce().getDataBaseManager()
        return "(" + db.getKEY_ISARCHIVED() + " IS NULL OR " + db.getKEY_ISARCHIVED() + " = 0)"
    }

    /** The oldest log of any drink, or null before the first log. */
    fun getFirstWaterRecord(): Water? {
        val db = WMApplication.getInstatnce().getDataBaseManager()
        val query = "SELECT * FROM " + db.getTABLE_WATER() + " WHERE " + liveRows() +
            " ORDER BY " + db.getKEY_DATE() + " ASC, " + db.getKEY_ID() + " ASC LIMIT 1"
        return CursorListHelper.queryWaterList(query, null).firstOrNull()
    }

    /** The oldest log of a drink other than water (caffeine entries aside), or null. */
    fun getFirstNonWaterDrinkRecord(): Water? {
        val db = WMApplication.getInstatnce().getDataBaseManager()
        // In SQL a NULL compared with != is not true. So rows whose drink type or record type is
        // NULL are left out, as well as water rows and rows of record type 1.
        val query = "SELECT * FROM " + db.getTABLE_WATER() + " WHERE " + liveRows() +
            " AND " + db.getKEY_DRINKTYPE() + " != ? AND " + db.getKEY_DRINK_RECORD_TYPE() + " != 1" +
            " ORDER BY " + db.getKEY_DATE() + " ASC, " + db.getKEY_ID() + " ASC LIMIT 1"
        return CursorListHelper.queryWaterList(query, arrayOf("Water")).firstOrNull()
    }

    /** Today's log (midnight day start) at which the day's total reached the goal; empty before that. */
    fun getTodayGoalAchievementRecordsForNormalTime(): ArrayList<Water> {
        val db = WMApplication.getInstatnce().getDataBaseManager()
        // Locale.US keeps the digits and separators in the stored yyyy-MM-dd form whatever the
        // device language is.
        val today = SimpleDateFormat(DATE_STRING_FORMAT, Locale.US).format(Date())
        val query = "SELECT * FROM " + db.getTABLE_WATER() + " WHERE " + db.getKEY_DTSTRING() + " = ? AND " + liveRows() +
            " ORDER BY " + db.getKEY_DATE() + " ASC, " + db.getKEY_ID() + " ASC"
        return goalReachingLogs(CursorListHelper.queryWaterList(query, arrayOf(today)))
    }

    /**
     * One log per day whose total reached the goal, oldest first (the achievers walk them day by
     * day): the log that brought its day's total up to the goal saved with it.
     */
    fun getTargetAchievedWaterLogs(): List<Water> {
        val db = WMApplication.getInstatnce().getDataBaseManager()
        val query = "SELECT * FROM " + db.getTABLE_WATER() + " WHERE " + liveRows() +
            " ORDER BY " + db.getKEY_DATE() + " ASC, " + db.getKEY_ID() + " ASC"
        return goalReachingLogs(CursorListHelper.queryWaterList(query, null))
    }

    /**
     * Of [logs] (oldest first), for each logical day whose running total reaches a goal above 0,
     * the log at which it did; days short of their goal give none.
     */
    @JvmStatic
    fun goalReachingLogs(logs: List<Water>): ArrayList<Water> {
        val reached = ArrayList<Water>()
        var day: Date? = null
        var total = 0f
        var done = false
        // The loop relies on the input being in date order. A day's logs must be next to each
        // other, since any change of start-of-day resets the running total. Example with a goal of
        // 2000: logs of 800, 900 and 500 on one day give totals of 800, 1700 and 2200, so the 500
        // log is added. A later 300 log that day is skipped because done is already set.
        for (log in logs) {
            val start = SettingsHolder.startOfDay(log.date)
            if (start != day) {
                day = start
                total = 0f
                done = false
            }
            total += log.amount
            // The goal is read from each log, so a day is judged against the goal saved with the
            // log being checked. A goal of 0 never counts as reached.
            if (!done && log.sugAmount > 0f && total >= log.sugAmount) {
                reached.add(log)
                done = true
            }
        }
        return reached
    }

    /**
     * Logs over 115% of the daily goal (the over-achiever level), oldest first: all of them when
     * allTime, otherwise those from the start of the day dayInterval ago (an SQLite modifier such
     * as "-3 day") up to now.
     */
    fun fetchBaseAchievementRecords(dayInterval: String, allTime: Boolean): List<Water> {
        val db = WMApplication.getInstatnce().getDataBaseManager()
        // Unlike the per-day lookups, this threshold comes from today's effective goal and is
        // applied to each log on its own, not to day totals. A goal of 2000 gives 2300, so only
        // single logs of at least 2300 pass.
        val threshold = ProfileSettingsRepository.instance.getEffectiveGoal() * 1.15f
        val args = ArrayList<String>()
        val where = StringBuilder(liveRows())
        if (!allTime) {
            where.append(" AND " + db.getKEY_DATE() + " >= datetime('now', 'localtime', 'start of day', ?)")
            args.add(dayInterval)
        }
        val query = "SELECT * FROM " + db.getTABLE_WATER() + " WHERE " + where +
            " ORDER BY " + db.getKEY_DATE() + " ASC, " + db.getKEY_ID() + " ASC"
        return CursorListHelper.queryWaterList(query, args.toTypedArray()).filter { it.amount >= threshold }
    }

    /** The format of the water table's day column (yyyy-MM-dd). */
    const val DATE_STRING_FORMAT = "yyyy-MM-dd"
}
