/*
 * Builds the day page of the history screen in Compose, laying it out either as two side-by-side
 * panes or as one scrolling column. HistoryDayInitView collects the day summary, the
 * scroll-enabled flag and the selected date from bn as state. It works out the height left over
 * after the header, bottom navigation and ad banner, then passes the summary, the theme color and
 * the swipe controller down to the section composables. In two panes, chartPaneColumn holds the
 * line chart and rightPaneColumn holds the logs, each with its own scroll state; in one column
 * every section shares a single scroll. Open swipe rows are shared through mas, which the outer
 * touch handler and scrolling in either pane both act on.
 */
package unnamed

import android.view.View
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.activity.MainActivity
import com.google.android.gms.ads.nativead.NativeAd

@Composable
fun HistoryDayInitView(activity: MainActivity, application: WMApplication, wsc: WindowSizeClass, ad: NativeAd?, bn: GestureState){
    val configuration = LocalConfiguration.current

    // Starts as portrait and is overwritten by the listener's callback, so the first frame always
    // lays out for portrait until an orientation arrives.
    val gl = remember { mutableStateOf(DeviceOrientation.DEVICE_ORIENTATION_PORTRAIT) }
    val view = LocalView.current
    DeviceOrientationListener(application) { orientation -> gl.value  = orientation }

    // Keyed on the width class, so the comparison is redone only when the window crosses a
    // size-class boundary.
    val isCompact = remember(wsc.widthSizeClass) { wsc.widthSizeClass == WindowWidthSizeClass.Compact }

    val co = themePrimaryColor(activity)

    val historyList = bn.historyDayDataObj.collectAsState()
    val axisChange = bn.isScrollEnabled.collectAsState()
    val day = bn.daySelectedDateNew.collectAsState()
    val strToday = stringResource(StringResourceIds.str_today_s_logs)
    // Shows the fixed "today's logs" string when the selected date is today and a formatted date
    // label otherwise; it is recomputed only when the date or that string changes.
    val strTodayNew = remember(day.value, strToday) {
        if (!DateProvider.isToday(day.value)) AppUtils2.formatDateLabel(day.value, application) else strToday
    }

    val mainViewModel = activity.mainViewModel

    // With no view model, both the banner inset and the bottom bar fall back to fixed heights of
    // 48dp and 65dp.
    val bottomInset: Dp
    if (mainViewModel != null) {
        bottomInset = mainViewModel.getAdBannerHeightDp()
    } else {
        bottomInset = 48.dp
    }

    val bottomNavHeight: Dp
    if (mainViewModel != null) {
        bottomNavHeight = mainViewModel.getBottomHeightDpValue()
    } else {
        bottomNavHeight = 65.dp
    }

    val headerHeight: Dp = 48.dp
    val headerSpacingHeight = if (isCompact) 70.dp else 80.dp

    // Example: compact, no view model, screen 800dp gives 800 − (48 + 65 + 48 + 70 − 9) = 800 −
    // 222 = 578dp. The page is fixed to this height, so the columns scroll inside it instead of
    // growing past the bottom bar.
    val availableHeight = configuration.screenHeightDp.dp -
            (headerHeight + bottomNavHeight + bottomInset + headerSpacingHeight - 9.dp)


    val scrollState = rememberScrollState()
    val mas = rememberSwipeRevealController()

    val windowLayoutInfo = rememberWindowLayoutInfo(activity)
    val rightScrollState = rememberScrollState()

    // Keyed on both in-progress flags, so the effect reruns whenever either pane starts or stops
    // scrolling.
    LaunchedEffect(scrollState.isScrollInProgress, rightScrollState.isScrollInProgress) {
        // A scroll in either pane closes the row whose swipe actions are open.
        if (scrollState.isScrollInProgress || rightScrollState.isScrollInProgress) {
            mas.clearOpenKey()
        }
    }
    // The pointer block is keyed on Unit, so it is installed once and not restarted on
    // recomposition.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                handleSwipeRevealTouch(mas)
            }
    ) {
        // Only the two-pane branch uses rightScrollState; in the single column, the chart and the
        // logs scroll together on scrollState.
        if (windowLayoutInfo.isTwoPane) {
            Row(
                modifier = Modifier
                    .height(availableHeight),
                verticalAlignment = Alignment.Top
            ) {

                AdaptivePane(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                ) {
                    // maxWidth comes from the pane's scope, so the chart is sized from the pane's
                    // width, not the screen's.
                    chartPaneColumn(
                        scrollState = scrollState,
                        axisChange = axisChange,
                        isCompact = isCompact,
                        gl = gl,
                        maxWidth = maxWidth,
                        lineChartSection = { chartHeight ->
                            LineChartSectionView(activity = activity, application = application, sharedDataViewModel = bn, deviceOrientation = gl.value, currentUnit = co, isDay = isCompact, dailySummary = historyList.value, view = view, chartHeight = chartHeight)
                        }
                    )
                }

                AdaptivePane(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clipToBounds()
                ) {
                    rightPaneColumn(
                        rightScrollState = rightScrollState,
                        viewLoggedHeader = { viewLoggedHeader(application = application, day = strTodayNew, view = view, activity = activity, mo = co) },
                        activity = activity,
                        application = application,
                        mo = co,
                        bn = bn,
                        mas = mas,
                        nutrientsAndElectrolytesSection = { nutrientsAndElectrolytesSection(application = application, mo = co, wm = historyList.value) },
                        maxHeight = maxHeight,
                        ad = ad,
                        historyList = historyList,
                        day = day
                    )
                }
            }
        } else {
            Column(
                modifier = Modifier
                    .height(availableHeight)
                    .verticalScroll(scrollState, axisChange.value)
                    .padding(start = 16.dp, end = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(15.dp))
                LineChartSectionView(activity = activity, application = application, sharedDataViewModel = bn, deviceOrientation = gl.value, currentUnit = co, isDay = isCompact, dailySummary = historyList.value, view = view, chartHeight = null)
                viewLoggedHeader(application = application, day = strTodayNew, view = view, activity = activity, mo = co)
                // Unlike the two-pane layout, this column always uses the drink log view, even
                // when the water list is empty, and has no separate empty state.
                DrinkLogSectionView(activity = activity, application = application, wm = historyList.value, mo = co, bn = bn, mas = mas, ad)
                CaffeineSectionView(activity, application, historyList.value, co, bn, mas)
                nutrientsAndElectrolytesSection(application = application, mo = co, wm = historyList.value)
                Spacer(modifier = Modifier.height(15.dp))
            }
        }
    }
}

