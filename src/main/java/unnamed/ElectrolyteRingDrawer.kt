/*
 * Draws a progress ring for one electrolyte entry: a faint full circle, then an arc sized by
 * entry.progress. As a Function1 over DrawScope, an instance can be passed wherever a draw lambda
 * is expected.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.ElectrolyteSummaryEntry

class ElectrolyteRingDrawer(
    private val strokeWidthDp: Dp,
    private val color: Color,
    private val entry: ElectrolyteSummaryEntry
) : Function1<DrawScope, Unit> {

    override fun invoke(scope: DrawScope) {
        val strokeWidthPx = with(scope) { strokeWidthDp.toPx() }
        // A stroke is centred on its path, so subtracting its width keeps the ring inside the
        // bounds: a 100 px square with a 10 px stroke gives radius 45 and an outer edge at 50.
        val diameter = scope.size.minDimension - strokeWidthPx
        val radius = diameter / 2f
        val center = Offset(scope.size.width / 2f, scope.size.height / 2f)

        // Draw background ring
        scope.drawCircle(
            color = color.copy(alpha = 0.3f),
            radius = radius,
            center = center,
            style = Stroke(width = strokeWidthPx)
        )

        // Draw progress arc
        val sweepAngle = (entry.progress * 360.0).toFloat()
        // A progress of 0.25 gives a 90° sweep; zero or negative progress leaves only the
        // background ring.
        if (sweepAngle > 0f) {
            // -90° starts the arc at the top, and its bounding box matches the background circle,
            // so the arc lies exactly over it.
            scope.drawArc(
                color = color,
                startAngle = -90f,
                sweepAngle = sweepAngle,
                useCenter = false,
                topLeft = Offset(center.x - radius, center.y - radius),
                size = Size(diameter, diameter),
                style = Stroke(width = strokeWidthPx, cap = StrokeCap.Round)
            )
        }
    }
}
