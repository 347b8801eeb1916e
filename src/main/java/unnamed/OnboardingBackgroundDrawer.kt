/*
 * Paints onboarding background decoration as a DrawScope lambda, choosing one of two looks by
 * which constructor was used. The color-first constructor selects two faint radial glows whose
 * centers move with scale and trackColor. The scale-first constructor selects a dashed horizontal
 * line, shifted right by scale and extended to the length given by trackColor.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class OnboardingBackgroundDrawer private constructor(
    val drawerType: Int,
    val scale: Float,
    val colorString: Color,
    val trackColor: Float
) : (DrawScope) -> Unit {

    /**
     * Both public constructors take the same three values, and only the argument order sets
     * drawerType, so swapping color and scale in a call changes which drawing runs.
     */
    constructor(color: Color, scale: Float, trackColor: Float): this(0, scale, color, trackColor)
    constructor(scale: Float, color: Color, trackColor: Float): this(1, scale, color, trackColor)

    override fun invoke(dc: DrawScope) = with(dc) {

    when (drawerType) {
        0 -> {
            // The first glow has 15% alpha and is centered 60dp plus 50dp times scale across and
            // 42dp plus 40dp times scale down, so a scale of 1 puts its center at (110dp, 82dp).
            drawRect(
                brush = Brush.radialGradient(
                    colors = listOf(colorString.copy(alpha = 0.15f), Color.Transparent),
                    center = Offset(60.0f.dp.toPx() + 50.0f.dp.toPx() * scale, 42.0f.dp.toPx() + 40.0f.dp.toPx() * scale),
                    radius = 235.0f.dp.toPx()
                )
            )
            // The second glow moves 40dp left and 60dp down per unit of trackColor from the right
            // edge, so a trackColor of 0 centers it on that edge at 290dp.
            drawRect(
                brush = Brush.radialGradient(
                    colors = listOf(colorString.copy(alpha = 0.11f), Color.Transparent),
                    center = Offset(size.width + (-40.0f).dp.toPx() * trackColor, 290.0f.dp.toPx() + 60.0f.dp.toPx() * trackColor),
                    radius = 210.0f.dp.toPx()
                )
            )
        }
        else -> {
            val canvas = drawContext.canvas

            // Save and restore bracket the translation so the shift does not carry into later
            // drawing on the shared canvas.
            canvas.save()
            canvas.translate(scale.dp.toPx(), 0f)
            val px = trackColor.dp.roundToPx()

            // The height is truncated to Int, so the division is integer: a 999px height gives
            // 999*72/100 = 719 and a line at y 280.
            val yP = size.height.toInt()
            // Line sits at 28% of the height from the bottom (integer arithmetic)
            val top = (yP - yP * 72 / 100).toFloat()
            // The line runs from x 0 to trackColor dp rounded to whole pixels, with dashes 15px on
            // and 16px off; SrcAtop keeps the stroke only where pixels are already drawn.
            drawLine(
                color = colorString,
                start = Offset(0f, top),
                end = Offset(px.toFloat(), top),
                strokeWidth = 7f,
                cap = StrokeCap.Round,
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(15f, 16f)),
                blendMode = BlendMode.SrcAtop
            )
            canvas.restore()
        }
    }
}
}
