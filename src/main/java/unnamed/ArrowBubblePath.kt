/*
 * Draws a speech-bubble outline: a rounded-rectangle body with a triangular pointer centered on
 * its top or bottom edge. Because the class is a function of path, size and layout direction, an
 * instance can be passed wherever such a builder is expected. It adds both shapes to the given
 * path and ignores the layout direction.
 */
package unnamed

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.min

class ArrowBubblePath(
    val arrowAtBottom: Boolean,
    val arrowHeight: Float,
    val cornerRadius: Float,
    val arrowWidth: Float
) : (Path, Size, LayoutDirection) -> Unit {
    
    override fun invoke(
        path: Path,
        size: Size,
        layoutDirection: LayoutDirection


    ) {
        val w = size.width
        val h = size.height


        // A strip of arrowHeight is kept free on the arrow's side. With h=100, arrowHeight=10 and
        // the arrow at the bottom, the body spans 0 to 90; with the arrow on top it spans 10 to
        // 100.
        val bodyTop = if (arrowAtBottom) 0f else arrowHeight
        val bodyBottom = if (arrowAtBottom) h - arrowHeight else h


        // The radius is capped at half the smaller body side so that the corners cannot overlap.
        // For example, w=60 with a body height of 40 gives maxR 20, so a cornerRadius of 30 is
        // drawn as 20; a negative radius becomes 0.
        val maxR = min(w, bodyBottom - bodyTop) / 2f
        val r = (if (cornerRadius > maxR) maxR else cornerRadius).coerceAtLeast(0f)


// main body
        path.addRoundRect(

            RoundRect(
                rect = Rect(0f, bodyTop, w, bodyBottom),
                radiusX = r,
                radiusY = r
            )

        )


// arrow
        val centerX = w / 2f
        val halfArrowWidth = arrowWidth / 2f
        // The triangle's base lies on the body edge and its tip reaches the outer edge of the
        // size. close() ends it as its own closed subpath next to the rectangle.
        if (arrowAtBottom) {
            path.moveTo(centerX - halfArrowWidth, bodyBottom)
            path.lineTo(centerX, h)
            path.lineTo(centerX + halfArrowWidth, bodyBottom)
            path.close()
        } else {
            path.moveTo(centerX - halfArrowWidth, bodyTop)
            path.lineTo(centerX, 0f)
            path.lineTo(centerX + halfArrowWidth, bodyTop)
            path.close()
        }


    }
}
