/*
 * Renders the node's content and then strokes a frame on top of it, sized to the scope. Dp values
 * are turned into pixels with the scope's density on every call. The two side lines are always
 * drawn. The horizontal edge and its two quarter arcs are added only for the edges whose flag is
 * set.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

// Draws the side borders over the content, closing the top and/or bottom edge with rounded corners when requested.
class CornerBorderDraw(
    private val strokeWidth: Dp,
    private val cornerRadius: Dp,
    private val color: Color,
    private val roundTop: Boolean,
    private val roundBottom: Boolean
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        // Content is drawn first so that the border lines paint over it.
        scope.drawContent()
        val stroke = with(scope) { strokeWidth.toPx() }
        val radius = with(scope) { cornerRadius.toPx() }
        val width = scope.size.width
        val height = scope.size.height
        // Strokes are centred on their path. Insetting by half a stroke keeps the whole width
        // inside the bounds: a 4px stroke sits at x=2 and covers 0..4.
        val halfStroke = stroke / 2f
        // A rounded edge makes the side line stop one radius short so the corner arc can join it.
        // An open edge makes the line run half a stroke past the bound.
        val topStroke = if (roundTop) radius else -stroke / 2f
        val bottomStroke = if (roundBottom) height - radius else height + stroke / 2f
        scope.drawLine(color, Offset(halfStroke, topStroke), Offset(halfStroke, bottomStroke), stroke)
        scope.drawLine(color, Offset(width - halfStroke, topStroke), Offset(width - halfStroke, bottomStroke), stroke)
        if (roundTop) {
            scope.drawLine(color, Offset(radius, halfStroke), Offset(width - radius, halfStroke), stroke)
            // Arc angles run clockwise from 3 o'clock with y pointing down. So 180° plus a 90°
            // sweep traces the top-left corner.
            scope.drawArc(
                color = color,
                startAngle = 180f,
                sweepAngle = 90f,
                useCenter = false,
                topLeft = Offset(halfStroke, halfStroke),
                size = Size(radius * 2f, radius * 2f),
                style = Stroke(width = stroke)
            )
            // The oval's right edge lands at width - halfStroke, matching the right side line. For
            // width 100, radius 10 and stroke 4, the oval spans x 78..98.
            scope.drawArc(
                color = color,
                startAngle = 270f,
                sweepAngle = 90f,
                useCenter = false,
                topLeft = Offset(width - radius * 2f - halfStroke, halfStroke),
                size = Size(radius * 2f, radius * 2f),
                style = Stroke(width = stroke)
            )
        }
        if (roundBottom) {
            scope.drawLine(color, Offset(radius, height - halfStroke), Offset(width - radius, height - halfStroke), stroke)
            // The bottom arcs start at 90° (bottom-left) and 0° (bottom-right). Their ovals are
            // lifted by 2·radius + halfStroke from the bottom.
            scope.drawArc(
                color = color,
                startAngle = 90f,
                sweepAngle = 90f,
                useCenter = false,
                topLeft = Offset(halfStroke, height - radius * 2f - halfStroke),
                size = Size(radius * 2f, radius * 2f),
                style = Stroke(width = stroke)
            )
            scope.drawArc(
                color = color,
                startAngle = 0f,
                sweepAngle = 90f,
                useCenter = false,
                topLeft = Offset(width - radius * 2f - halfStroke, height - radius * 2f - halfStroke),
                size = Size(radius * 2f, radius * 2f),
                style = Stroke(width = stroke)
            )
        }
    }

}
