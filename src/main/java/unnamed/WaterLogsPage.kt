/*
 * Loads pages of drink or caffeine logs from the water table and groups logs into days for the
 * history list. loadWaterLogs and loadCaffeineLogs both build one WHERE clause in loadLogs and run
 * it twice: once for up to WATER_LOGS_PAGE_SIZE rows by descending id, once for a count, so the
 * page and its remaining total always share one filter. Passing an id as beforeId returns only
 * rows with smaller ids, so the id of one page's last row fetches the page after it. DayGrouper
 * writes each log's progress through setGoalShares before wrapping the logs in LogDay values.
 */
package unnamed

import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/** One page of logs, newest first, and how many older logs are still to load. */
class WaterLogsPage(
    val waterList: List<Water>,
    val remaining: Int,
)

/** The logs of one day in the history list: its date key (yyyy-MM-dd), its title, its logs. */
data class LogDay(
    val key: String,
    val title: String,
    val meals: List<Water>,
)

/** Groups logs by calendar day, newest day first, each day's logs newest first. */
object DayGrouper {
    fun group(logs: List<Water>): List<LogDay> {
        // Keys use Locale.US so they stay plain yyyy-MM-dd digits on any device; titles follow the
        // device language.
        val keyFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val titleFormat = SimpleDateFormat("EEEE, d MMMM yyyy", Locale.getDefault())
        val goal = ProfileSettingsRepository.instance.getEffectiveGoal()
        // groupBy keeps the order in which keys first appear, so after the descending sort days
        // come newest first; asReversed hands setGoalShares each day oldest first, and its
        // progress writes land on the same Water objects the LogDay holds.
        return logs
            .sortedByDescending { it.date }
            .groupBy { keyFormat.format(it.date) }
            .onEach { (_, meals) -> setGoalShares(meals.asReversed(), goal) }
            .map { (key, meals) -> LogDay(key, titleFormat.format(meals.first().date), meals) }
    }
}

/**
 * Gives each of a day's logs, oldest first, its row's "Daily goal": the day's total once that log
 * is in against the goal, rounded (as History's day page does).
 */
fun setGoalShares(logs: List<Water>, goal: Float) {
    var total = 0f
    for (water in logs) {
        total += water.amount
        // Example with goal 2000: logs of 500 then 700 get 25 and 60. A goal of zero or less gives
        // 0 instead of dividing by it.
        water.progress = if (goal > 0f) (total * 100f / goal).roundToInt() else 0
    }
}

const val WATER_LOGS_PAGE_SIZE = 50

/**
 * The next page of drink logs (caffeine entries excluded), newest first, optionally of one drink
 * type, older than the log with id beforeId when given.
 */
suspend fun loadWaterLogs(application: WMApplication, drinkId: String?, beforeId: Int?): WaterLogsPage =
    loadLogs(application, caffeine = false, drinkId = drinkId, beforeId = beforeId)

/** The next page of caffeine logs, newest first, older than the log with id beforeId when given. */
suspend fun loadCaffeineLogs(application: WMApplication, beforeId: Int?): WaterLogsPage =
    loadLogs(application, caffeine = true, drinkId = null, beforeId = beforeId)

private suspend fun loadLogs(application: WMApplication, caffeine: Boolean, drinkId: String?, beforeId: Int?): WaterLogsPage =
    withContext(Dispatchers.IO) {
        val db = application.getDataBaseManager()
        val where = StringBuilder("(" + db.getKEY_ISARCHIVED() + " IS NULL OR " + db.getKEY_ISARCHIVED() + " = 0)")
        val args = ArrayList<String>()
        if (caffeine) {
            where.append(" AND " + db.getKEY_CAFFEINE_VALUE() + " > 0")
        } else {
            where.append(" AND " + db.getKEY_DRINK_RECORD_TYPE() + " != 1")
        }
        if (drinkId != null) {
            where.append(" AND " + db.getKEY_DRINKTYPE() + " = ?")
            args.add(drinkId)
        }
        if (beforeId != null) {
            where.append(" AND " + db.getKEY_ID() + " < ?")
            args.add(beforeId.toString())
        }
        val base = " FROM " + db.getTABLE_WATER() + " WHERE " + where
        val page = CursorListHelper.queryWaterList(
            "SELECT *" + base + " ORDER BY " + db.getKEY_ID() + " DESC LIMIT " + WATER_LOGS_PAGE_SIZE,
            args.toTypedArray(),
        ) as List<Water>
        val total = db.readableDatabase.rawQuery("SELECT COUNT(*)" + base, args.toTypedArray()).use { cursor ->
            if (cursor.moveToFirst()) cursor.getInt(0) else 0
        }
        WaterLogsPage(page, (total - page.size).coerceAtLeast(0))
    }