@Composable
private fun viewLoggedHeader(
    application: WMApplication,
    day: String,
    view: View,
    activity: MainActivity,
    mo: Color)
{
    val strViewLogged = stringResource(StringResourceIds.str_view_logged)
    val drinkClickAction: () -> Unit = {
        // "View logged" opens every log (the view-all list), as on the week, month and year pages
        activity.onViewLoggedTapped(
            view
        )
    }
    // The link text is the localized "view logged" string, drawn in the theme color passed as mo.
    HistorySectionHeader(
        application = application,
        title = day,
        linkText = strViewLogged,
        onClick = drinkClickAction,
        linkColor = mo
    )
}

@Composable
private fun chartPaneColumn(
    scrollState: ScrollState,
    axisChange: State<Boolean>,
    isCompact: Boolean,
    gl: MutableState<DeviceOrientation>,
    maxWidth: Dp,
    lineChartSection: @Composable (Dp) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState, axisChange.value)
            .padding(start = 16.dp, end = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(15.dp))
        // Minimum chart height: compact is 210dp; otherwise portrait is 240dp and landscape is
        // 230dp. Example: landscape, pane 600dp wide, gives 360dp, clamped to 300dp. Compact,
        // 300dp wide, gives 180dp, raised to 210dp. Every minimum is below 300dp, so the clamp
        // range is never inverted.
        val chartHeight = if(isCompact) {
            210.dp
        } else {
            if(gl.value == DeviceOrientation.DEVICE_ORIENTATION_PORTRAIT) 240.dp else 230.dp
        }
        // Chart takes 60% of the pane width, kept between the minimum height and 300dp
        lineChartSection((maxWidth * 0.6f).coerceIn(chartHeight, 300.dp))
        Spacer(modifier = Modifier.height(15.dp))
    }
}

