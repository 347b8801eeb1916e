/*
 * Draws an animated line chart of goal values into a Compose DrawScope. Each call reads the
 * animation progress and uses it to interpolate both the visible value range and every point's
 * value, then maps the values to points spread across the width. Points are joined into one
 * gradient path when there are at least two. They can also be marked with dots and labelled below
 * the canvas with each entry's goal. The slot width is written into the shared pathState before
 * the loop and read back for each point.
 */
package unnamed

import android.graphics.Paint
import androidx.compose.animation.core.Animatable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.util.lerp
import kotlin.jvm.internal.Ref

/**
 * Implements Function1 so an instance can stand in for a DrawScope lambda. xPositions and
 * yPositions must have at least as many elements as values, since both are indexed by each entry's
 * index.
 */
class BarChartDrawer(
    val progressAnimation: Animatable<Float, *>,
    val startBarHeight: Float,
    val endBarHeight: Float,
    val startLabelSize: Float,
    val endLabelSize: Float,
    val pathState: Ref.FloatRef,
    val values: List<GoalLine>,
    val colors: List<androidx.compose.ui.graphics.Color>,
    val style: ChartColors,
    val xPositions: List<Float>,
    val yPositions: List<Float>,
    val labelStyle: AxisConfig2
) : Function1<DrawScope, Unit> {

    override fun invoke(scope: DrawScope) {
        // Read on every draw, so each call renders the frame for the animation's current value.
        val progress = progressAnimation.value
        // Both ends of the visible range move from their start to their end value as progress goes
        // from 0 to 1. A value equal to rangeStart sits on the bottom edge, and one equal to
        // rangeEnd sits on the top.
        val rangeStart = lerp(startBarHeight, endBarHeight, progress)
        val rangeEnd = lerp(startLabelSize, endLabelSize, progress)
        val width = scope.size.width
        // Calculate spacing between bars
        val barSlot = width / (values.size * 1.14F)
        pathState.element = barSlot
        // Visible value range; falls back to 1 when it is not positive
        val range = rangeEnd - rangeStart
        val safeRange = if (range > 0.0F) range else 1.0F
        // Map Y values within animated range
        val pixelsPerUnit = scope.size.height / safeRange

        // Gradient shared by the dots and the line
        val brush = Brush.linearGradient(
            colors = colors
        )

        // Path used for line rendering if multiple values exist
        val path = Path()

        for ((i, entry) in values.withIndex()) {
            val next = i + 1
            // Each point's value moves from its xPositions entry to its yPositions entry, using
            // the same progress as the range.
            val pointValue = lerp(xPositions[i], yPositions[i], progress)
            val slot = pathState.element
            // With the 100 pixel slot above, the step is 120 pixels.
            val step = slot * 1.2F
            // Convert raw value into pixel position
            val y = scope.size.height - (pointValue - rangeStart) * pixelsPerUnit

            // This is (i + 0.5) × step, giving 60, 180 … 1140 for ten points, so the last point
            // meets the right edge.
            val rawOffset = Offset((i * step + next * step) / 2.0F, y)
            // Clamp the y coordinate to the canvas height
            val point = rawOffset.copy(
                y = rawOffset.y.coerceIn(0.0F, scope.size.height))
            // Append point to line path
            if (values.size > 1) {
                // The first point starts the path, and each later point adds a straight segment.
                if (i == 0) {
                    path.moveTo(point.x, point.y)
                } else {
                    path.lineTo(point.x, point.y)
                }
            }
            // Reset to 1 for every entry; raised to the entry count only when labels are drawn for
            // more than 10 values.
            var labelDivisor = 1
            // Optional dot markers
            if (style.hasDotMarker) {
                scope.drawCircle(
                    brush = brush,
                    radius = 9.0F,
                    center = point
                )
            }
            if (labelStyle.showXLabels) {
                val goal = entry.goal
                val size = values.size
                val textColor = androidx.compose.ui.graphics.Color(labelStyle.textColor.toULong())
                if (size > 10) {
                    labelDivisor = size
                }
                // Text size is width / 30 for up to 10 values and width / 3 / count beyond that.
                // At width 1080, that is 36 for ten values and 30 for twelve.
                val labelScale = if (size > 10) 3 else 30
                val nativeCanvas = scope.drawContext.canvas.nativeCanvas
                val text = goal.toString()
                val textX = point.x
                // Labels sit 36 pixels below the canvas bottom, centred under their point.
                val textY = scope.size.height + 36.0F
                // The shared paint gets colour, size and alignment set again before every label,
                // so no earlier setting carries over.
                val paint = ChartPaints.labelPaint
                paint.setColor(textColor.toArgb())
                paint.setTextSize(scope.size.width / labelScale / labelDivisor)
                paint.setTextAlign(Paint.Align.CENTER)
                nativeCanvas.drawText(text, textX, textY, paint)
            }
        }
        if (values.size > 1) {
            val pathEffect: PathEffect?
            if (style.hasSmoothCurve) {
                // Rounds each joint with a 5 pixel radius; with a null effect the segments meet at
                // sharp corners.
                pathEffect = PathEffect.cornerPathEffect(5.0F)
            } else {
                pathEffect = null
            }
            scope.drawPath(
                path = path,
                brush = brush,
                style = Stroke(
                    width = 5.0F,
                    cap = StrokeCap.Round,
                    pathEffect = pathEffect
                )
            )
        }
    }
}
