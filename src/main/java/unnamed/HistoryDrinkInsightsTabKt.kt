/*
 * Builds the drink-insights tab of the history screen in Compose. It shows a stacked bar chart,
 * four summary tiles, a drink-type section with a pie chart and tile grid, and nutrient and
 * electrolyte summaries. Each piece is a local composable lambda, so the two layouts at the end
 * can arrange the same pieces differently: side by side in a two-pane window, or stacked in one
 * column otherwise. Both layouts scroll inside a box whose height is the screen height less the
 * surrounding bars. For non-premium users the drink-type section is blurred and covered by a lock
 * view.
 */
@file:JvmName("HistoryDrinkInsightsTabKt")

package unnamed

import com.ralvotia.waterminder.R

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.activity.MainActivity

/**
 * Public gap used three ways: between the two halves of the two-pane row, in that layout's
 * half-width calculation, and as the gap handed to SideContentThenGrid.
 */
val ItemSpacing = 16.dp

@Composable
fun HistoryDrinkInsightsTab(
    premiumActions: PremiumActions,
    application: WMApplication,
    chartPeriod: ChartPeriod,
    historyData: HistoryYearData,
    chartViewModel: ChartViewModel,
    wsc: WindowSizeClass,
    activity: MainActivity
) {
    // Not remembered, so the theme attribute is read again on every recomposition; the result is
    // the accent colour passed to every section.
    val color = themeColor(premiumActions)
    val view = LocalView.current
    // Gap between tiles in the summary and drink-type grids, and the spacing gridColumnCount
    // divides by.
    val spacing = remember { 8.dp }

    // Only recomputed when the width size class changes.
    val compact = remember(wsc.widthSizeClass) { wsc.widthSizeClass == WindowWidthSizeClass.Compact }
    // Read from the configuration, so a rotation recomposes with the new orientation.
    val deviceOrientation = if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE)
        DeviceOrientation.DEVICE_ORIENTATION_LANDSCAPE else DeviceOrientation.DEVICE_ORIENTATION_PORTRAIT
    // Only a non-compact width in portrait gets 270 dp; compact widths, and landscape at any
    // width, get 250 dp.
    val pieChartSize = remember(compact, deviceOrientation) {
        if (!compact && deviceOrientation == DeviceOrientation.DEVICE_ORIENTATION_PORTRAIT) 270.dp else 250.dp
    }
    val configuration = LocalConfiguration.current
    val mainViewModel = activity.mainViewModel
    // Falls back to fixed heights when the activity has no main view model.
    val topBannerHeight = mainViewModel?.getAdBannerHeightDp() ?: 48.dp
    val bottomBarHeight = mainViewModel?.getBottomHeightDpValue() ?: 65.dp
    val headerHeight = if (compact) 70.dp else 80.dp
    val selectorHeight = 48.dp
    // With the fallbacks on a compact 800 dp screen, the content height is 800 − (70 + 48 + 65 +
    // 48 − 9) = 578 dp.
    val safeAreaHeight = 9.dp
    // Screen height minus the surrounding bars, giving back the safe area overlap
    val contentHeight = configuration.screenHeightDp.dp -
        (headerHeight + selectorHeight + bottomBarHeight + topBannerHeight - safeAreaHeight)
    // The list is rebuilt only when one of the four keyed values changes; labels are looked up
    // through the application context at that time.
    val summaryItems = remember(
        historyData.totalLog,
        historyData.averageSize,
        historyData.mostLogged,
        historyData.goalAchieved
    ) {
        arrayListOf(
            ListItem(
                R.drawable.ic_history_total_svg,
                "1",
                application.getString(R.string.str_total),
                historyData.totalLog
            ),
            ListItem(
                R.drawable.ic_history_avg_svg,
                "2",
                application.getString(R.string.str_average_size),
                historyData.averageSize
            ),
            ListItem(
                R.drawable.ic_history_most_logged_svg,
                "3",
                application.getString(R.string.str_most_logged),
                historyData.mostLogged
            ),
            ListItem(
                R.drawable.ic_history_award_fill,
                "4",
                application.getString(R.string.str_goal_achieved),
                historyData.goalAchieved
            )
        )
    }
    // The drink type section is only rendered once the first effect has run
    var isExpandedState by remember { mutableStateOf(false) }

    // isTwoPane chooses between the two layouts below; isLargeScreen only affects the column count
    // of the single-pane layout.
    val windowAdaptiveInfo = rememberWindowLayoutInfo(activity)

    val stackBarChart: @Composable () -> Unit = {
        StackBarChart(
            premiumActions, application, chartPeriod, chartViewModel, historyData,
            color, compact, deviceOrientation, view
        )
    }

    val summaryGrid: @Composable () -> Unit = {
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalArrangement = Arrangement.spacedBy(spacing),
            maxItemsInEachRow = 2
        ) {
            // Every tile takes weight(1f), so with at most two per row the four tiles fill a 2×2
            // grid of equal cells; a tap passes the tile and the whole history data on.
            summaryItems.forEach { item ->
                SummaryItemView(
                    item,
                    application,
                    color,
                    premiumActions,
                    chartViewModel,
                    { premiumActions.onSummaryItemTapped(view, item, historyData) },
                    Modifier.weight(1f)
                )
            }
        }
    }

    val drinkTypeHeader: @Composable () -> Unit = {
        HistorySectionHeader(
            application,
            stringResource(R.string.str_drinkType),
            stringResource(R.string.str_view_logged),
            { premiumActions.onViewLoggedTapped(view) },
            color
        )
    }

    // With no segments nothing is emitted, so the 40 dp and 60 dp gaps around the chart disappear
    // as well.
    val pieChart: @Composable () -> Unit = {
        if (historyData.pieChartSegmentList.isNotEmpty()) {
            Column {
                VerticalSpace(40.dp)
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    PieChartView(application, chartViewModel, pieChartSize)
                }
                VerticalSpace(60.dp)
            }
        }
    }

    val drinkTypeGrid: @Composable (Int) -> Unit = { columns ->
        val drinkTypes = historyData.drinkTypeList
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalArrangement = Arrangement.spacedBy(spacing),
            maxItemsInEachRow = columns
        ) {
            drinkTypes.forEach { drinkType ->
                DrinkTypeItemView(
                    drinkType,
                    application,
                    { selected -> premiumActions.onDrinkTypeTapped(view, selected) },
                    Modifier.weight(1f)
                )
            }
            // Fill the last row with empty cells so items keep their width
            val emptySlots = (columns - drinkTypes.size % columns) % columns
            // Five types in three columns give (3 − 5 % 3) % 3 = 1 spacer; six types give (3 − 0)
            // % 3 = 0, so the outer modulo keeps a full last row from gaining a whole row of
            // spacers.
            repeat(emptySlots) {
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }

    // sideBySide puts the pie chart beside the grid through SideContentThenGrid; otherwise the
    // chart sits above the grid. An empty drink-type list shows the add row instead of either.
    val drinkTypeSection: @Composable (Boolean, Int) -> Unit = { sideBySide, columns ->
        if (isExpandedState) {
            val drinkTypeList = historyData.drinkTypeList
            if (drinkTypeList.isNotEmpty()) {
                // Premium status is read as a plain value on each composition; the locked flag
                // drives both the blur and the lock overlay.
                val isPremium = chartViewModel.isPremiumUser.value
                val locked = !isPremium
                Box(modifier = Modifier.fillMaxSize()) {
                    if (sideBySide) {
                        SideContentThenGrid(
                            drinkTypeList.size,
                            columns,
                            spacing,
                            ItemSpacing,
                            Modifier.fillMaxWidth().composed { if (locked) blur(10.dp) else this },
                            sideContent = { pieChart() }
                        ) { index, itemModifier ->
                            val water = drinkTypeList.getOrNull(index)
                            // getOrNull makes an index past the list's end render an empty cell
                            // instead of throwing.
                            if (water != null) {
                                DrinkTypeItemView(
                                    water,
                                    application,
                                    { selected -> premiumActions.onDrinkTypeTapped(view, selected) },
                                    itemModifier
                                )
                            }
                        }
                    } else {
                        // composed applies the 10 dp blur only when locked and otherwise returns
                        // the modifier unchanged.
                        Column(
                            modifier = Modifier.fillMaxSize().composed { if (locked) blur(10.dp) else this }
                        ) {
                            pieChart()
                            drinkTypeGrid(columns)
                        }
                    }
                    // The lock view fills the box via matchParentSize, so it covers whichever
                    // layout was drawn and opens the paywall with the drink-insights event.
                    if (!isPremium) {
                        LockView(
                            Modifier.matchParentSize(),
                            color,
                            50.dp,
                            premiumActions,
                            PaywallEvent.SHOW_HISTORY_DRINK_INSIGHTS
                        )
                    }
                }
            } else {
                HistoryAddRowView(premiumActions, application, color, "")
            }
        }
    }

    // The nutrient header and tiles appear only when the summary has values, but the electrolyte
    // summary is always rendered.
    val nutrientsSection: @Composable (Int) -> Unit = { columns ->
        if (historyData.nutrientSummary.hasValues) {
            HistorySectionHeader(
                application,
                stringResource(R.string.str_nutrients),
                "",
                {},
                color,
                false
            )

            NutrientTileGridView(
                application,
                historyData.nutrientSummary.entries,
                color,
                columns
            )
        }

        ElectrolyteSummaryView(
            application,
            historyData.electrolyteSummary,
            color
        )
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {

        if (windowAdaptiveInfo.isTwoPane) {

            BoxWithConstraints(
                modifier = Modifier.height(contentHeight)
            ) {
                // The 32 dp is the 16 dp horizontal padding on both sides; at 900 dp, (900 − 16 −
                // 32) / 2 = 426 dp, and the coercion stops very narrow widths going negative.
                val halfWidth = ((maxWidth - ItemSpacing - 32.dp) / 2f).coerceAtLeast(0.dp)
                // At 900 dp this gives (868 + 8) / (150 + 8) = 5.5, so five columns.
                val columns = gridColumnCount(maxWidth - 32.dp, spacing)
                // Everything in the two-pane column reads half the inner width through
                // LocalResponsiveWidth.
                CompositionLocalProvider(LocalResponsiveWidth provides halfWidth) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 16.dp)
                            .verticalScroll(rememberScrollState())
                    ) {
                        Spacer(modifier = Modifier.height(15.dp))
                        // The bar chart and summary grid share the row equally through weight(1f).
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(ItemSpacing)
                        ) {
                            Box(modifier = Modifier.weight(1f)) {
                                stackBarChart()
                            }
                            Box(modifier = Modifier.weight(1f)) {
                                summaryGrid()
                            }
                        }
                        drinkTypeHeader()
                        drinkTypeSection(true, columns)
                        nutrientsSection(columns)
                        VerticalSpace(15.dp)
                    }
                }
            }

        } else {

            BoxWithConstraints(
                modifier = Modifier.height(contentHeight)
            ) {
                // At 600 dp on a large screen, (568 + 8) / 158 = 3.6 gives three columns; phones
                // always get two.
                val columns = if (windowAdaptiveInfo.isLargeScreen) {
                    gridColumnCount(maxWidth - 32.dp, spacing)
                } else {
                    2
                }
                // The column is sized to the content height as well, so it scrolls inside that
                // area rather than growing past the bars.
                Column(
                    modifier = Modifier
                        .height(contentHeight)
                        .padding(horizontal = 16.dp)
                        .verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(15.dp))
                    stackBarChart()
                    VerticalSpace(20.dp)
                    summaryGrid()
                    drinkTypeHeader()
                    drinkTypeSection(false, columns)
                    nutrientsSection(columns)
                    VerticalSpace(15.dp)
                }
            }
        }
    }

    // Keyed on Unit, so it runs once when the tab enters composition and not on recomposition; a
    // fresh entry starts with the flag false again, because the remembered state is recreated.
    LaunchedEffect(Unit) {
        isExpandedState = true
    }
}

/** The theme's primary colour. */
private fun themeColor(activity: PremiumActions): Color {
    val array = activity.obtainStyledAttributes(intArrayOf(R.attr.colorPrimary))
    // If the attribute is missing, 0 is returned, which becomes a fully transparent colour.
    val color = array.getColor(0, 0)
    // The array is recycled only after the colour has been read, because reading a recycled
    // TypedArray fails.
    array.recycle()
    return Color(color)
}

/** The narrowest a tile of the drink type and nutrient grids gets. */
private val MinTileWidth = 150.dp

/**
 * Columns of tiles at least [MinTileWidth] wide that fit in [width] with [spacing] between them;
 * never fewer than two. With 600 dp and 12 dp spacing: (600 + 12) / (150 + 12) = 3 columns.
 */
private fun gridColumnCount(width: Dp, spacing: Dp): Int =
    maxOf(2, ((width + spacing) / (MinTileWidth + spacing)).toInt())
