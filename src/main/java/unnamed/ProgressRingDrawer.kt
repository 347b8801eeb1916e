/*
 * Draws a circular progress indicator into a DrawScope. It draws a faint full-circle track, then
 * an arc starting at the top whose sweep follows progress, then a checkmark once done. Both arcs
 * share one set of inset bounds, so the stroke stays inside the canvas.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

class ProgressRingDrawer(
    private val done: Boolean,
    private val strokeWidth: Dp,
    private val progress: Float,
    private val color: Color
) : (DrawScope) -> Unit{
    override fun invoke(scope: DrawScope) {
        // A circular progress ring with a light background track and a rounded progress arc.
        val strokePx = with(scope) { strokeWidth.toPx() }
        // Background track (full circle)
        val radius = strokePx / 2f
        val trackTopLeft = Offset(radius, radius)
        val trackSize = Size(scope.size.width - strokePx, scope.size.height - strokePx)
        scope.drawArc(
            color = color.copy(alpha = 0.15f), startAngle = 0f,
            sweepAngle = 360f,
            useCenter = false,
            topLeft = trackTopLeft,
            size = trackSize,
            style = Stroke(strokePx, cap = StrokeCap.Butt)
        )

// Progress arc
        val sweep = if (done) 360f else 360f * progress
        // A progress of 0 skips the arc, and done forces a full 360-degree sweep. A startAngle of
        // -90 starts the arc at twelve o'clock.
        if (sweep > 0f) {
            scope.drawArc(
                color = color,
                startAngle = -90f,
                sweepAngle = sweep,
                useCenter = false,
                topLeft = trackTopLeft,
                size = trackSize,
                style = Stroke(strokePx, cap = StrokeCap.Round)
            )
        }

// ✓ Checkmark path when done
        if (done) {
            val w = scope.size.width
            val h = scope.size.height
            // The checkmark points are fractions of the canvas width and height, so the mark
            // scales with the ring.
            val checkPath = Path().apply {
                moveTo(w * 0.32f, h * 0.52f)
                lineTo(w * 0.45f, h * 0.65f)
                lineTo(w * 0.69f, h * 0.38f)
            }
            scope.drawPath(
                path = checkPath,
                color = color,
                style = Stroke(
                    width = strokePx * 0.6f,
                    cap = StrokeCap.Round,
                    join = StrokeJoin.Round
                )
            )
        }
    }

}
