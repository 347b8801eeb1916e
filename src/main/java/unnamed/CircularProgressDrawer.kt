/*
 * Draws a ring onto a DrawScope in one of two ways: as coloured segments laid end to end from
 * startAngle, or as a single gradient arc whose sweep comes from sweepAngle. A thin marker tick
 * can then be drawn on top. uiState is read on every draw, so its flags choose the mode. The
 * animated sweeps are also read from State, so the drawing follows their current values.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp

class CircularProgressDrawer(
    private val startAngle: Float,
    private val segments: List<ProgressSegment>,
    private val sweepAngle: State<Float>,
    private val color: Color,
    private val strokeWidth: Int,
    private val markerAngle: Float,
    private val progress: Float,
    private val uiState: State<RingLayoutUpdateModel>
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        if (uiState.value.isColorFill) {
            var angle = startAngle
            // Segments follow one another, each starting where the previous animated sweep ended;
            // e.g. startAngle -90 with sweeps 120 and 60 gives arcs starting at -90 and at 30.
            segments.forEachIndexed { index, segment ->
                val animatedSweep = segment.animatedSweepAngel.value
                // Only the first and last segments get round caps, which rounds the ring's two
                // outer ends.
                scope.drawArc(
                    color = segment.color,
                    startAngle = angle,
                    sweepAngle = animatedSweep,
                    useCenter = false,
                    style = Stroke(
                        width = with(scope) { strokeWidth.dp.toPx() },
                        cap = if (index == 0 || index == segments.size - 1) StrokeCap.Round else StrokeCap.Butt
                    )
                )
                angle += animatedSweep
            }

            // Second pass: draw every segment again with butt caps
            var segmentAngle = startAngle
            // Redrawing with butt caps paints over the part of the last segment's round start cap
            // that pokes back into the segment before it, so rounding shows only at the outer
            // ends.
            segments.forEach { segment ->
                val animatedSweep = segment.animatedSweepAngel.value
                scope.drawArc(
                    color = segment.color,
                    startAngle = segmentAngle,
                    sweepAngle = animatedSweep,
                    useCenter = false,
                    style = Stroke(
                        width = with(scope) { strokeWidth.dp.toPx() },
                        cap = StrokeCap.Butt
                    )
                )
                segmentAngle += animatedSweep
            }
        } else {
            val remainingSweep = sweepAngle.value
            // Two shades of the ring colour, one 10% toward black and one 40% toward white, which
            // the gradient spreads across the draw area.
            val gradientColors = listOf(
                Color(androidx.core.graphics.ColorUtils.blendARGB(color.toArgb(), Color.Black.toArgb(), 0.1f)),
                Color(androidx.core.graphics.ColorUtils.blendARGB(color.toArgb(), Color.White.toArgb(), 0.4f))
            )
            scope.drawArc(
                brush = Brush.linearGradient(colors = gradientColors),
                startAngle = startAngle,
                sweepAngle = remainingSweep,
                useCenter = false,
                style = Stroke(
                    width = with(scope) { strokeWidth.dp.toPx() },
                    cap = StrokeCap.Round
                )
            )
        }

        if (uiState.value.isWaterIndicator) {
            // A 1.5-degree tick placed markerAngle clockwise from the top, since -90 is twelve
            // o'clock in drawArc terms; it is white once progress reaches markerAngle and the ring
            // colour before that.
            scope.drawArc(
                color = if (progress >= markerAngle) Color.White else color,
                startAngle = -90f + markerAngle,
                sweepAngle = 1.5f,
                useCenter = false,
                style = Stroke(
                    width = with(scope) { strokeWidth.dp.toPx() },
                    cap = StrokeCap.Butt // marker: no rounding
                )
            )
        }
    }
}
