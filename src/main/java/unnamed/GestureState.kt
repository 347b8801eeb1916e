/*
 * Feeds the history day page. GestureState holds the selected day and a refresh trigger. Every
 * change of either runs HistoryDayLoader on the IO dispatcher and publishes the resulting
 * DailyWaterSummary. HistoryDayLoader reads the day's unarchived logs from the water table and
 * splits out the drink and caffeine lists. It walks the drinks in time order to build the
 * cumulative line and level points, and sums nutrients when tracking is on. Until the first load
 * finishes, the page sees an empty summary dated now that carries only the goal.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.ElectrolyteSummary
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.LoggedNutrientsPayload
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientSummary
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderSettingModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * View model of the history day page (HistoryFragment's historyDayViewModel). The selected day is
 * a date string in DateProvider's pattern; each change of it, and each emit into [collector]
 * (a refresh request), reloads the day's summary into [historyDayDataObj].
 */
class GestureState : BaseViewModel() {

    /**
     * Starts at today's date string; a later string that fails to parse falls back to the current
     * date in load.
     */
    @JvmField
    val daySelectedDateNew: MutableStateFlow<String> = MutableStateFlow(DateProvider.dateUtils.getCurrentDate())

    /** The selected day under the name the next/previous day arrows use. */
    @JvmField
    val flow: MutableStateFlow<String> = daySelectedDateNew

    /** Refresh requests: each emit reloads the selected day. */
    @JvmField
    val collector = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Vertical scrolling of the day page; off while a chart is being touched. */
    @JvmField
    val isScrollEnabled = MutableStateFlow(true)

    /** The chart's touch handler sets the scroll flag back on under this name. */
    @JvmField
    val stateLiveData: MutableStateFlow<Boolean> = isScrollEnabled

    /**
     * Holds an empty summary until the first load started in init replaces it.
     */
    @JvmField
    val historyDayDataObj = MutableStateFlow(HistoryDayLoader.empty(Date()))

    init {
        // Runs for the view model's lifetime; viewModelScope cancels the collection when the view
        // model is cleared.
        viewModelScope.launch {
            // combine waits until both flows have emitted, and onStart supplies the first refresh
            // so the day loads at once. Only the day is passed on, and each new date or request
            // triggers a full reload.
            combine(daySelectedDateNew, collector.onStart { emit(Unit) }) { day, _ -> day }
                .collect { day ->
                    historyDayDataObj.value = withContext(Dispatchers.IO) { HistoryDayLoader.load(day) }
                }
        }
    }

    /**
     * Returns the same flow object as daySelectedDateNew and flow, so a write through any of the
     * three selects the day.
     */
    fun getDaySelectedDateNew(): MutableStateFlow<String> = daySelectedDateNew

    /** Reloads the selected day now (after a log was added, edited, deleted or synced). */
    fun getDaySyncDataNow() {
        // tryEmit never suspends. While the one-slot buffer is full, a further request is dropped
        // instead of queued.
        collector.tryEmit(Unit)
    }
}

/**
 * Builds a day's [DailyWaterSummary] from the water table: the drink logs of the logical day
 * (day start from the settings), the cumulative intake line, the water level points, the
 * caffeine logs and the nutrient totals.
 */
object HistoryDayLoader {

    /**
     * Used before any load. The goal fills the goal and axis slots, the totals are zero and every
     * list is empty.
     */
    fun empty(date: Date): DailyWaterSummary {
        val goal = ProfileSettingsRepository.instance.getEffectiveGoal()
        val nutrients = NutrientSummary()
        return DailyWaterSummary(ArrayList<Water>(), goal, 0f, 0f, goal, ArrayList<DrinkEntryHelper>(),
            ArrayList<WaterLevelEntry>(), goal, ArrayList<Water>(), date, nutrients, ElectrolyteSummary.from(nutrients))
    }