@Composable
private fun rightPaneColumn(
    rightScrollState: ScrollState,
    viewLoggedHeader: @Composable () -> Unit,
    activity: MainActivity,
    application: WMApplication,
    mo: Color,
    bn: GestureState,
    mas: OpenKeyHolder,
    nutrientsAndElectrolytesSection: @Composable () -> Unit,
    maxHeight: Dp,
    ad: NativeAd?,
    historyList: State<DailyWaterSummary>,
    day: State<String>
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rightScrollState)
            .padding(start = 8.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Section 1 - Drinks and Caffeine
        viewLoggedHeader()
        AnimatedContent(
            targetState = historyList.value,
            contentKey = { it.waterList.isEmpty() },
            label = "HistoryDayLogs",
            transitionSpec = { fadeIn(animationSpec = tween(220)) togetherWith fadeOut(animationSpec = tween(150)) },
            content = { target ->
                drinkAndCaffeineSection(activity, application, mo, maxHeight, ad, bn, mas, day, target)
            }
        )
        // Caffeine is drawn outside the animated block, so it does not fade when the drink log
        // switches to or from the empty state.
        CaffeineSectionView(activity, application, historyList.value, mo, bn, mas)
        nutrientsAndElectrolytesSection()
        Spacer(modifier = Modifier.height(15.dp))
    }
}

@Composable
private fun drinkAndCaffeineSection(
    activity: MainActivity,
    application: WMApplication,
    mo: Color,
    rememberGD: Dp,
    ad: NativeAd?,
    bn: GestureState,
    mas: OpenKeyHolder,
    day: State<String>,
    wm: DailyWaterSummary
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
            // With no water entries, the page shows the add row, the empty-state box and possibly
            // a native ad. Otherwise it shows the drink log, which receives the ad itself.
            if (wm.waterList.isEmpty()) {
                HistoryAddRowView(activity, application, mo, day.value)
                // Empty state
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = if (wm.caffeineList.isEmpty()) (rememberGD - 200.dp).coerceAtLeast(220.dp) else 220.dp),
                    contentAlignment = Alignment.Center
                ) {
                    LogsEmptyView(application = application)
                }

                // Native Ad
                if (ad != null) {
                    val variant = AppPreferences.instance.adsVariant
                    // The ad is shown only when the stored ads variant is exactly 1 and
                    // isFeatureLocked returns false for REMOVE_ADS.
                    if (variant == 1L && !AppPreferences.isFeatureLocked(ProductId.REMOVE_ADS)) {
                        NativeAdMob(nativeAd = ad)
                    }
                }
            } else {
                DrinkLogSectionView(activity = activity, application = application, wm = wm, mo = mo, bn = bn, mas = mas, ad)
            }
    }
}

@Composable
private fun nutrientsAndElectrolytesSection(
    application: WMApplication,
    mo: Color,
    wm: DailyWaterSummary
) {
    // The nutrients header and grid appear only when the summary reports values. The header passes
    // an empty link with showLink false, so it acts as a plain title.
    if(wm.nutrientSummary.hasValues) {
        val strNutrients = stringResource(StringResourceIds.str_nutrients)
        HistorySectionHeader(application = application, title = strNutrients, linkText = "", onClick = { }, linkColor = mo, showLink = false)
        NutrientTileGridView(application = application, list = wm.nutrientSummary.entries, color = mo)
    }
    // The electrolyte view is called for every summary, whether or not nutrients were shown, so
    // any empty handling is left to that view.
    ElectrolyteSummaryView(application = application, summary = wm.electrolyteSummary, color = mo)
}
