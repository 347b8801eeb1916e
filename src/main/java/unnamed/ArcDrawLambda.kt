/*
 * Draws a ring into a DrawScope from three captured values: start is read as a packed color, click
 * as the start angle and longPress as the stroke width in dp.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

class ArcDrawLambda(
    val start: Long,
    val click: Float,
    val longPress: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return value(p1 as DrawScope)
    }

    /* Draws a full ring in the given color at 20% alpha. */
    private fun value(scope: DrawScope) {
        val color = Color(start.toULong()).copy(alpha = 0.2f)
        // The width is turned from dp into pixels with the scope's density, so the ring keeps the
        // same thickness on screens of any density.
        val stroke = Stroke(
            width = with(scope) { Dp(longPress.toFloat()).toPx() },
            cap = StrokeCap.Butt
        )
        scope.drawArc(
            color = color,
            startAngle = click,
            sweepAngle = 360.0f,
            useCenter = false,
            style = stroke
        )
    }
}
