/*
 * Builds a bordered card that shows one day of water intake: a header row for stepping between
 * days, the day's total amount, a chart area that stacks native MPAndroidChart line charts through
 * AndroidView, and a row of hour labels. LineChartSectionView puts ChartNextPreviousView above
 * LineChartView. The selected date comes from GestureState's daySelectedDateNew flow into the
 * header, and each arrow click runs a TextTransformAction with a direction code. The
 * DailyWaterSummary supplies the total, the y range, the goal line and the points. The chart views
 * are created once by remembered factories and refreshed through update callbacks that are keyed
 * on the summary.
 */
package unnamed

import android.text.format.DateFormat
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.activity.MainActivity
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

// Rounded card holding the day navigation header and the day chart
@Composable
fun LineChartSectionView(
    activity: MainActivity,
    application: WMApplication,
    sharedDataViewModel: GestureState,
    dailySummary: DailyWaterSummary,
    currentUnit: Color,
    isDay: Boolean,
    deviceOrientation: DeviceOrientation,
    view: View,
    chartHeight: Dp? = null
) {
    Surface(
        modifier = Modifier.wrapContentHeight().fillMaxWidth(),
        shape = RoundedCornerShape(cellCornerRadius),
        color = colorResource(R.color.row_background),
        border = BorderStroke(1.dp, colorResource(R.color.premium_normal_bg_color))
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            ChartNextPreviousView(application, sharedDataViewModel, view, currentUnit)
            // Only the header receives the View. Passing a null chartHeight lets LineChartView
            // pick its own default height.
            LineChartView(activity, application, dailySummary, currentUnit, isDay, deviceOrientation, sharedDataViewModel, chartHeight)
        }
    }
}

// Previous / next day buttons around the animated date header
@Composable
private fun ChartNextPreviousView(
    application: WMApplication,
    sharedDataViewModel: GestureState,
    view: View,
    currentUnit: Color
) {
    // collectAsState recomposes the header every time the selected date is emitted.
    val daySelectedDateNew by sharedDataViewModel.daySelectedDateNew.collectAsState()
    // Keyed on the date, so the label is formatted again only when the date changes, not on every
    // recomposition.
    val headerText = remember(daySelectedDateNew) { AppUtils2.formatDateLabel(daySelectedDateNew, application) }
    // Next is disabled only while the selected date equals DateProvider.getCurrentDate(). Previous
    // is always enabled.
    val isForwardEnabled = daySelectedDateNew != DateProvider.getCurrentDate()

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp)
            .padding(top = 10.dp, bottom = 10.dp), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically
    ) {
        NextPreviousIconButton(
            imageVector = painterResource(R.drawable.arrow_left_circle),
            // 1 = previous day
            onClick = remember(view, sharedDataViewModel) { { TextTransformAction(view, sharedDataViewModel, 1).invoke(); Unit } },
            contentDescription = "Previous Day",
            enabled = true,
            iconColor = currentUnit
        )

        // The animation runs only when the label string changes. The new label slides up in while
        // the old one slides up out. weight(1f) gives the label all the space left between the two
        // buttons.
        AnimatedContent(
            targetState = headerText,
            modifier = Modifier.weight(1f).fillMaxWidth(),
            transitionSpec = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Up) togetherWith slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Up) },
            label = "HeaderTextAnimation"
        ){targetState ->
            ComposeTextView(
                s = targetState,
                maxLines = 1,
                baseFontSize = 15,
                typeface = application.loadFont(R.font.rounded_semi_bold),
                color = colorResource(R.color.dark_grey_text),
                textAlign = TextAlign.Center
            )
        }

        NextPreviousIconButton(
            imageVector = painterResource(R.drawable.arrow_right_circle),
            // 0 = next day
            onClick = remember(view, sharedDataViewModel) { { TextTransformAction(view, sharedDataViewModel, 0).invoke(); Unit } },
            contentDescription = "Next Day",
            enabled = isForwardEnabled,
            iconColor = currentUnit
        )
    }

}

