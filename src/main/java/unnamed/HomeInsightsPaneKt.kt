/*
 * Renders the Home panel's center pane from a HomeInsightsState: it collects the state's insights
 * flow and shows an empty box until the current snapshot reports isLoaded. Once loaded, it fades
 * in a seven-day ring card above today's water and caffeine logs. Edit and delete actions from the
 * log rows go back into homeState together with the supplied PremiumActions. One swipe-reveal
 * holder is shared by every water and caffeine row. LastSevenDaysCard gives each DayProgress an
 * equal-width column, and MiniRing passes that day's progress and done flag to ProgressRingDrawer
 * inside a Canvas.
 */
@file:JvmName("HomeInsightsPaneKt")

package unnamed

import com.ralvotia.waterminder.R

import android.view.HapticFeedbackConstants
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderSettingModel

import java.util.Calendar
import java.util.Date
import kotlin.math.roundToInt

/**
 * Composable center pane for the Home panel: the 7-day card followed by
 * today's water and caffeine logs.
 * Shows an empty box until the insights are loaded, then fades in.
 */
@Composable
fun HomeInsightsPane(
    homeState: HomeInsightsState,
    application: WMApplication,
    activity: PremiumActions,
    color: Color,
    onTodayLogsClick: () -> Unit,
    onCaffeineClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Every emission of the insights flow recomposes the pane, and this snapshot drives every
    // branch below.
    val state by homeState.insights.collectAsState()
    val view = LocalView.current
    // Keyed on the snapshot, so each new emission recomputes local midnight; a refresh arriving
    // after midnight therefore passes the new day as the date to every row.
    val today = remember(state) {
        // Today at midnight.
        Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time
    }
    // The same holder goes to water rows and caffeine rows alike, so both lists share one open-row
    // state.
    val openRowState = rememberSwipeRevealController()
    // Settings are read only when isFeatureLocked(null) returns true; otherwise nutrient values
    // are off without touching the repository. The read is not remembered, so it runs again on
    // every recomposition.
    val showNutrientValues = if (AppPreferences.isFeatureLocked(null)) {
        val settings = try {
            // An empty JSON string, or any exception while reading or parsing, ends as null, which
            // the elvis below turns into false.
            val otherSettingsJson = ProfileSettingsRepository.instance.getOtherSettingsJson()
            if (otherSettingsJson.isNotEmpty()) {
                ReminderSettingModel.convertJsonToObj(otherSettingsJson)
            } else null
        } catch (_: Exception) {
            null
        }
        settings?.isNutrientTracking() ?: false
    } else false
    // Remembered and keyed on homeState and activity, so rows get the same lambda instances across
    // recompositions until either input changes.
    val onEditWater = remember(homeState, activity) {
        { water: Water -> homeState.editWater(activity, water) }
    }
    val onDeleteWater = remember(homeState, activity) {
        { water: Water -> homeState.deleteWater(activity, water) }
    }
    // Caffeine entries are deleted through the same deleteWater path as water entries.
    val onDeleteCaffeine = remember(homeState, activity) {
        { caffeine: Water -> homeState.deleteWater(activity, caffeine) }
    }

    // Declared before the early return, so it runs on every composition. Its target moves from 0
    // to 1 when loading finishes, giving a 250 ms fade. If the first snapshot collected is already
    // loaded, the animation starts at 1 and no fade is shown.
    val animAlpha by animateFloatAsState(
        targetValue = if (state.isLoaded) 1f else 0f,
        animationSpec = tween(250),
        label = "insightsPaneAlpha"
    )

    // The empty box fills the space the pane will take, so the surrounding layout does not change
    // size when content appears.
    if (!state.isLoaded) {
        Box(modifier = modifier.fillMaxSize())
        return
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .graphicsLayer { alpha = animAlpha }
            .padding(start = 8.dp, end = 24.dp, top = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LastSevenDaysCard(
            lastSevenDays = state.lastSevenDays,
            application = application,
            waveColor = color
        )

        val todaysLogsText = stringResource(StringResourceIds.str_today_s_logs)
        val viewLoggedText = stringResource(StringResourceIds.str_view_all)
        // Haptic feedback fires before the caller's action; the lambda is rebuilt only when the
        // view or the callback changes.
        val onTodayLogsHeaderClick = remember(view, onTodayLogsClick) {
            {
                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                onTodayLogsClick()
            }
        }
        HistorySectionHeader(
            application = application,
            title = todaysLogsText,
            linkText = viewLoggedText,
            onClick = onTodayLogsHeaderClick,
            linkColor = color
        )

        // When both lists are empty, a single centered empty view fills the remaining height.
        // Otherwise a lazy list takes that weighted space.
        if (state.todayLogs.isEmpty() && state.todayCaffeineLogs.isEmpty()) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.Center
            ) {
                LogsEmptyView(application = application)
            }
        } else {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .clipToBounds(),
                contentPadding = PaddingValues(bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(5.dp)
            ) {
                // This case is reached when there are no water logs but some caffeine logs, so a
                // padded empty view sits above the caffeine section.
                if (state.todayLogs.isEmpty()) {
                    item {
                        LogsEmptyView(
                            application = application,
                            modifier = Modifier.padding(vertical = 24.dp)
                        )
                    }
                } else {
                    // Each water row gets the same edit lambda for both a row tap and the edit
                    // action.
                    items(state.todayLogs) { water ->
                        // A tap on the row opens the entry for editing, as the edit action does.
                        WaterLogItemView(
                            activity = activity,
                            application = application,
                            water = water,
                            date = today,
                            accentColor = color,
                            openKeyHolder = openRowState,
                            nutrientTrackingEnabled = showNutrientValues,
                            modifier = Modifier,
                            onWaterClick = onEditWater,
                            onEdit = onEditWater,
                            onDelete = onDeleteWater
                        )
                    }
                }

                if (state.todayCaffeineLogs.isNotEmpty()) {
                    item {
                        // Sums getCaffeineValue over today's caffeine entries. For example, 95.4 +
                        // 63.7 = 159.1, which rounds to 159.
                        var caffeineTotal = 0.0
                        for (caffeine in state.todayCaffeineLogs) {
                            caffeineTotal += caffeine.getCaffeineValue()
                        }
                        val caffeineMg = caffeineTotal.roundToInt()
                        val caffeineLabel = stringResource(StringResourceIds.str_caffeine)
                        // Builds a title such as "<caffeine label> • 159mg"; the unit suffix is
                        // appended as a literal and is not taken from resources.
                        val leftText = "$caffeineLabel • " + caffeineMg + "mg"
                        val rightText = stringResource(StringResourceIds.str_view_logged)
                        val onCaffeineHeaderClick = remember(view, onCaffeineClick) {
                            {
                                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                                onCaffeineClick()
                            }
                        }
                        HistorySectionHeader(
                            application = application,
                            title = leftText,
                            linkText = rightText,
                            onClick = onCaffeineHeaderClick,
                            linkColor = color
                        )
                    }

                    // Caffeine rows come after their header and receive only the delete callback.
                    items(state.todayCaffeineLogs) { caffeine ->
                        CaffeineItemView(
                            premiumActions = activity,
                            application = application,
                            item = caffeine,
                            date = today,
                            openKeyHolder = openRowState,
                            onCallBack = onDeleteCaffeine
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws a bordered card with a one-line title above a row that splits the width equally among the
 * entries of lastSevenDays. With seven entries each column gets a seventh of the width. An empty
 * list leaves only the title and spacer.
 */
@Composable
private fun LastSevenDaysCard(
    lastSevenDays: List<DayProgress>,
    application: WMApplication,
    waveColor: Color
) {
    val cardBg = colorResource(id = ColorResources.row_background)
    val cardBorder = BorderStroke(1.dp, colorResource(id = ColorResources.premium_normal_bg_color))
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(cellCornerRadius),
        color = cardBg,
        border = cardBorder
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ComposeTextView(
                s = stringResource(StringResourceIds.str_last_7_days),
                maxLines = 1,
                baseFontSize = 15,
                typeface = application.loadFont(R.font.rounded_semi_bold),
                color = colorResource(id = ColorResources.dark_grey_text)
            )
            Spacer(modifier = Modifier.height(12.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Every column holds the day's label centered above a 34 dp ring. The semantics
                // modifier gives the ring day.semanticLabel as its accessible description.
                for (day in lastSevenDays) {
                    androidx.compose.foundation.layout.Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        ComposeTextView(
                            s = day.label,
                            maxLines = 1,
                            baseFontSize = 13,
                            typeface = application.loadFont(R.font.rounded_medium),
                            color = colorResource(id = ColorResources.dark_grey_subheader),
                            textAlign = TextAlign.Center
                        )
                        Spacer(modifier = Modifier.height(6.dp))
                        MiniRing(
                            progress = day.progress,
                            done = day.done,
                            waveColor = waveColor,
                            ringSize = 34.dp,
                            strokeWidth = 5.dp,
                            modifier = Modifier.semantics {
                                contentDescription = day.semanticLabel
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Sizes both the Box and the Canvas to ringSize and centers the drawing. Drawing is delegated to
 * ProgressRingDrawer, which receives the done flag, stroke width, progress and color and is then
 * invoked with the Canvas draw scope.
 */
@Composable
private fun MiniRing(
    progress: Float,
    done: Boolean,
    waveColor: Color,
    ringSize: Dp,
    strokeWidth: Dp,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.size(ringSize),
        contentAlignment = Alignment.Center
    ) {
        androidx.compose.foundation.Canvas(
            modifier = Modifier.size(ringSize)
        ) {
            // A new drawer is constructed on every draw pass, using the parameters from the latest
            // composition.
            ProgressRingDrawer(
                done = done,
                strokeWidth = strokeWidth,
                progress = progress,
                color = waveColor
            ).invoke(this)
        }
    }
}
