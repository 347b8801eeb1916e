/*
 * Draws the foreground painter, plus the background painter when showBackground is false, and then
 * paints a translucent band with sine-shaped edges over them. The phase and the fill ratio are
 * read from state on each call, so each redraw with a new phase moves the wave. Everything goes
 * into an offscreen layer so the band's blend colors only pixels the painters covered.
 */
package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import kotlin.math.sin

class WaveFillDrawer(
    val showBackground: Boolean,
    val backgroundPainter: Painter,
    val foregroundPainter: Painter,
    val waveHeight: Float,
    val wavePhaseRad: MutableFloatState,
    val waveColor: Color,
    val backgroundColorFilter: ColorFilter?,
    val foregroundColorFilter: ColorFilter?,
    val targetRatio: State<Float>
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val canvas = scope.drawContext.canvas.nativeCanvas
        // Without this layer, SrcAtop would blend the band against everything already on the
        // canvas, not only these painters.
        val checkPoint = canvas.saveLayer(null, null)

        if (!showBackground) {
            with(backgroundPainter) {
                scope.draw(scope.size, colorFilter = backgroundColorFilter)
            }
        }

        with(foregroundPainter) {
            scope.draw(scope.size, colorFilter = foregroundColorFilter)
        }

        // For example, waveHeight 200 at ratio 0.25 gives a 50 dp fill.
        val clipHeight = (waveHeight * targetRatio.value).dp
        val clipWidth = scope.size.width
        // There is one wave point per whole pixel of width.
        val pointCount = clipWidth.toInt()
        val phasePx = wavePhaseRad.floatValue
        val waveOffsetX = 0f
        val waveAlpha = waveColor.copy(alpha = 0.85f)
        val clipHeightPx = with(scope) { clipHeight.roundToPx() }
        val clipHeightAltPx = with(scope) { waveHeight.dp.roundToPx() }
        val blendMode = BlendMode.SrcAtop
        var x1 = 0

        val wave1 = ArrayList<Offset>(pointCount)

        while (x1 < pointCount) {
            val x = x1.toFloat()
            // The upper edge is a sine of amplitude 3.12 px and period of about 251 px, centred at
            // the full height minus the fill. For example, a 400 px full height and a 100 px fill
            // put the centre at y 300.
            val offest = Offset(x = x, y = sin((x / 40f) + phasePx) * 3.12f + (clipHeightAltPx - clipHeightPx) - waveOffsetX)

            wave1.add(offest)
            ++x1
        }

        x1 = 0
        val wave2 = ArrayList<Offset>(pointCount)

        while (x1 < pointCount) {
            val x = x1.toFloat()
            // The lower edge uses the same sine centred at the full height, so the band is as tall
            // as the fill.
            val offset = Offset(x = x, y = sin((x / 40f) + phasePx) * 3.12f + clipHeightAltPx - waveOffsetX)

            wave2.add(offset)
            ++x1
        }

        // Closed band between the two wave lines, painted only over the drawn painters.
        val path = Path()
        path.moveTo(0f, clipHeightPx.toFloat())

        for (point in wave1) {
            path.lineTo(point.x, point.y)
        }

        path.lineTo(pointCount.toFloat(), clipHeightPx.toFloat())
        // Walking wave2 from right to left keeps the outline from crossing itself.
        val iterator = wave2.asReversed().iterator()

        while (iterator.hasNext()) {
            val point = iterator.next()
            path.lineTo(point.x, point.y)
        }

        path.lineTo(0f, clipHeightPx.toFloat())
        path.lineTo(0f, 0f)
        path.close()

        scope.drawPath(path = path, color = waveAlpha, blendMode = blendMode)
        canvas.restoreToCount(checkPoint)
    }
}
