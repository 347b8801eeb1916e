/*
 * Keeps the week, month and year water history charts for a Compose screen, each period with its
 * own calendar, list of date strings and cached HistoryYearData flow. loadTab first shows a
 * period's cached data, then buildChartData rebuilds it on the IO dispatcher through
 * WaterSummaryLoader and writes the result into that period's flow and into the shared
 * stackBarData, pieChartSegmentList and selectedPiePos. updatePreviousNextViewModelVariable moves
 * a period's calendar and reloads it through restartLoad, which cancels the running load so only
 * the latest load writes the shared state. The week chart is loaded once when the view model is
 * created.
 */
package unnamed

import android.view.View
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.viewModelScope
import kotlin.math.atan2
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashSet
import java.util.Locale

class ChartViewModel : BaseViewModel() {

    /**
     * Set by loadTab: true only when a swipe reaches a tab for the first time, false for every
     * other load.
     */
    var graphAnimate = false
    /**
     * Records whether the latest loadTab call came from a swipe.
     */
    var tabChanged = false
    /**
     * The load started by restartLoad, cancelled before the next one starts so loads of different
     * periods cannot overwrite the shared chart state out of order.
     */
    private var chartJob: Job? = null

    val appData: WMApplication = WMApplication.getInstatnce()
    var weekCalendar: Calendar = Calendar.getInstance()
    private val monthCalendar: Calendar = Calendar.getInstance()
    private val yearCalendar: Calendar = Calendar.getInstance()
    val loading = mutableStateOf(false)

    val weekDateArray: MutableStateFlow<ArrayList<String>>

    val historyWeekDataObj: MutableStateFlow<HistoryYearData>

    // MARK: Month
    val monthDate: MutableStateFlow<String>
    var monthDateArray: ArrayList<String>
    val historyMonthDataObj: MutableStateFlow<HistoryYearData>

    // MARK: Yearly
    val yearDate: MutableStateFlow<String>
    var yearDateArray: ArrayList<String>
    val historyYearDataObj: MutableStateFlow<HistoryYearData>

    init {
        val dateUtils = DateProvider.dateUtils

        // --- Weekly ---
        val weekStartIndex = AppPreferences.instance.weekStartIndex

        // firstDayOfWeek is set before DAY_OF_WEEK so that the day is picked inside the week
        // counted from the preferred start day, leaving the calendar on that week's first day.
        weekCalendar.firstDayOfWeek = weekStartIndex
        weekCalendar.set(Calendar.DAY_OF_WEEK, weekStartIndex)

        // getWeekDates advances the calendar it is given; a copy keeps weekCalendar on the week's
        // first day for updatePreviousNextViewModelVariable.
        weekDateArray = MutableStateFlow(dateUtils.getWeekDates(weekCalendar.clone() as Calendar))

        historyWeekDataObj = MutableStateFlow(HistoryYearData())

        // --- Monthly ---
        monthCalendar[Calendar.MONTH] = Calendar.FEBRUARY
        monthCalendar.time = Date()

        monthDate = MutableStateFlow(SimpleDateFormat(dateUtils.dateForamt, Locale.US).format(monthCalendar.time))

        // Starts with the days of the current month; updatePreviousNextViewModelVariable later
        // rebuilds it from monthDate.
        monthDateArray = dateUtils.getDaysInMonth(dateUtils.currentDate)
        historyMonthDataObj = MutableStateFlow(HistoryYearData())

        // --- Yearly ---
        yearCalendar[Calendar.YEAR] = Calendar.FEBRUARY
        yearCalendar.time = Date()

        yearDate = MutableStateFlow(SimpleDateFormat(dateUtils.dateForamt, Locale.US).format(yearCalendar.time))

        // Starts with the months of the current year; updatePreviousNextViewModelVariable later
        // rebuilds it from yearDate.
        yearDateArray = dateUtils.getYearMonths(dateUtils.currentDate)
        historyYearDataObj = MutableStateFlow(HistoryYearData())
    }

    /**
     * The pie segments, bars and selected index are shared by all three tabs and hold whichever
     * period was written last.
     */
    val pieChartSegmentList: MutableState<List<PieChartSegment>> = mutableStateOf(ArrayList())
    val selectedPiePos: MutableIntState = mutableIntStateOf(0)

    var stackBarData: MutableStateFlow<ArrayList<ChartPoint>> = MutableStateFlow(ArrayList())

    /**
     * Tabs whose chart has finished building at least once; loadTab adds a tab only after
     * buildChartData returns.
     */
    private val visitedTabs = LinkedHashSet<ChartPeriod>()

    /** Forgets which tabs were shown, so each animates again on its next visit. */
    fun clearVisitedTabs() = visitedTabs.clear()
    private val chartEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val statsMode = mutableStateOf(
        AppPreferences.isFeatureLocked(ProductId.DETAILED_STATS)
    )

    /**
     * Whether the detailed stats are unlocked for this user (the purchase check of
     * DETAILED_STATS); HistoryFragment refreshes it with the ad area.
     */
    val isPremiumUser: MutableState<Boolean>
        get() = statsMode

    init {
        WaterUtils.instance

        // The first week load is not a swipe, so it never animates, and it marks the week as
        // visited.
        viewModelScope.launch { loadTab(ChartPeriod.WEEK, false) }
    }