    fun load(day: String): DailyWaterSummary {
        // A day string that does not parse in the date pattern, or that parses to null, falls back
        // to the current moment.
        val date = try {
            SimpleDateFormat(DateProvider.dateUtils.getDateForamt(), Locale.US).parse(day) ?: Date()
        } catch (e: Exception) {
            Date()
        }
        val logs = dayLogs(date)
        // Drink logs (record type 0) of the filter chip's drink type (all when none is chosen),
        // newest first, as the log list shows them.
        val filter = DrinkFilterStore.filterDrinkType
        val waterList = ArrayList(logs.filter { it.drinkRecordType == 0 && (filter == null || it.getdrinkType() == filter) }
            .sortedByDescending { it.date })
        // Caffeine logs are all of the day's logs with caffeine above zero, whatever their record
        // type, and they ignore the drink filter.
        val caffeineList = ArrayList(logs.filter { it.caffeineValue > 0.0 }.sortedByDescending { it.date })
        val goal = ProfileSettingsRepository.instance.getEffectiveGoal()

        val lineGraphList = ArrayList<DrinkEntryHelper>()
        val levelList = ArrayList<WaterLevelEntry>()
        var total = 0f
        val calendar = Calendar.getInstance()
        // Walks the filtered drinks oldest first, so total is the running intake and index numbers
        // the points in time order. waterList itself stays newest first.
        for ((index, water) in waterList.sortedBy { it.date }.withIndex()) {
            total += water.amount
            calendar.time = water.date
            val hours = calendar.get(Calendar.HOUR_OF_DAY)
            val min = calendar.get(Calendar.MINUTE)
            // The x value is the clock time in hours: a log at 14:30 gives 14 + 30/60 = 14.5.
            val entry = DrinkEntryHelper(hours + min / 60f, water.amount, total, water.date)
            entry.index = index
            lineGraphList.add(entry)
            // Example: a total of 48 against a goal of 64 gives round(75.0) = 75. A goal of zero
            // or less gives 0 instead of dividing by it.
            val percentage = if (goal > 0f) (total * 100f / goal).roundToInt() else 0
            // the log row's "Daily goal" ring: the day's share of the goal once this log is in
            water.progress = percentage
            levelList.add(WaterLevelEntry(hours, min, percentage, total, water.date))
        }
        // The axis runs from 0 to the larger of goal and total, rounded up to a whole hundred.
        val top = maxOf(goal, total)
        // Example: a goal of 64 and a total of 130 make top 130, so the axis ends at ceil(1.3) *
        // 100 = 200. When both are zero, the axis ends at 100.
        val maxCount = if (top > 0f) ceil(top / 100f) * 100f else 100f

        val nutrients = nutrientSummary(waterList)
        return DailyWaterSummary(waterList, goal, total, 0f, maxCount, lineGraphList, levelList, goal,
            caffeineList, date, nutrients, ElectrolyteSummary.from(nutrients))
    }

    /** Every unarchived log of the logical day holding [date], oldest first. */
    private fun dayLogs(date: Date): ArrayList<Water> {
        val db = WMApplication.getInstatnce().getDataBaseManager()
        val boundaries = SettingsHolder.dayBoundaries
        // The bounds come from the settings' day boundaries rather than calendar midnight. They
        // are passed as query arguments in the stored date-time format.
        val start = WaterUtils.formatDateTime(boundaries.getStartOfDay(date))
        val end = WaterUtils.formatDateTime(boundaries.getEndOfDay(date))
        // BETWEEN includes both bounds, and a null archive flag counts as unarchived. Ordering by
        // id after date keeps logs with the same time in a fixed order.
        val query = "SELECT * FROM " + db.getTABLE_WATER() +
            " WHERE " + db.getKEY_DATE() + " BETWEEN datetime(?) AND datetime(?)" +
            " AND (" + db.getKEY_ISARCHIVED() + " IS NULL OR " + db.getKEY_ISARCHIVED() + " = 0)" +
            " ORDER BY " + db.getKEY_DATE() + " ASC, " + db.getKEY_ID() + " ASC"
        return CursorListHelper.queryWaterList(query, arrayOf(start, end))
    }

    /**
     * Sums the nutrients logged with the day's drinks. Only for full access with nutrient tracking
     * on (as the log row's nutrient sheet); otherwise empty.
     */
    private fun nutrientSummary(logs: List<Water>): NutrientSummary {
        // Returns an empty summary unless isFeatureLocked(null) is true.
        if (!AppPreferences.isFeatureLocked(null)) return NutrientSummary()
        val settings = try {
            val json = ProfileSettingsRepository.getInstance().getOtherSettingsJson()
            // Empty settings JSON, or JSON that fails to convert, leaves settings null and so
            // gives an empty summary.
            if (json.isEmpty()) null else ReminderSettingModel.convertJsonToObj(json)
        } catch (e: Exception) {
            null
        }
        if (settings == null || !settings.isNutrientTracking()) return NutrientSummary()
        // LinkedHashMap keeps the nutrients in the order they are first met across the logs.
        val totals = LinkedHashMap<Nutrient, Double>()
        for (water in logs) {
            // Logs whose nutrient payload gives null are skipped. Only positive amounts are added,
            // so a nutrient never logged has no entry.
            val payload = LoggedNutrientsPayload.fromJsonString(water.nutrients) ?: continue
            for (nutrient in Nutrient.values()) {
                val amount = payload.amountFor(nutrient)
                if (amount > 0.0) totals[nutrient] = (totals[nutrient] ?: 0.0) + amount
            }
        }
        return NutrientSummary(totals)
    }
}
