/*
 * Draws one of several shapes into the DrawScope passed to invoke, chosen by mode, using one
 * packed color and a single number, inset, whose meaning changes per mode. It is a fill fraction
 * in mode 0, a width or fade length in dp in modes 1 to 4, and a corner radius in pixels in any
 * other mode. Both public constructors store the same three fields and differ only in argument
 * order. Every call returns Unit.
 */
package unnamed

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.unit.dp

/** Draw lambdas selected by [mode]; [color] holds the packed value of a [Color]. */
class DrawScopeLambda private constructor(
    val mode: Int,
    val inset: Float,
    val color: Long,
) : (Any?) -> Any? {

    /**
     * Color comes first here and inset second; the next overload takes them the other way round.
     */
    constructor(color: Long, inset: Float, mode: Int) : this(mode, inset, color)

    constructor(inset: Float, color: Long, mode: Int) : this(mode, inset, color)

    override fun invoke(arg: Any?): Any? {
        val drawScope = arg as DrawScope
        val unit = Unit
        when (mode) {
            // Mode 0 draws a 10 by 20 dp rounded outline at (7, 2) dp, fills it from the bottom by
            // the fraction inset, and adds a short mark near its lower end.
            0 -> with(drawScope) {
                val accent = Color(color.toULong())
                val iconLeft = 7.dp.toPx()
                val iconTop = 2.dp.toPx()
                val iconWidth = 10.dp.toPx()
                val iconHeight = 20.dp.toPx()
                val bezelPath = Path().apply {
                    addRoundRect(
                        RoundRect(iconLeft, iconTop, iconLeft + iconWidth, iconTop + iconHeight, CornerRadius(2.5f.dp.toPx(), 2.5f.dp.toPx())),
                    )
                }
                // Clipping to the rounded path keeps the square fill rectangle inside the
                // outline's rounded corners, and anything outside the outline is cut off.
                clipPath(bezelPath, ClipOp.Intersect) {
                    // Example: with inset 0.25 the fill is 5 dp tall and its top sits at 0.75 × 20
                    // + 2 = 17 dp, so it ends exactly at the outline's bottom edge of 22 dp.
                    val fillHeight = iconHeight * inset
                    drawRect(
                        color = accent.copy(alpha = 0.45f),
                        topLeft = Offset(iconLeft, (1f - inset) * iconHeight + iconTop),
                        size = Size(iconWidth, fillHeight),
                    )
                }
                // outline
                drawRoundRect(
                    color = accent,
                    topLeft = Offset(7.dp.toPx(), 2.dp.toPx()),
                    size = Size(10.dp.toPx(), 20.dp.toPx()),
                    cornerRadius = CornerRadius(2.5f.dp.toPx(), 2.5f.dp.toPx()),
                    style = Stroke(width = 2.dp.toPx()),
                )
                // short horizontal mark
                drawLine(
                    color = accent,
                    start = Offset(11.dp.toPx(), 18.dp.toPx()),
                    end = Offset(13.dp.toPx(), 18.dp.toPx()),
                    strokeWidth = 1.4f.dp.toPx(),
                    cap = StrokeCap.Round,
                )
            }

            // Modes 1 and 2 draw material3's horizontal and vertical divider lines.
            1 -> with(drawScope) { drawLine(Color(color.toULong()), Offset(0f, inset.dp.toPx() / 2), Offset(size.width, inset.dp.toPx() / 2), inset.dp.toPx()) }
            // The line's centre sits half a stroke width in from the edge, so a stroke inset dp
            // wide covers exactly 0 to inset dp from that edge.
            2 -> with(drawScope) { drawLine(Color(color.toULong()), Offset(inset.dp.toPx() / 2, 0f), Offset(inset.dp.toPx() / 2, size.height), inset.dp.toPx()) }
            3 -> with(drawScope) {
                val edgePx = inset.dp.toPx()
                // Mode 3 stays nearly opaque until inset dp above the bottom and then fades to
                // transparent. Example: a 100 px height with a 20 px edge gives a stop of 0.8. The
                // clamp keeps the stop inside 0 to 1 when the edge is taller than the area.
                val stop = ((size.height - edgePx) / size.height).coerceIn(0f, 1f)
                drawRect(
                    brush = Brush.verticalGradient(
                        0f to Color(color.toULong()),
                        stop to Color(color.toULong()).copy(alpha = 0.95f),
                        1f to Color.Transparent,
                    ),
                )
            }

            4 -> with(drawScope) {
                val edgePx = inset.dp.toPx()
                // Mode 4 mirrors mode 3. It starts transparent at the top, reaches near-opaque
                // after inset dp, and ends at the full color at the bottom. A 20 px edge on a 100
                // px height gives a stop of 0.2.
                val stop = (edgePx / size.height).coerceIn(0f, 1f)
                drawRect(
                    brush = Brush.verticalGradient(
                        0f to Color.Transparent,
                        stop to Color(color.toULong()).copy(alpha = 0.95f),
                        1f to Color(color.toULong()),
                    ),
                )
            }

            else -> with(drawScope) {
                // Outlines the whole area with a half-transparent dashed stroke of 14 px dashes
                // and 12 px gaps; here inset is a corner radius in pixels, not dp.
                drawRoundRect(
                    color = Color(color.toULong()).copy(alpha = 0.5f),
                    cornerRadius = CornerRadius(inset, inset),
                    style = Stroke(
                        width = 2.dp.toPx(),
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(14f, 12f), 0f),
                    ),
                )
            }
        }
        return unit
    }
}