    /**
     * Shows the period's cached data at once, then rebuilds it. Only the animated path sets
     * loading and waits 300 ms; buildChartData clears loading. A load cancelled during the delay
     * or the build leaves the tab unvisited, so the next swipe to it animates again.
     */
    private suspend fun loadTab(tab: ChartPeriod, isSwipe: Boolean) {
        tabChanged = isSwipe
        val data = when (tab) {
            ChartPeriod.WEEK -> historyWeekDataObj.value
            ChartPeriod.MONTH -> historyMonthDataObj.value
            ChartPeriod.YEAR -> historyYearDataObj.value
        }
        stackBarData.value = data.barDataList
        pieChartSegmentList.value = data.pieChartSegmentList
        // An index that no longer fits the new list is reset, e.g. 4 with three segments becomes
        // 0.
        selectedPiePos.intValue = selectedPiePos.intValue.clampIndex(data.pieChartSegmentList)
        val firstVisit = !visitedTabs.contains(tab)
        // only animate when the tab is swiped to for the first time
        val animate = isSwipe && firstVisit
        if (animate) {
            loading.value = true
            graphAnimate = true
            delay(300)
        } else {
            graphAnimate = false
        }
        val dateArray = when (tab) {
            ChartPeriod.WEEK -> weekDateArray.value
            ChartPeriod.MONTH -> monthDateArray
            ChartPeriod.YEAR -> yearDateArray
        }
        buildChartData(dateArray, tab)
        visitedTabs.add(tab)
    }

    /**
     * Keeps the receiver when it is a valid index of the list, else 0; an empty list always gives
     * 0.
     */
    private fun Int.clampIndex(list: List<*>): Int =
        if (list.isNotEmpty() && (this in list.indices)) this else 0


    /**
     * Moves the period's calendar one week, month or year back or forward, rebuilds that period's
     * dates and reloads its chart.
     */
    fun updatePreviousNextViewModelVariable(view: View, period: ChartPeriod, direction: NEXT_PREVIOUS) {
        performHapticClick(view)
        // NEXT moves one unit forward, every other direction one unit back.
        val step = if (direction == NEXT_PREVIOUS.NEXT) 1 else -1
        val dateUtils = DateProvider.dateUtils
        when (period) {
            ChartPeriod.WEEK -> {
                weekCalendar.add(Calendar.WEEK_OF_YEAR, step)
                weekDateArray.value = dateUtils.getWeekDates(weekCalendar.clone() as Calendar)
            }
            ChartPeriod.MONTH -> {
                monthCalendar.add(Calendar.MONTH, step)
                // The formatted date is fed back to getDaysInMonth, so the day list follows the
                // moved month.
                monthDate.value = dateUtils.formatDate(dateUtils.dateForamt, monthCalendar.time)
                monthDateArray = dateUtils.getDaysInMonth(monthDate.value)
            }
            ChartPeriod.YEAR -> {
                yearCalendar.add(Calendar.YEAR, step)
                yearDate.value = dateUtils.formatDate(dateUtils.dateForamt, yearCalendar.time)
                yearDateArray = dateUtils.getYearMonths(yearDate.value)
            }
        }
        // Arrow moves pass isSwipe false, so they never animate.
        restartLoad(period, false)
    }

    fun restartLoad(period: ChartPeriod, isSwipe: Boolean) {
        chartJob?.cancel()
        chartJob = viewModelScope.launch { loadTab(period, isSwipe) }
    }


    /** The period's chart, totals and insights for the dates of [dateArray] (see WaterSummaryLoader). */
    private suspend fun buildInitialChartData(dateArray: ArrayList<String>, range: ChartPeriod): HistoryYearData =
        coroutineScope { with(WaterSummaryLoader(dateArray, appData, range)) { invoke() } }

    /**
     * The loader runs on the IO dispatcher; the result is then written on the caller's context,
     * first into the period's cache so a later loadTab can show it at once.
     */
    private suspend fun buildChartData(
        dateArray: ArrayList<String>, range: ChartPeriod
    ) {
        val data =
            withContext(Dispatchers.IO) { buildInitialChartData(dateArray, range) }

        when (range){
            ChartPeriod.WEEK ->historyWeekDataObj.value=data
            ChartPeriod.MONTH ->historyMonthDataObj.value=data
            ChartPeriod.YEAR ->historyYearDataObj.value=data
        }
        stackBarData.value = data.barDataList
        pieChartSegmentList.value = data.pieChartSegmentList
        // preserve currently selected legend index if valid
        selectedPiePos.intValue = selectedPiePos.intValue.clampIndex(data.pieChartSegmentList)
        loading.value = false
    }

    /**
     * Selects the pie segment under a tap. fromCenter is the tap's offset from the chart centre;
     * angles are the segments' sweeps in degrees, drawn clockwise from 3 o'clock.
     */
    fun onTap(angles: List<Float>, fromCenter: Offset) {
        // atan2(y, x) returns -180 to 180 degrees; with screen y pointing down it grows clockwise
        // from 3 o'clock. A tap at (0, 10) gives 90, straight below the centre; a tap at (-10,
        // -10) gives -135, shifted to 225.
        var angle = Math.toDegrees(atan2(fromCenter.y.toDouble(), fromCenter.x.toDouble())).toFloat()
        if (angle < 0f) angle += 360f
        var start = 0f
        angles.forEachIndexed { index, sweep ->
            if (angle >= start && angle < start + sweep) {
                selectedPiePos.intValue = index
                return
            }
            start += sweep
        }
    }
}
