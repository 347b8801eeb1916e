/*
 * Draws a centered horizontal strip of rounded bars into a DrawScope, one bar per animatable, and
 * can be passed wherever a draw lambda is expected. Each bar is a track with a fill of width value
 * × itemSize.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class AnimatedBarsDrawer(
    val spacing: Float,
    val count: Int,
    val itemSize: Float,
    val reversed: Boolean,
    val animatables: List<Animatable<Float, AnimationVector1D>>,
    val barHeight: Float,
    val trackColor: Color,
    val progressColor: Color
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        // With count 3, itemSize 40 and spacing 8, the strip is 136 wide; on a 200-wide canvas,
        // startX is 32.
        val totalWidth = count * itemSize + (count - 1) * spacing
        val startX = (drawScope.size.width - totalWidth) / 2f
        // slot is the drawing position from the left and index picks the value, so when reversed
        // the last animatable is drawn leftmost.
        val order = if (reversed) animatables.indices.reversed() else animatables.indices
        order.forEachIndexed { slot, index ->
            val left = startX + slot * (itemSize + spacing)
            val top = (drawScope.size.height - barHeight) / 2f
            // Half the bar height rounds both ends fully.
            val cornerRadius = CornerRadius(barHeight / 2f)
            // Track (полная длина бара)
            drawScope.drawRoundRect(
                color = trackColor,
                topLeft = Offset(left, top),
                size = Size(itemSize, barHeight),
                cornerRadius = cornerRadius
            )
            // Fill based on animatable value scaled to full track width
            val fillWidth = animatables[index].value * itemSize
            // Reversed bars fill from the right edge: a value of 0.25 with itemSize 40 gives a
            // 10-wide fill that starts 30 in from the left.
            val fillLeft = if (reversed) left + (itemSize - fillWidth) else left
            drawScope.drawRoundRect(
                color = progressColor,
                topLeft = Offset(fillLeft, top),
                size = Size(fillWidth, barHeight),
                cornerRadius = cornerRadius
            )
        }
    }
}