// Total drinks + water level chart + day chart + X axis labels
@Composable
private fun LineChartView(
    activity: PremiumActions,
    application: WMApplication,
    dailySummary: DailyWaterSummary,
    currentUnit: Color,
    isDay: Boolean,
    deviceOrientation: DeviceOrientation,
    sharedDataViewModel: GestureState,
    chartHeight2: Dp?
) {

    // The height is chosen in order. A passed height always wins, then the day case gives 210.dp,
    // then portrait gives 240.dp and any other orientation 230.dp. For example, with no height
    // passed, isDay false and landscape, the result is 230.dp.
    val chartHeight = if (chartHeight2 != null) {
        chartHeight2
    } else if (isDay) {
        210.dp
    } else if (deviceOrientation == DeviceOrientation.DEVICE_ORIENTATION_PORTRAIT) {
        240.dp
    } else {
        230.dp
    }


    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Total view
        val dataInMl = dailySummary.totalDrink
        // The ml setting shows "ml" below 999 and "L" from 999 up, so a total of 1200 gets "L".
        // The L setting always shows "L", and any other unit shows "oz". The number itself is
        // dataInMl formatted as is.
        val isMl = ProfileSettingsRepository.instance.isCurrentUnit(WMApplication.WaterUnit.WaterUnitMl)
        val unit = if(isMl){ if(dataInMl >= 999f) "L" else "ml"} else if(ProfileSettingsRepository.instance.isCurrentUnit(WMApplication.WaterUnit.WaterUnitL)) "L" else "oz"
        // Keyed on amount and unit, so the string is rebuilt only when one of them changes.
        val amountText = remember(dataInMl, unit) { "${AmountFormatter.formatAmount(dataInMl.toDouble(), false)} ${unit}" }
        TotalView(stringResource(R.string.str_total), amountText,application,currentUnit)

        // Water level chart + day chart
        Box(modifier = Modifier.fillMaxWidth().height(chartHeight-10.dp), contentAlignment = Alignment.TopStart) {
            // The water level chart is added only when its list has points. Because it comes first
            // in the TopStart Box, the day chart added after it overlaps and draws on top of it.
            if (dailySummary.waterLevelChartList.isNotEmpty()) {

                // The factories are remembered so AndroidView does not rebuild the native chart
                // views. The update callbacks are re-keyed on dailySummary so a new summary is
                // pushed into the existing views.
                // The water level chart only draws under the day chart: no right axis, no touch.
                val waterLevelChartFactory = remember(activity) { { context: Context -> LineChart(context).apply { axisRight.isEnabled = false; setTouchEnabled(false) } } }
                val waterLevelChartCallback = remember(dailySummary, activity) { SwitchCallback(24, dailySummary, activity) }
                AndroidView(
                    factory = waterLevelChartFactory, modifier = Modifier.height(chartHeight).fillMaxWidth().padding(5.dp), update = { chart -> waterLevelChartCallback(chart) })
            }

            // ChartCallback builds the day chart view once per activity and view model pair. The
            // factory below casts its result to LineChart, and that cast throws if another view
            // type comes back.
            val chartFactoryFactory = remember(activity,sharedDataViewModel) { ChartCallback(activity,sharedDataViewModel) }
            // One point per line graph item (its time in hours as x, its increamentamount as y) and
            // a goal line in the theme's primary colour.
            val chartCallbackCallback = remember(dailySummary,activity,application,sharedDataViewModel) { { chart: LineChart ->
                val array = activity.obtainStyledAttributes(TypedValue().data, intArrayOf(R.attr.colorPrimary))
                // getColor falls back to 0 when the attribute does not resolve. recycle must come
                // after the read, because it releases the TypedArray.
                val primaryColor = array.getColor(0, 0)
                array.recycle()
                // The x axis is fixed to 0..24 with a step of 1 so that hour values line up across
                // the day, but it is hidden. The hour labels are drawn by the Compose row below
                // instead.
                chart.xAxis.apply { setDrawGridLines(false); setDrawAxisLine(false); position = XAxis.XAxisPosition.BOTTOM; granularity = 1f
                    setAxisMinimum(0f); setAxisMaximum(24f); setLabelCount(24); isEnabled = false }
                // removeAllLimitLines runs before addLimitLine, so repeated update passes replace
                // the goal line instead of stacking a new one each time.
                chart.axisLeft.apply { setLabelCount(3); setDrawAxisLine(false); removeAllLimitLines(); textSize = 13f
                    typeface = application.loadFont(R.font.rounded_regular); setDrawGridLines(false); gridLineWidth = 1f
                    // The y range comes from the summary's min and max rather than being
                    // auto-scaled, so the scale is set by the summary for each day.
                    setAxisMaximum(dailySummary.maxCount); setAxisMinimum(dailySummary.minCount); isEnabled = true
                    valueFormatter = WholeNumberFormatter()
                    // The goal line sits at goalValue with an empty label and uses the same
                    // primary colour as the data line.
                    addLimitLine(LimitLine(dailySummary.goalValue, "").apply { lineWidth = 2f; lineColor = primaryColor }) }
                val dataSet = LineDataSet(ArrayList(dailySummary.lineGraphList.map { Entry(it.time, it.increamentamount) }), "").apply {
                    mode = LineDataSet.Mode.LINEAR; lineWidth = 2.5f; setDrawIcons(false); color = primaryColor; circleColor = primaryColor
                    circleRadius = 3f; setDrawCircleHole(false); setDrawValues(false); setDrawHighlightIndicators(false); setDrawFilled(false) }
                // Setting new data replaces the previous data set. invalidate then forces a redraw
                // with the new points and axis settings.
                chart.data = LineData(dataSet)
                chart.invalidate() } }
            AndroidView(
                factory = { chartFactoryFactory(it) as LineChart }, modifier = Modifier.height(chartHeight).fillMaxWidth().padding(5.dp), update = chartCallbackCallback)
        }

        // X axis labels
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 40.dp, end = 20.dp)
                .offset(y = (-15).dp),
            horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top
        ) {
            // The labels are built from the current time passed through DateUtils2.startOfDay, not
            // from the selected day, so they do not change when the user moves between days.
            val now = DateUtils2.startOfDay(Date())
            // The pattern follows the device's 24-hour setting. For a midnight start, "HH" gives
            // 00, 12, 00 and "h a" gives 12 AM, 12 PM, 12 AM. Locale.US fixes the AM and PM text
            // whatever the device language.
            val pattern = if (DateFormat.is24HourFormat(activity)) "HH" else "h a"
            val sdf = SimpleDateFormat(pattern, Locale.US)
            // Labels at 0, 12 and 24 hours from the start date
            val hourList = buildList {
                for (i in 0 until 3) {
                    val calendar = Calendar.getInstance().apply { time = now }
                    // i = 0, 1, 2 adds 0, 12 and 24 hours. The 24-hour step rolls into the next
                    // day, so the last label shows the same hour as the first.
                    calendar.add(Calendar.HOUR_OF_DAY, i * 12)
                    add(sdf.format(calendar.time))
                }
            }

            if (hourList.size >= 3) {
                val hourLabels = hourList
                // SpaceBetween spreads the three labels across the row. The start and end padding
                // line them up under the chart, and the -15.dp offset pulls the row up beneath it.
                ChartDayXAxis(hourLabels.first(),application)
                ChartDayXAxis(hourLabels[1],application)
                ChartDayXAxis(hourLabels.last(),application)
            }
        }
    }
}
