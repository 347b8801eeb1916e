/*
 * Builds the history summary for one chart period from a list of date strings. The first and last
 * strings set the range, or the current time when the list is empty. Six async jobs then run side
 * by side: chart entries, water logs, a logged-day count, a caffeine total, the last goal and
 * nutrients. After they are awaited, one more query fetches single drinks for the per-drink
 * average. The code then derives totals, per-entry goal lines, unit-scaled axis bounds and
 * pie-chart shares, and returns them all in one HistoryYearData.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.ElectrolyteSummary
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientSummary
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class WaterSummaryLoader(
    private val list: List<String>,
    private val application: WMApplication,
    private val period: ChartPeriod
) {
    suspend fun CoroutineScope.invoke(): HistoryYearData {
        val startTimex: Date
        val endTimex: Date
        if (list.isNotEmpty()) {
            // The list is read as ordered: the first string is the start and the last is the end,
            // so a one-element list gives start equal to end. A string that doesn't match the
            // format makes parse throw.
            val dayFormat = SimpleDateFormat(DateProvider.dateUtils.getDateForamt(), Locale.US)
            startTimex = dayFormat.parse(list.first())!!
            endTimex = dayFormat.parse(list.last())!!
        } else {
            val now = Date()
            startTimex = now
            endTimex = now
        }

        // The filter is read once, so every job and the later query use the same value even if the
        // store changes meanwhile.
        val typeFilterAttempt = DrinkFilterStore.filterDrinkType
        val chartJob = async { with(ChartDataLoader(application, startTimex, endTimex, list, period, typeFilterAttempt)) { invoke() } }
        val sumJob = async(block = WaterTotalsCoroutine(application, startTimex, endTimex, typeFilterAttempt, null, 1).asScopeBlock())
        val eJob = async { HistoryQueries.caffeineTotal(application, startTimex, endTimex, typeFilterAttempt) }
        val haJob = async(block = WaterTotalsCoroutine(application, startTimex, endTimex, typeFilterAttempt, null, 0).asScopeBlock())
        val hsJob = async { HistoryQueries.lastGoal(application, startTimex, endTimex) }
        val eclJob = async { NutrientQueries.queryNutrientSummary(typeFilterAttempt, startTimex, endTimex) }

        // The jobs are awaited in this order, and a failure in any job is rethrown by its await.
        val durations = chartJob.await()
        val entries = durations.first
        val numDays = durations.second
        @Suppress("UNCHECKED_CAST")
        val waterLogs = sumJob.await() as ArrayList<Water>
        val nutrientTotal = eJob.await()
        val loggedDays = (haJob.await() as Number).toInt()
        var goal = hsJob.await()
        val electrolytes = eclJob.await()

        val totalAmount = entries.map { it.totalAmount }.sum()
        // For example, 640 over 8 days gives 80; zero days gives 0 rather than dividing by zero.
        val averageAmount = if (numDays > 0) totalAmount / numDays else 0f
        // Only the first log sets the shown drink type and name; with no logs they fall back to
        // "Water" and "-".
        val water = waterLogs.firstOrNull()
        val drinkType = water?.getdrinkType() ?: "Water"
        val drinkName = if (water != null) {
            OtherDrinkModel.CREATOR.getDrinkNameForDisplay(water.getcupName(), application)
        } else {
            "-"
        }

        // Single logged drinks of the whole range, for the per-drink average
        val dataBaseManager = application.dataBaseManager
        val dayBounds = SettingsHolder.dayBoundaries
        // The range is widened to whole days, so logs on the first and last day are included.
        val from = WaterUtils.formatDateTime(dayBounds.startOfDay(startTimex))
        val to = WaterUtils.formatDateTime(dayBounds.endOfDay(endTimex))
        val builder = StringBuilder()
        builder.append("SELECT * FROM ${dataBaseManager.getTABLE_WATER()} ")
        builder.append("WHERE ${dataBaseManager.getKEY_DATE()} BETWEEN datetime('$from') AND datetime('$to') ")
        builder.append("AND ${dataBaseManager.getKEY_DRINK_RECORD_TYPE()} = 0 ")
        builder.append("AND (${dataBaseManager.getKEY_ISARCHIVED()} IS NULL OR ${dataBaseManager.getKEY_ISARCHIVED()} = 0)")
        // The placeholder and the argument array below rest on the same null check and must stay
        // in step.
        if (typeFilterAttempt != null) {
            builder.append(" AND ${dataBaseManager.getKEY_DRINKTYPE()} = ?")
        }
        builder.append(" ORDER BY ${dataBaseManager.getKEY_ID()} ASC")
        val drinkLogs = CursorListHelper.queryWaterList(
            builder.toString(),
            if (typeFilterAttempt != null) arrayOf(typeFilterAttempt) else null
        )
        val averagePerDrink = if (drinkLogs.isNotEmpty()) {
            // A float sum divided by the count: amounts 8, 12 and 16 give 36 / 3 = 12.
            drinkLogs.map { it.amount }.sum() / drinkLogs.size
        } else {
            0f
        }

        val totalText = WaterUtils.formatWaterAmount(totalAmount)
        val averageText = WaterUtils.formatWaterAmount(averageAmount)
        val averagePerDrinkText = WaterUtils.formatWaterAmount(averagePerDrink)

        // The negated test also catches NaN, so any goal that is not positive falls back to the
        // profile's daily goal.
        if (!(goal > 0f)) {
            goal = ProfileSettingsRepository.instance.getDailyGoal().toFloat()
        }

        // For an entry with amounts 10, -3 and 5, the positive sum is 15 and the negative sum is
        // -3; with no entries both bounds are 0.
        val maxDay = entries.maxOfOrNull { entry ->
            entry.yValue.filter { it.amount > 0f }.sumOf { it.amount.toDouble() }.toFloat()
        } ?: 0f
        val minDay = entries.minOfOrNull { entry ->
            entry.yValue.filter { it.amount < 0f }.sumOf { it.amount.toDouble() }.toFloat()
        } ?: 0f

        // Each entry's goal is the average of its logged goals, else the previous one
        val goalPoints = ArrayList<GoalLine>()
        // The line starts at the resolved goal and carries over entries that have no values:
        // averages [64, 80], then [], then [72] give 72, 72, 72.
        var goalLine = goal
        for (entry in entries) {
            val sugAmounts = entry.yValue.map { it.sugAmount }
            if (sugAmounts.isNotEmpty()) {
                goalLine = sugAmounts.average().toFloat()
            }
            val point = GoalLine()
            point.title = ""
            point.subtitle = ""
            point.dtString = entry.xValue.toString()
            point.goal = goalLine
            goalPoints.add(point)
        }

        // Axis bounds are padded and scaled to the selected display unit
        var maxY = max(maxDay, if (period == ChartPeriod.YEAR) 0f else goal) + 5f
        val preferences = ProfileSettingsRepository.instance
        if (preferences.isCurrentUnit(WMApplication.WaterUnit.WaterUnitMl)) {
            maxY *= WMApplication.getUSOZTOML()
        } else if (preferences.isCurrentUnit(WMApplication.WaterUnit.WaterUnitL)) {
            maxY *= WMApplication.getUSOZTOL()
        } else if (preferences.isCurrentUnit(WMApplication.WaterUnit.WaterUnitOz)) {
            maxY *= WMApplication.getUSOZTOOZ()
        }
        val lowest = min(minDay, 0f)
        var minY: Float
        // When there are no negative sums the axis starts at 0; a minDay of -12 gives -17 before
        // scaling.
        if (lowest >= 0f) {
            minY = 0f
        } else {
            minY = lowest - 5f
            if (preferences.isCurrentUnit(WMApplication.WaterUnit.WaterUnitMl)) {
                minY *= WMApplication.getUSOZTOML()
            } else if (preferences.isCurrentUnit(WMApplication.WaterUnit.WaterUnitL)) {
                minY *= WMApplication.getUSOZTOL()
            } else if (preferences.isCurrentUnit(WMApplication.WaterUnit.WaterUnitOz)) {
                minY *= WMApplication.getUSOZTOOZ()
            }
        }

        val positiveLogs = waterLogs.filter { it.amount > 0f }
        val positiveTotal = positiveLogs.sumOf { it.amount.toDouble() }.toFloat()
        val drinkShares = positiveLogs.map { water1 ->
            val percent = if (positiveTotal > 0f) (water1.amount * 100f / positiveTotal).roundToInt() else 0
            PieChartSegment(water1.amount, Color.replaceColor(water1.getcupColor()), water1.getcupName(), percent)
        }

        // With a count of 5 this is "5" followed by the localized word for days.
        val daysText = "$loggedDays ${application.getString(StringResourceIds.str_days)}"
        val cl = ElectrolyteSummary.from(electrolytes)

        // The constructor arguments are positional, so their order must match HistoryYearData; the
        // shares are copied into an ArrayList.
        return HistoryYearData(
            entries, goalPoints, waterLogs, ArrayList(drinkShares), totalText, averagePerDrinkText,
            drinkName, drinkType, daysText, averageText, minY, maxY, goal, nutrientTotal, electrolytes, cl
        )
    }
}

/** The Java coroutine body as the suspend block async takes (it is a SuspendLambda of arity 2). */
@Suppress("UNCHECKED_CAST")
private fun WaterTotalsCoroutine.asScopeBlock(): suspend CoroutineScope.() -> Any? =
    this as suspend CoroutineScope.() -> Any?
