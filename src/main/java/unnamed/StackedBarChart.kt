/*
 * Draws every bar in one Canvas pass: each bar's total is scaled into the given range and by the
 * grow-in progress, its drink segments are stacked upward from the bottom of the chart area, and
 * labels go in a 16 dp strip beneath. A new bar list recreates the Animatable and restarts the
 * effect, so each data set grows in afresh.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The history chart's bars: one bar per entry of the view model's stackBarData, its height the
 * entry's total between minimumValue and maximumValue, split into one coloured segment per logged
 * drink (in the drink's cup colour, the theme colour when it has none). The entry labels run under
 * the bars; a month shows every fifth one. Bars grow in when the view model asks for the animation.
 */
@Composable
fun StackedBarChart(
    modifier: Modifier,
    axisConfig: ChartPeriod,
    minimumValue: Float,
    maximumValue: Float,
    viewModel: ChartViewModel,
    lastClickTime: Color,
    resetScrollState: Boolean
) {
    val bars = viewModel.stackBarData.collectAsState().value
    // Starting at 1 when graphAnimate is false leaves animateTo below nothing to move, so the bars
    // show at full height at once.
    val progress = remember(bars) { Animatable(if (viewModel.graphAnimate) 0f else 1f) }
    // Lasts 600 ms; progress multiplies every bar height, so at progress 0.5 each bar is half its
    // final height.
    LaunchedEffect(bars) { progress.animateTo(1f, tween(600)) }

    val textMeasurer = rememberTextMeasurer()
    // Compact layouts take the smaller labels.
    val labelStyle = TextStyle(
        fontSize = if (resetScrollState) 9.sp else 10.sp,
        color = colorResource(id = ColorResources.dark_grey_subheader)
    )

    Canvas(modifier = modifier) {
        if (bars.isEmpty()) return@Canvas
        val labelHeight = 16.dp.toPx()
        val chartHeight = size.height - labelHeight
        val slot = size.width / bars.size
        // Each bar owns an equal slot and is centred in it: 7 bars across 700 px give 100 px
        // slots, and the non-month factor 0.5 makes 50 px bars with 25 px either side.
        val barWidth = slot * (if (axisConfig == ChartPeriod.MONTH) 0.6f else 0.5f)
        // A flat range draws no bars rather than dividing by zero.
        val range = maximumValue - minimumValue
        val labelEvery = if (axisConfig == ChartPeriod.MONTH) 5 else 1

        bars.forEachIndexed { index, bar ->
            val left = slot * index + (slot - barWidth) / 2f
            // Example: minimum 0, maximum 2000, total 1500, chart 300 px and progress 1 give 0.75
            // × 300 = 225 px; totals outside the range clamp to the bottom or the top.
            val barHeight = if (range > 0f) {
                ((bar.totalAmount - minimumValue) / range).coerceIn(0f, 1f) * chartHeight * progress.value
            } else 0f
            // The segments share the bar height in proportion to each drink's amount.
            val sum = bar.yValue.sumOf { it.amount.toDouble() }.toFloat()
            var top = chartHeight
            if (barHeight > 0f && sum > 0f) {
                // With 225 px and amounts 500 and 1000, the segments are 75 and 150 px, laid from
                // the bottom up in list order.
                bar.yValue.forEach { water ->
                    val segment = barHeight * water.amount / sum
                    val cupColor = water.getcupColor()
                    val color = if (cupColor.isNullOrEmpty()) lastClickTime else Color.replaceColor(cupColor)
                    drawRect(color = color, topLeft = Offset(left, top - segment), size = Size(barWidth, segment))
                    top -= segment
                }
            }

            // For a month, labels fall on indexes 0, 5, 10 and so on, so the first bar always has
            // one.
            if (index % labelEvery == 0) {
                val layout = textMeasurer.measure(bar.xValue, labelStyle)
                drawText(
                    layout,
                    topLeft = Offset(left + barWidth / 2f - layout.size.width / 2f, chartHeight + 2.dp.toPx())
                )
            }
        }
    }
}
