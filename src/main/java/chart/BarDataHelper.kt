package chart

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WMApplication.WaterUnit
import uimodel.BarItem
import uimodel.HistoryItem
import unnamed.ProfileSettingsRepository
import unnamed.WaterLogDao
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** The watch's history chart: the last seven days' totals against the daily goal. */
object BarDataHelper {
    private const val DAYS = 7

    /** The seven days up to now, oldest first, each at its last second (the last day: now itself). */
    fun dates(now: Date = Date()): List<Date> {
        return (DAYS - 1 downTo 0).map { back ->
            if (back == 0) {
                now
            } else {
                val calendar = Calendar.getInstance()
                calendar.time = now
                calendar.add(Calendar.DAY_OF_YEAR, -back)
                calendar.set(Calendar.HOUR_OF_DAY, 23)
                calendar.set(Calendar.MINUTE, 59)
                calendar.set(Calendar.SECOND, 59)
                calendar.time
            }
        }
    }

    /** The first and the last day. */
    fun range(dates: List<Date>): Pair<Date, Date> = Pair(dates.first(), dates.last())

    /** Short weekday names, e.g. "Mon". */
    fun labels(dates: List<Date>): List<String> {
        val format = SimpleDateFormat("EEE", Locale.getDefault())
        return dates.map { format.format(it) }
    }

    /** Each day's total from startDate to endDate in the profile's unit, and the largest of them. */
    fun barData(app: WMApplication, startDate: Date, endDate: Date, labels: List<String>): Pair<ArrayList<HistoryItem>, Float> {
        val items = ArrayList<HistoryItem>()
        dates(endDate).filter { !it.before(startDate) && !it.after(endDate) }.forEachIndexed { index, date ->
            items.add(HistoryItem(date, labels.getOrElse(index) { "" }, toProfileUnit(WaterLogDao.getDailyTotal(date))))
        }
        return Pair(items, items.maxOfOrNull { it.amount } ?: 0f)
    }

    /** The bars, each marked when it met the goal, and the chart's top: the goal or the largest day. */
    fun goalData(app: WMApplication, endDay: String, items: List<HistoryItem>): Pair<ArrayList<BarItem>, Float> {
        val goal = app.getDailyGoal()
        val bars = ArrayList(items.map { BarItem(it.label, it.amount, goal > 0f && it.amount >= goal) })
        return Pair(bars, maxOf(goal, items.maxOfOrNull { it.amount } ?: 0f))
    }

    private fun toProfileUnit(usOz: Float): Float {
        val repository = ProfileSettingsRepository.instance
        return when {
            repository.isCurrentUnit(WaterUnit.WaterUnitMl) -> usOz * WMApplication.getUSOZTOML()
            repository.isCurrentUnit(WaterUnit.WaterUnitOz) -> usOz * WMApplication.getUSOZTOOZ()
            repository.isCurrentUnit(WaterUnit.WaterUnitL) -> usOz * WMApplication.getUSOZTOL()
            else -> usOz
        }
    }
}
