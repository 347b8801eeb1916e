/*
 * Draws an animated stacked bar chart and its x-axis date labels into a DrawScope, acting as a
 * draw lambda. Each call first records the canvas width in sizeState and derives the per-bar pixel
 * width into progress, which later steps read. Gap and width are interpolated by the current
 * animation value and give a pixel scale and baseline. Unless chartState is loading, every
 * BarStack's segments are stacked up from the baseline (positive) or down from it (negative), with
 * positive segments capped at the stack's net height. Each ChartPoint then gets a date label,
 * drawn transparent while loading.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.util.lerp
import com.ralvotia.waterminder.common.util.WaterUtils
import kotlin.math.abs
import kotlin.math.max

class BarChartDrawer2(
    val progress: MutableFloatState,
    val bars: ArrayList<ChartPoint>,
    val animation: Animatable<Float, AnimationVector1D>,
    val startGap: Float,
    val endGap: Float,
    val startWidth: Float,
    val endWidth: Float,
    val chartState: ChartViewModel,
    val stacks: List<BarStack>,
    val options: AxisConfig2,
    val labelY: Int,
    val timeUnit: ChartPeriod,
    val sizeState: MutableState<Float>,
    val startValues: List<Float>,
    val endValues: List<Float>
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {

        sizeState.value = drawScope.size.width

        // Per-bar width is canvas width shared across bars.size slots of getBarWidthTime() bar
        // widths each; with width 700, 10 bars and a factor of 2 this gives 35.
        progress.floatValue =
            sizeState.value / (WaterUtils.instance.getBarWidthTime() * bars.size.toFloat())

        val raw = animation.value
        val gap = lerp(startGap, endGap, raw)
        val width = lerp(startWidth, endWidth, raw)
        // A non-positive interpolated width falls back to 1, so the scale below never divides by
        // zero or flips sign.
        val positiveWidth = if (width > 0f) width else null
        val barSpace = (positiveWidth ?: 1.0f).toFloat()
        // Pixels per data unit: height 200 over barSpace 50 gives 4, so an amount of 10 draws 40
        // px tall.
        val scale = drawScope.size.height / barSpace
        // Baseline is height plus gap times scale, clamped to the canvas, so a non-negative gap
        // keeps it on the bottom edge.
        val baseline = (drawScope.size.height - (0f - gap) * scale).coerceIn(0f, drawScope.size.height)

        if (!chartState.loading.value) {

            val sharedPath = Path()

            for (stackIdx in stacks.indices) {
                val stack = stacks[stackIdx]
                val origStack = startValues[stackIdx]
                val scaleSum = lerp(endValues[stackIdx], origStack, raw)
                // Ratio of the interpolated total to the starting total; a start total of zero or
                // less uses 1 to avoid dividing by it.
                val scaleFactor = if (origStack > 0f) scaleSum / origStack else 1f

                val localProgress = progress.floatValue

                // Pixel heights, not data amounts, are summed here and in negSum so they compare
                // directly with baseline offsets.
                val posSum = stack.segments
                    .filter { it.convertedAmount > 0f }
                    .fold(0f) { acc, segment -> segment.convertedAmount * scale * scaleFactor + acc }

                val negSum = stack.segments
                    .filter { it.convertedAmount < 0f }
                    .fold(0f) { acc, segment -> abs(segment.convertedAmount) * scale * scaleFactor + acc }

                // Positive segments are clipped so the stack never rises above its net height
                val topLimit = baseline - max((posSum - negSum).toDouble(), 0.0).toFloat()

                // Running offsets from the baseline, kept apart for each direction and reset for
                // every stack.
                var accPos = 0f
                var accNeg = 0f

                for (part in stack.segments) {
                    val rawValue = part.convertedAmount
                    val closing = part.roundBottom
                    val barHeight = abs(rawValue) * scale * scaleFactor
                    if (barHeight <= 0f) continue

                    val isNeg = rawValue < 0f
                    // Slot stackIdx starts at factor times width times index and the bar sits at
                    // the slot's far end; factor 2, width 35, index 3 gives 210 + 35 = 245.
                    val slotStart = (WaterUtils.instance.getBarWidthTime() * localProgress * stackIdx) +
                            (localProgress * (WaterUtils.instance.getBarWidthTime() - 1f))
                    val barW = localProgress

                    val finalHeight: Float
                    val finalTop: Float
                    val clipped: Boolean

                    // Negative segments grow downward below earlier ones, trimmed at the canvas
                    // bottom and never marked clipped.
                    if (isNeg) {
                        val startY = baseline + accNeg
                        finalTop = startY.coerceIn(0f, drawScope.size.height)
                        finalHeight = minOf(barHeight, drawScope.size.height - finalTop)
                        accNeg += barHeight
                        clipped = false
                    } else {
                        val bottomY = baseline - accPos
                        val rawTop = bottomY - barHeight
                        accPos += barHeight
                        // With positive total 100 px and negative 30 px, topLimit is baseline
                        // minus 70, so anything reaching higher is cut.
                        clipped = rawTop < topLimit
                        finalTop = max(rawTop, topLimit).coerceIn(0f, drawScope.size.height)
                        val bottomClamped = bottomY.coerceIn(0f, drawScope.size.height)
                        // This can be zero or negative when the whole segment lies above topLimit;
                        // such segments are skipped next.
                        finalHeight = bottomClamped - finalTop
                    }

                    if (finalHeight <= 0f) continue

                    // A clipped segment becomes the visible top edge, so it is rounded as well.
                    val topRound = part.roundTop || clipped
                    val bottomRound = closing

                    val startRadius = if (topRound) CornerRadius(8f) else CornerRadius.Zero
                    val endRadius = if (topRound) CornerRadius(8f) else CornerRadius.Zero
                    val startRadius1 = if (bottomRound) CornerRadius(8f) else CornerRadius.Zero
                    val endRadius1 = if (bottomRound) CornerRadius(8f) else CornerRadius.Zero

                    // A single Path is reused for every segment, cleared before each shape.
                    sharedPath.rewind()
                    val rect = Rect(Offset(slotStart, finalTop), Size(barW, finalHeight))
                    val round = RoundRect(rect, startRadius, endRadius, startRadius1, endRadius1)
                    sharedPath.addRoundRect(round)

                    drawScope.drawPath(sharedPath, part.brush)
                }
            }
        }

        val bw = progress.floatValue
        // Labels are still drawn while loading, only fully transparent.
        val alpha = if (chartState.loading.value) 0f else 1f

        for (idx in bars.indices) {
            val bar = bars[idx]

            // Each xValue is parsed with the configured date format and reformatted: weekday name
            // for WEEK, day number for MONTH (month prefixed on the first bar), month number
            // otherwise.
            val label = when (timeUnit) {
                ChartPeriod.WEEK -> {
                    val parsed = WaterUtils.getDateFormat(DateProvider.config.dateForamt).parse(bar.xValue.toString())
                    WaterUtils.getDateFormat("EEE").format(parsed)
                }
                ChartPeriod.MONTH -> {
                    val parsed = WaterUtils.getDateFormat(DateProvider.config.dateForamt).parse(bar.xValue.toString())
                    val pattern = if (idx == 0) "MMM dd" else "dd"
                    WaterUtils.getDateFormat(pattern).format(parsed)
                }
                else -> {
                    val parsed = WaterUtils.getDateFormat(DateProvider.config.dateForamt).parse(bar.xValue.toString())
                    WaterUtils.getDateFormat("M").format(parsed)
                }
            }

            // Label center uses the bar placement formula plus half a bar width, e.g. 245 + 17.5 =
            // 262.5.
            val cx = bw / 2f + (WaterUtils.instance.getBarWidthTime() * bw * idx + bw * (WaterUtils.instance.getBarWidthTime() - 1f))

            if (options.showXLabels) {
                if (timeUnit == ChartPeriod.MONTH) {
                    // In MONTH view only bars 0, 6, 12 and so on get a label.
                    if (idx % 6 == 0)
                    AxisLabelDrawer.drawAxisLabel(
                        drawScope, label, cx,
                        labelY, timeUnit, alpha
                    )
                } else {
                    AxisLabelDrawer.drawAxisLabel(
                        drawScope, label, cx,
                        labelY, timeUnit, alpha
                    )
                }
            }
        }
    }
}
