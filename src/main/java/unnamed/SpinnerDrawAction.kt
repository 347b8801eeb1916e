/*
 * Draws a gradient ring with a marker dot on it, sized from the canvas on each call. It writes the
 * centre and radii it computes into shared Compose state, so readers of those states see the last
 * draw's geometry.
 */
package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class SpinnerDrawAction(
    val center: MutableState<Offset>,
    val outerRadius: MutableFloatState,
    val innerRadius: MutableFloatState,
    val rotation: Float,
    val dotRadius: Float,
) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        // The marker angle is kept within one turn, so 400 becomes 360 and -10 becomes 0.
        val sweepAngle = rotation.coerceIn(0f, 360f)
        var m = minOf(scope.size.width, scope.size.height)
        center.value = Offset(scope.size.width / 2, scope.size.height / 2)
        m /= 2

        // On a 200 by 100 canvas m is 50, which gives an outer radius of 45 and an inner radius of
        // 32.5.
        outerRadius.floatValue = m * 0.9f
        innerRadius.floatValue = m * 0.65f

        val ring = outerRadius.floatValue - innerRadius.floatValue
        val brush: Brush =
            Brush.sweepGradient(
                colors = ColorWheelColors.SWEEP_COLORS,
                center = center.value,
            )
        // A stroke is centred on its radius, so this radius and width fill exactly the band
        // between the inner and outer radius.
        scope.drawCircle(
            brush = brush,
            radius = innerRadius.floatValue + ring / 2,
            style = Stroke(width = ring),
        )

        val drawContext = scope.drawContext
        val size = drawContext.size
        drawContext.canvas.save()
        try {
            // The rotation pivots on the canvas centre, and positive degrees turn clockwise.
            // Negating the angle moves the marker counter-clockwise as rotation grows.
            drawContext.transform.rotate(-sweepAngle)
            // Before rotation the marker sits on the ring's midline, directly right of the centre.
            val markerPosition =
                Offset(
                    x = center.value.x + innerRadius.floatValue + ring / 2,
                    y = center.value.y,
                )

            scope.drawCircle(color = Color.White, radius = dotRadius, center = markerPosition)
            scope.drawCircle(
                color = Color(0x33000000),
                radius = dotRadius,
                center = markerPosition,
                style = Stroke(width = 2f),
            )
        } finally {
            // Restores the canvas and size saved before the rotation.
            drawContext.canvas.restore(); drawContext.size = size
        }
    }
}
