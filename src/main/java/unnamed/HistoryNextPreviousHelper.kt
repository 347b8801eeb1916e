/*
 * Builds the chart header for the shown period from ChartViewModel: a title, and whether the next
 * button shows. The week dates, the month date and the selected year are collected as state, so
 * the header recomposes when the view model moves to another period. monthDateArray and
 * yearDateArray are plain reads that trigger nothing on their own. Dates are parsed with
 * parseDateOrNow and formatted in US English.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.ralvotia.waterminder.common.util.WaterUtils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Title and next-button state of the history chart's header for the shown week, month or year.
 * (Kotlin form of the decompiled composable, which Kotlin callers could not call.)
 */
object HistoryNextPreviousHelper {

    @Composable
    fun getHeaderUiState(period: ChartPeriod, viewModel: ChartViewModel): HeaderUiState {
        val dateUtils = DateProvider.dateUtils
        return when (period) {
            ChartPeriod.WEEK -> {
                val datesList = viewModel.weekDateArray.collectAsState().value
                // For example "2024, Mar 04-10"; empty until the week's seven dates are known.
                var weekText = ""
                // With fewer than seven dates the title stays empty; only the first and the
                // seventh date are used.
                if (datesList.size >= 7) {
                    val startDate = dateUtils.parseDateOrNow(datesList[0])
                    val endDate = dateUtils.parseDateOrNow(datesList[6])
                    val startLabel = SimpleDateFormat("MMM", Locale.US).format(startDate)
                    val dayLabel = SimpleDateFormat("dd", Locale.US).format(startDate)
                    val endDay = SimpleDateFormat("dd", Locale.US).format(endDate)
                    // The year comes from the week's last day, so a week from 30 Dec 2024 to 5 Jan
                    // 2025 reads "2025, Dec 30-05".
                    val year = SimpleDateFormat("yyyy", Locale.US).format(endDate)
                    weekText = "$year, $startLabel $dayLabel-$endDay"
                }
                // Next is hidden while the shown week contains today.
                HeaderUiState(weekText, !datesList.contains(dateUtils.currentDate))
            }
            ChartPeriod.MONTH -> {
                val selectedMonthDate = dateUtils.parseDateOrNow(viewModel.monthDate.collectAsState().value)
                val monthText = SimpleDateFormat("MMM", Locale.US).format(selectedMonthDate)
                val yearLabel = SimpleDateFormat("yyyy", Locale.US).format(selectedMonthDate)
                // The title reads like "Mar, 2024", and next is hidden while the month's dates
                // contain today.
                HeaderUiState("$monthText, $yearLabel", !viewModel.monthDateArray.contains(dateUtils.currentDate))
            }
            ChartPeriod.YEAR -> {
                val selectedYearDate = viewModel.yearDate.collectAsState().value
                val yearOptions = viewModel.yearDateArray
                val yearField = WaterUtils.instance.getYEAR()
                // Only the year part of the first year option is compared with today's. For
                // example, in 2024, options starting with 2023 show next.
                val currentYearNumber = dateUtils.getDatePart(yearField, dateUtils.currentDate)
                // Next is shown unless the shown year is the current one (an empty list counts as
                // an older year).
                val hasNewerYears = yearOptions.isEmpty() ||
                    dateUtils.getDatePart(yearField, yearOptions[0]) != currentYearNumber
                val yearText = SimpleDateFormat("yyyy", Locale.US).format(dateUtils.parseDateOrNow(selectedYearDate))
                HeaderUiState(yearText, hasNewerYears)
            }
        }
    }
}
