/*
 * Paints a bar of colored segments as translucent bands and draws a start label and an end label
 * over it, changing the label color where the text crosses the bars. For each segment with
 * positive progress, it fills a shape whose left and right edges are traced row by row, taking
 * each x position from waveHeight at the shared progress value. It also adds a contour 5 units
 * wider to one shared hole path. After the loop, that hole path clips the labels twice: white
 * inside it and labelColor outside it, so each text pixel gets exactly one color. Segments are
 * laid out left to right in list order.
 */
package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.drawText

/**
 * Implements (DrawScope) -> Unit so an instance can be passed where a draw lambda is expected; the
 * progress state and each segment's animatedProgress are read on every call.
 */
class BarChartLabelPainter(
    private val progressState: MutableFloatState,
    private val bars: List<ColoredProgressSegment>,
    private val startPadding: Float,
    private val totalWidth: Float,
    private val endLabel: TextLayoutResult,
    private val height: Float,
    private val startLabel: TextLayoutResult,
    private val labelColor: Color,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        // 1. Draw the fluid of each segment and collect the hole path
        val holePathBuilder = Path()
        // Read once so every edge sample in this pass uses the same value.
        val progressValue = progressState.floatValue
        // Running left edge of the next segment; it grows by midWidth only, so the first segment's
        // extra 10 never shifts the segments after it.
        var xOffset = 0f

        // A segment with progress of zero or less is skipped and does not advance xOffset; the
        // skip tests progress, while the width below uses animatedProgress.
        bars.forEachIndexed { index, segment ->
            if (segment.progress <= 0f) return@forEachIndexed

            // Example: totalWidth 300 and animatedProgress 0.4 give 120; as the first segment it
            // spans x -10 to 120, and xOffset becomes 120.
            val midWidth = totalWidth * segment.animatedProgress.value
            // The first segment starts 10 further left and is 10 wider
            val midLeft = if (index == 0) xOffset - 10f else xOffset
            val segmentWidth = if (index == 0) midWidth + 10f else midWidth
            val waterColor = segment.color.copy(alpha = 0.88f)
            // Left edges sample with phaseOffset and right edges with phaseOffset + 1.
            val phaseOffset = index * 0.95f

            // Water body: full width from start to end
            val fluidWidth = segmentWidth
            val fluidLeft = midLeft
            val fluidRight = fluidLeft + fluidWidth
            if (!(fluidWidth <= 0f) && !(height <= 0f)) {
                // Height is truncated with a floor of 1; a height of 24.6 gives rows 1..24, then
                // the bottom corner at 24.6.
                val steps = height
                    .toInt()
                    .coerceAtLeast(1)
                val path = Path()

                // waveHeight's result is used as an x coordinate; the top edge runs from left to
                // right at y 0.
                path.moveTo(waveHeight(progressValue, fluidLeft, 0f, phaseOffset), 0f)
                path.lineTo(
                    waveHeight(progressValue, fluidRight, 0f, phaseOffset + 1f),
                    0f,
                )

                for (i in 1..steps) {
                    val y = i.toFloat()
                    path.lineTo(waveHeight(progressValue, fluidRight, y, phaseOffset + 1f), y)
                }
                path.lineTo(waveHeight(progressValue, fluidLeft, height, phaseOffset), height)
                // Climbs the left edge back toward the top; close() joins it to the starting
                // point.
                for (i in steps downTo 1) {
                    val y = i.toFloat()
                    path.lineTo(waveHeight(progressValue, fluidLeft, y, phaseOffset), y)
                }
                path.close()
                scope.drawPath(path, waterColor)
            }

            // Hole: 5 wider than the water body, flat edges only at the outer ends of the bar
            val holeWidth = segmentWidth + 5f
            val holeLeft = midLeft
            val holeRight = holeLeft + holeWidth
            val isFirst = index == 0
            val isLast = index == bars.lastIndex
            if (!(holeWidth <= 0f) && !(height <= 0f)) {
                val steps = height
                    .toInt()
                    .coerceAtLeast(1)
                // These bounds are non-null only at the outer ends of the whole bar and are passed
                // as maxHeight on left edges and minHeight on right edges.
                val flatLeft = if (isFirst) holeLeft else null
                val flatRight = if (isLast) holeRight else null

                // Outer corners use the exact hole edge instead of a sampled one.
                val lh0Left = if (isFirst) {
                    holeLeft
                } else {
                    clampedWaveHeight(progressValue, holeLeft, 0f, phaseOffset, flatLeft, null)
                }
                val lh0Right = if (isLast) {
                    holeRight
                } else {
                    clampedWaveHeight(progressValue, holeRight, 0f, phaseOffset + 1f, null, flatRight)
                }

                // Each segment adds its own closed contour in the same direction (top, right,
                // bottom, left), so where the extra 5 units overlap the next segment, the overlap
                // stays filled under the path's default non-zero fill.
                holePathBuilder.moveTo(lh0Left, 0f)
                holePathBuilder.lineTo(lh0Right, 0f)

                for (i in 1..steps) {
                    val y = i.toFloat()
                    holePathBuilder.lineTo(
                        clampedWaveHeight(
                            progressValue,
                            holeRight,
                            y,
                            phaseOffset + 1f,
                            maxHeight = null,
                            minHeight = flatRight,
                        ),
                        y,
                    )
                }
                // Only the last segment adds the exact bottom-right corner.
                if (isLast) holePathBuilder.lineTo(holeRight, height)
                if (!isFirst) {
                    holePathBuilder.lineTo(
                        clampedWaveHeight(
                            progressValue,
                            holeLeft,
                            height,
                            phaseOffset,
                            maxHeight = flatLeft,
                            minHeight = null,
                        ),
                        height,
                    )
                } else {
                    holePathBuilder.lineTo(holeLeft, height)
                }
                for (i in steps downTo 1) {
                    val y = i.toFloat()
                    holePathBuilder.lineTo(
                        clampedWaveHeight(
                            progressValue,
                            holeLeft,
                            y,
                            phaseOffset,
                            maxHeight = flatLeft,
                            minHeight = null,
                        ),
                        y,
                    )
                }
                // The first segment returns to the exact top-left corner before closing.
                if (isFirst) holePathBuilder.lineTo(holeLeft, 0f)
                holePathBuilder.close()
            }

            // Advances by midWidth, not by segmentWidth or holeWidth.
            xOffset += midWidth
        }

        // 2. Prepare measurement values
        val endX = totalWidth - startPadding - endLabel.size.width
        // Centers a label vertically; height 24 and label height 16 give 4.
        val startY = (height - startLabel.size.height) / 2f
        val endY = (height - endLabel.size.height) / 2f

        // Draw in white inside the hole path using Intersect
        scope.clipPath(holePathBuilder, clipOp = ClipOp.Intersect) {
            drawText(
                startLabel,
                color = Color.White,
                topLeft = Offset(startPadding, startY),
            )
            drawText(endLabel, color = Color.White, topLeft = Offset(endX, endY))
        }

        // Draw with the label color outside the hole path using Difference
        scope.clipPath(holePathBuilder, clipOp = ClipOp.Difference) {
            drawText(startLabel, color = labelColor, topLeft = Offset(startPadding, startY))
            drawText(endLabel, color = labelColor, topLeft = Offset(endX, endY))
        }
    }
}
