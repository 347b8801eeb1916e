/*
 * Draws one of two small line icons, or a soft glow, into a Compose DrawScope, chosen by mode and
 * active. Because the class is a (DrawScope) -> Unit function object, an instance can be passed
 * wherever a draw lambda is expected. Each invoke reads size and density from the scope it gets.
 * Mode 0 draws an arc with an arrow when active, and otherwise two outlined rounded rectangles
 * joined by a bar. Any other mode draws a radial glow only when inactive.
 */
package unnamed

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * All three values are fixed at construction, so switching icon or state needs a new instance.
 */
internal class ActiveIconDrawer(
    private val mode: Int,
    private val color: Color,
    private val active: Boolean,
): (DrawScope) -> Unit {

    // Converts a dp value to pixels using the scope's density
    private fun DrawScope.toPx(value: Dp): Float = value.toPx()

    /**
     * Every shape uses the same color. Stroke widths are dp converted on each call, so they scale
     * with the scope's density.
     */
    override fun invoke(scope: DrawScope) {
        when (mode) {
            0 -> {
                if (active) {
                    // Open arc with an arrow head at its end
                    scope.drawArc(
                        color = color,
                        startAngle = 0f,
                        sweepAngle = -315f,
                        useCenter = false,
                        style = Stroke(scope.toPx(2.2.dp), cap = StrokeCap.Round)
                    )
                    // The arrow points are fractions of the scope size, not fixed dp. For a 24x24
                    // px scope, the corner sits at (24, 11.04) and the horizontal stroke ends at x
                    // 12.96.
                    val w = scope.size.width
                    val h = scope.size.height
                    scope.drawLine(
                        color = color,
                        start = Offset(w, 0f),
                        end = Offset(w, h * 0.46f),
                        strokeWidth = scope.toPx(2.dp),
                        cap = StrokeCap.Round
                    )
                    scope.drawLine(
                        color = color,
                        start = Offset(w, h * 0.46f),
                        end = Offset(w * 0.54f, h * 0.46f),
                        strokeWidth = scope.toPx(2.dp),
                        cap = StrokeCap.Round
                    )
                }
                else {
                    // Two rounded rectangles joined by a line
                    scope.drawRoundRect(
                        color = color,
                        topLeft = Offset(0f, scope.toPx(4.dp)),
                        size = Size(scope.toPx(7.dp), scope.toPx(12.dp)),
                        cornerRadius = CornerRadius(scope.toPx(2.dp)),
                        style = Stroke(scope.toPx(2.dp))
                    )
                    // The second rectangle starts at x 13dp, leaving a 6dp gap after the first
                    // one's right edge at 7dp. The connecting line spans that gap at y 10dp, the
                    // vertical middle of both rectangles (4dp + 12dp/2). This shape uses fixed dp,
                    // so it assumes roughly a 20x16dp area whatever the scope size.
                    scope.drawRoundRect(
                        color = color,
                        topLeft = Offset(scope.toPx(13.dp), scope.toPx(4.dp)),
                        size = Size(scope.toPx(7.dp), scope.toPx(12.dp)),
                        cornerRadius = CornerRadius(scope.toPx(2.dp)),
                        style = Stroke(scope.toPx(2.dp))
                    )
                    scope.drawLine(
                        color = color,
                        start = Offset(scope.toPx(7.dp), scope.toPx(10.dp)),
                        end = Offset(scope.toPx(13.dp), scope.toPx(10.dp)),
                        strokeWidth = scope.toPx(2.dp),
                        cap = StrokeCap.Round
                    )
                }
            }

            else -> {
                // Glow
                if(!active) {
                    // The gradient and the circle share center and radius, so the fade reaches
                    // fully transparent exactly at the circle's edge. The center is pushed down by
                    // 7% of the height. For a 40px square scope, the radius is 17.6px and the
                    // shift is 2.8px. Active in this mode draws nothing.
                    scope.drawCircle(
                        brush = Brush.radialGradient(
                            colors = listOf(
                                color.copy(alpha = 0.26f),
                                Color.Transparent
                            ),
                            center = scope.center + Offset(0f, scope.size.height * 0.07f),
                            radius = scope.size.width * 0.44f
                        ),
                        radius = scope.size.width * 0.44f,
                        center = scope.center + Offset(0f, scope.size.height * 0.07f)
                    )
                }
            }
        }
    }
}
