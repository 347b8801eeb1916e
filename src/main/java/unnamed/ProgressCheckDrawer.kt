/*
 * Draws a progress wedge and a partly drawn check mark onto a DrawScope. The filled wedge starts
 * at the top and sweeps clockwise in proportion to progress. When dashScale is positive, a
 * three-point check mark scaled to iconSize is stroked on top of it.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal class ProgressCheckDrawer(val progress: Float, val dashScale: Float,
                                   val iconSize: Dp,
                                   val arcColor: Color,
                                   val checkColor: Color
                                   ): (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // With useCenter true the arc is closed to the center, so it fills a pie slice. A
            // progress of 0.25 sweeps 90 degrees from 12 o'clock to 3 o'clock.
            drawScope.drawArc(
                color = arcColor,
                startAngle = -90f,
                sweepAngle = 360f * progress,
                useCenter = true
            )

            // When dashScale is zero or negative, no path is built and nothing is stroked.
            if (dashScale > 0f) {
                val path = Path().apply {
                    // Each point is a fraction of iconSize. For a 24dp icon, the first point lies
                    // at about 6.7dp across and 12.5dp down.
                    moveTo(iconSize.toPx() * 0.28f, iconSize.toPx() * 0.52f)
                    lineTo(iconSize.toPx() * 0.45f, iconSize.toPx() * 0.68f)
                    lineTo(iconSize.toPx() * 0.72f, iconSize.toPx() * 0.36f)
                }

                val strokeWidth = 2.5.dp
                drawScope.drawPath(
                    path = path,
                    color = checkColor,
                    style = Stroke(
                        width = strokeWidth.toPx(),
                        cap = StrokeCap.Round,
                        join = StrokeJoin.Round,
                        // Draws only the given fraction of the check mark
                        pathEffect = PathEffect.dashPathEffect(
                            intervals = floatArrayOf(path.measurePathLength() * dashScale, path.measurePathLength()),
                            phase = 0f
                        )
                    )
                )
            }
        }
    }

}
