package unnamed

import androidx.compose.ui.graphics.Color
import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.DbDateFormat
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.ElectrolyteSummary
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientSummary
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import java.util.Date
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class WaterSummaryLoader(
    private val list: List<String>,
    private val application: WMApplication,
    private val period: HistoryPeriod
) {
    /**
     * Builds the summary for the days in list, whose first and last entries bound the range, so
     * list must be in ascending order. An empty list shrinks the range to the current moment.
     */
    suspend fun CoroutineScope.invoke(): HistoryYearData {
        val startTimex: Date
        val endTimex: Date
        if (list.isNotEmpty()) {
            startTimex = DateFormats.dayFormat.parse(list.first())
            endTimex = DateFormats.dayFormat.parse(list.last())
        } else {
            val now = Date()
            startTimex = now
            endTimex = now
        }

        val typeFilterAttempt = ProfileManager.filterDrinkType
        // All six queries start before any await, so they run at the same time. The awaits below
        // only collect their results.
        val chartJob = async { with(ChartDataLoader(application, startTimex, endTimex, list, period, typeFilterAttempt)) { invoke() } }
        val sumJob = async { with(WaterTotalsCoroutine(application, startTimex, endTimex, typeFilterAttempt, 1)) { invoke() } }
        val eJob = async { with(NutrientTotalSuspend(startTimex, endTimex, typeFilterAttempt, 0)) { invoke() } }
        val haJob = async { with(WaterTotalsCoroutine(application, startTimex, endTimex, typeFilterAttempt, 0)) { invoke() } }
        val hsJob = async { with(SuspendTaskLambda2(application, list, 18)) { invoke() } }
        val eclJob = async { with(NutrientTotalSuspend(startTimex, endTimex, typeFilterAttempt, 1)) { invoke() } }

        val durations = chartJob.await() as Pair<*, *>
        @Suppress("UNCHECKED_CAST")
        val entries = durations.first as ArrayList<ChartEntry>
        val numDays = (durations.second as Number).toInt()
        @Suppress("UNCHECKED_CAST")
        val waterLogs = sumJob.await() as ArrayList<Water>
        val nutrientTotal = (eJob.await() as Number).toDouble()
        val loggedDays = (haJob.await() as Number).toInt()
        var goal = (hsJob.await() as Number).toFloat()
        val electrolytes = eclJob.await() as NutrientSummary

        val totalAmount = entries.map { it.totalAmount }.sum()
        // Zero days gives an average of 0 instead of dividing by zero.
        val averageAmount = if (numDays > 0) totalAmount / numDays else 0f
        val water = waterLogs.firstOrNull()
        val drinkType = water?.getdrinkType() ?: "Water"
        val drinkName = if (water != null) {
            OtherDrinkModel.CREATOR.getDrinkNameForDisplay(water.getcupName(), application) ?: "-"
        } else {
            "-"
        }

        // Single logged drinks of the whole range, for the per-drink average
        val dataBaseManager = application.dataBaseManager
        val dayBounds = DateRangeUtils.dayBounds
        val from = DbDateFormat.toDbString(dayBounds.startOfDay(startTimex))
        val to = DbDateFormat.toDbString(dayBounds.endOfDay(endTimex))
        val builder = StringBuilder()
        builder.append("SELECT * FROM ${dataBaseManager.TABLE_WATER} ")
        builder.append("WHERE ${dataBaseManager.KEY_DATE} BETWEEN datetime('$from') AND datetime('$to') ")
        builder.append("AND ${dataBaseManager.KEY_DRINK_RECORD_TYPE} = 0 ")
        builder.append("AND (${dataBaseManager.KEY_ISARCHIVED} IS NULL OR ${dataBaseManager.KEY_ISARCHIVED} = 0)")
        if (typeFilterAttempt != null) {
            builder.append(" AND ${dataBaseManager.KEY_DRINKTYPE} = ?")
        }
        builder.append(" ORDER BY ${dataBaseManager.KEY_ID} ASC")
        val drinkLogs = WaterLogQuery.fetch(
            builder.toString(),
            if (typeFilterAttempt != null) arrayOf(typeFilterAttempt) else null
        )
        // Counts only records of type 0 that are not archived, so this average can disagree with
        // the chart totals.
        val averagePerDrink = if (drinkLogs.isNotEmpty()) {
            drinkLogs.map { it.amount }.sum() / drinkLogs.size
        } else {
            0f
        }

        val totalText = AmountFormat.format(totalAmount)
        val averageText = AmountFormat.format(averageAmount)
        val averagePerDrinkText = AmountFormat.format(averagePerDrink)

        // The negated comparison also catches a NaN goal, so it too falls back to the daily goal
        // preference.
        if (!(goal > 0f)) {
            goal = WaterPreferences.getInstance().dailyGoal().toFloat()
        }

        val maxDay = entries.maxOfOrNull { entry ->
            entry.yValue.filter { it.amount > 0f }.sumOf { it.amount.toDouble() }.toFloat()
        } ?: 0f
        val minDay = entries.minOfOrNull { entry ->
            entry.yValue.filter { it.amount < 0f }.sumOf { it.amount.toDouble() }.toFloat()
        } ?: 0f

        // Each entry's goal is the average of its logged goals, else the previous one
        val goalPoints = ArrayList<GoalPoint>()
        // Seeded from the goal after its fallback, so this loop must stay below that step. An
        // entry with no values repeats the previous entry's goal.
        var goalLine = goal
        for (entry in entries) {
            val sugAmounts = entry.yValue.map { it.sugAmount }
            if (sugAmounts.isNotEmpty()) {
                goalLine = sugAmounts.average().toFloat()
            }
            val point = GoalPoint()
            point.title = ""
            point.subtitle = ""
            point.dtString = entry.xValue.toString()
            point.goal = goalLine
            goalPoints.add(point)
        }

        // Axis bounds are padded and scaled to the selected display unit
        var maxY = max(maxDay, if (period == HistoryPeriod.YEAR) 0f else goal) + 5f
        val preferences = WaterPreferences.getInstance()
        if (preferences.isUnit(WMApplication.WaterUnit.WaterUnitMl)) {
            maxY *= WMApplication.USOZTOML
        } else if (WaterPreferences.getInstance().isUnit(WMApplication.WaterUnit.WaterUnitL)) {
            maxY *= WMApplication.USOZTOL
        } else if (WaterPreferences.getInstance().isUnit(WMApplication.WaterUnit.WaterUnitOz)) {
            maxY *= WMApplication.USOZTOOZ
        }
        // minY stays 0 unless some day has a negative net amount. As with maxY, the 5 of padding
        // is added before unit scaling.
        val lowest = min(minDay, 0f)
        var minY: Float
        if (lowest >= 0f) {
            minY = 0f
        } else {
            minY = lowest - 5f
            if (WaterPreferences.getInstance().isUnit(WMApplication.WaterUnit.WaterUnitMl)) {
                minY *= WMApplication.USOZTOML
            } else if (WaterPreferences.getInstance().isUnit(WMApplication.WaterUnit.WaterUnitL)) {
                minY *= WMApplication.USOZTOL
            } else if (WaterPreferences.getInstance().isUnit(WMApplication.WaterUnit.WaterUnitOz)) {
                minY *= WMApplication.USOZTOOZ
            }
        }

        val positiveLogs = waterLogs.filter { it.amount > 0f }
        val positiveTotal = positiveLogs.sumOf { it.amount.toDouble() }.toFloat()
        // Each percent is rounded on its own, so the shares may not add up to 100. Three logs of 8
        // give 33 each, 99 in all. A zero total makes every share 0.
        val drinkShares = positiveLogs.map { water1 ->
            val percent = if (positiveTotal > 0f) (water1.amount * 100f / positiveTotal).roundToInt() else 0
            DrinkShare(water1.amount, Color.fromHex(water1.getcupColor()), water1.getcupName(), percent)
        }

        val daysText = "$loggedDays ${application.getString(R.string.str_days)}"
        val cl = ElectrolyteSummary.from(electrolytes)

        return HistoryYearData(
            entries, goalPoints, waterLogs, ArrayList(drinkShares), totalText, averagePerDrinkText,
            drinkName, drinkType, daysText, averageText, minY, maxY, goal, nutrientTotal, electrolytes, cl
        )
    }
}
