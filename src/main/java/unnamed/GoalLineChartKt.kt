/*
 * Draws one or more goal lines on a Canvas and animates them each time the goal list changes. Each
 * goal is scaled for the chart period and the current water unit, and the scaled list becomes the
 * end state of the animation. Unkeyed remembered states hold the last values handed to
 * runProgressAnimation. The keyed remember blocks read them during composition, before the
 * LaunchedEffect for the new list starts, so the drawer gets the previous values as start points
 * and the new ones as end points. The single-colour overload forwards to the list-colour one.
 */
@file:JvmName("GoalLineChartKt")

package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.ralvotia.waterminder.common.util.WMApplication
import kotlin.jvm.internal.Ref

@Composable
fun GoalLineChart(
    goalLines: List<GoalLine>, colors: List<Color>, modifier: Modifier = Modifier,
    padding: ChartDimens = ChartDimens(4.dp.value),
    // showAxis, showUnitLabels, showXLabels, then the x axis, y axis and label colours.
    chartStyle: AxisConfig2 = AxisConfig2(
        true,
        true,
        true,
        Color.LightGray.value.toLong(),
        Color.LightGray.value.toLong(),
        (if (isSystemInDarkTheme()) Color.White else Color.Black).value.toLong(),
    ),
    barData: ChartColors = ChartColors(hasDotMarker = true),
    maxRange: Float,
    minRange: Float = 0f,
    chartPeriod: ChartPeriod,
    isCalculateStep: Boolean = true
) {
    val textPaint = Ref.FloatRef()
    // Recomputed only when goalLines changes, so a change of chartPeriod or of the current unit on
    // its own keeps the old result.
    val goalLine = remember(goalLines) {
        goalLines.map {
            // A yearly chart multiplies each goal by 30, so a goal of 64 becomes 1920 before the
            // unit factor is applied.
            var calcGoal = if (chartPeriod == ChartPeriod.YEAR) it.goal * 30f else it.goal
            val repositoryProvider = ProfileSettingsRepository
            // Units are tested in the order Ml, Oz, L. The first match picks its WMApplication
            // factor, and any other unit leaves the goal as it is.
            calcGoal = if (repositoryProvider.getInstance()
                    .isCurrentUnit(WMApplication.WaterUnit.WaterUnitMl)
            ) {
                calcGoal * WMApplication.getUSOZTOML()
            } else if (repositoryProvider.getInstance()
                    .isCurrentUnit(WMApplication.WaterUnit.WaterUnitOz)
            ) {
                calcGoal * WMApplication.getUSOZTOOZ()
            } else if (repositoryProvider.getInstance()
                    .isCurrentUnit(WMApplication.WaterUnit.WaterUnitL)
            ) {
                calcGoal * WMApplication.getUSOZTOL()
            } else {
                calcGoal
            }
            calcGoal
        }
    }
    // Not keyed, so these values outlive goalLines changes and are handed to runProgressAnimation as
    // the current state.
    val goalLineFinal: MutableState<List<Float>> =
        remember { mutableStateOf(goalLine) }
    val minRangeFinal: MutableFloatState = remember { mutableFloatStateOf(minRange) }
    val maxRangeFinal: MutableFloatState = remember { mutableFloatStateOf(maxRange) }
    // These are the start values for the lines. With stepping on and both lists non-empty, it
    // keeps the previous values; when the sizes differ it trims them or pads them with the new
    // goals, so old [10, 20] and new [15, 25, 35] give [10, 20, 35]. Otherwise the lines start at
    // the new goals.
    val lastLineOrNull = remember(goalLines) {
        if (isCalculateStep)
            if (goalLineFinal.value.isNotEmpty() && goalLine.isNotEmpty())
                if (goalLineFinal.value.size == goalLine.size)
                    goalLineFinal.value
                else {
                    List(goalLine.size) { index ->
                        if (index in goalLineFinal.value.indices) {
                            goalLineFinal.value[index]
                        } else {
                            goalLine[index]
                        }
                    }
                }
            else
                goalLine
        else goalLine
    }
    // Like lastLineOrNull, this is read before the effect below replaces minRangeFinal, so with
    // stepping on it holds the previous minimum.
    val minRangeAnimation = remember(goalLines) {
        if (!isCalculateStep) {
            minRange
        } else {
            minRangeFinal.floatValue
        }
    }
    // Same as above, for the maximum.
    val maxRangeAnimation = remember(goalLines) {
        if (!isCalculateStep) {
            maxRange
        } else {
            maxRangeFinal.floatValue
        }
    }

    // A fresh Animatable at 0 for each new goal list, so every change replays the progress from
    // the start.
    val animationProgress = remember(goalLines) {
        androidx.compose.animation.core.Animatable(initialValue = 0f)
    }
    // Keyed on goalLines, so a new list cancels any running animation and starts one toward the
    // new goals and range.
    LaunchedEffect(key1 = goalLines) {
        runProgressAnimation(
            animatable = animationProgress,
            itemsState = goalLineFinal,
            items = goalLine,
            offsetState = minRangeFinal,
            startOffset = minRange,
            visibleState = maxRangeFinal,
            endOffset = maxRange
        )
    }
    // The drawer gets each start value paired with its end value, for both the ranges and the
    // lines, plus the progress that moves between them.
    Canvas(
        modifier = modifier.padding(
            vertical = 0.dp,
            horizontal = padding.padding.dp
        ),
        onDraw = BarChartDrawer(
            progressAnimation = animationProgress,
            startBarHeight = minRangeAnimation,
            endBarHeight = minRange,
            startLabelSize = maxRangeAnimation,
            endLabelSize = maxRange,
            pathState = textPaint,
            values = goalLines,
            colors = colors,
            style = barData,
            xPositions = lastLineOrNull,
            yPositions = goalLine,
            labelStyle = chartStyle
        )
    )
}

@Composable
fun GoalLineChart(
    goalLines: List<GoalLine>, color: Color, modifier: Modifier = Modifier,
    padding: ChartDimens = ChartDimens(4.dp.value),
    // showAxis, showUnitLabels, showXLabels, then the x axis, y axis and label colours.
    chartStyle: AxisConfig2 = AxisConfig2(
        true,
        true,
        true,
        Color.LightGray.value.toLong(),
        Color.LightGray.value.toLong(),
        (if (isSystemInDarkTheme()) Color.White else Color.Black).value.toLong()
    ),
    barData: ChartColors = ChartColors(hasDotMarker = true),
    maxRange: Float,
    minRange: Float = 0f,
    chartPeriod: ChartPeriod,
    isCalculateStep: Boolean = true
) {
    // Repeats the colour so the list-colour overload gets two entries.
    GoalLineChart(
        goalLines,
        listOf(color, color),
        modifier,
        padding,
        chartStyle,
        barData,
        maxRange,
        minRange,
        chartPeriod,
        isCalculateStep
    )
}
