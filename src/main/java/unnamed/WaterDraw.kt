/*
 * Draws water-level pieces on a Compose canvas: a dashed horizontal marker at a percentage of the
 * height, and a filled band edged by sine waves whose phase is shifted by an offset.
 */
package unnamed

import kotlin.math.roundToInt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.math.sin

fun DrawScope.drawDashedLevelLine(yDiffPercent: Int, color: Color, width: Float, height: Float) {
    // Percent counts up from the bottom: with height 200, 25 gives y = 200 - 50 = 150, 0 lies on
    // the bottom edge and 100 on the top.
    val leveledValue = (height - (yDiffPercent.toFloat() * height / 100f))
    drawLine(
        color = color,
        start = Offset(0f, leveledValue),
        end = Offset(width, leveledValue),
        strokeWidth = 5f,
        cap = StrokeCap.Round,
        pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 11f)),
        blendMode = BlendMode.SrcAtop
    )

}

fun DrawScope.drawWave(wavyOffset: Float, color: Color, width: Float, startY: Float, endY: Float, blendMode: BlendMode, yDiff: Float) {
    // There is one sample per whole pixel of width, with amplitude 3.12 and a period near 251 px
    // (2π·40); at i = 0 with zero offset, y = endY - startY - yDiff.
    val firstCurve = List(width.roundToInt()) { i ->
        Offset(i.toFloat(), ((endY - startY) + sin((i / 40f) + wavyOffset) * 3.12f) - yDiff)
    }

    val secondCurve = List(width.roundToInt()) { i ->
        Offset(i.toFloat(), (endY + sin((i / 40f) + wavyOffset) * 3.12f) - yDiff)
    }

    val path = Path()
    path.moveTo(0f, startY)

    for (point in firstCurve) path.lineTo(point.x, point.y)

    path.lineTo(width, endY - yDiff)

    // After following the first curve rightwards, the path returns leftwards along the second
    // curve and reaches the top-left corner before close.
    for (point in secondCurve.reversed()) path.lineTo(point.x, point.y)

    path.lineTo(0f, startY)
    path.lineTo(0f, 0f)
    path.close()
    drawPath(path = path, color = color, blendMode = blendMode)
}
