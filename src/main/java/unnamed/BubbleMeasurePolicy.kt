/*
 * Measures one popup menu and places it above or below an anchor rectangle, centred horizontally
 * and kept inside the layout bounds. The chosen side is written into isAboveState so that other
 * code reading that state can follow it. The layout always takes the full maximum width and height
 * of its constraints.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

internal class BubbleMeasurePolicy(
    private val layoutDensity: Density,
    private val anchorRect: Rect,
    private val cornerRadius: Float,
    private val isAboveState: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {

        val gapPx = layoutDensity.run { 8.dp.roundToPx() }
        val verticalOverlapPx = layoutDensity.run { 6.dp.roundToPx() }
        val radiusPx = layoutDensity.run { cornerRadius.dp.roundToPx() }

        val desiredWidth = layoutDensity.run { MenuWidth.roundToPx() }
        // The menu width is fixed at the smaller of MenuWidth and half the available width; with
        // maxWidth 600px and MenuWidth 400px the menu is 300px wide.
        val maxAllowedWidth = minOf(desiredWidth, constraints.maxWidth / 2)

        val anchorTop = anchorRect.top.roundToInt()
        val anchorBottom = anchorRect.bottom.roundToInt()

        // At least one measurable is expected, because first() throws on an empty list; any
        // further measurables are never measured or placed.
        val menuPlaceable = measurables.first().measure(
            Constraints(
                minWidth = maxAllowedWidth,
                maxWidth = maxAllowedWidth,
                minHeight = 0,
                maxHeight = constraints.maxHeight
            )
        )

        // The space above does not count the corner radius, so a tall menu is less likely to be
        // judged to fit above.
        val spaceAbove = (anchorTop - radiusPx).coerceAtLeast(0)
        val spaceBelow = (constraints.maxHeight - anchorBottom).coerceAtLeast(0)

        val required = menuPlaceable.height + gapPx

        val fitsAbove = spaceAbove >= required
        val fitsBelow = spaceBelow >= required
        // When both sides fit, or neither does, the larger space wins and a tie goes above; with
        // spaceAbove 300, spaceBelow 500 and required 200, both fit and the menu goes below.
        val placeAbove = when {
            fitsAbove && fitsBelow -> spaceAbove >= spaceBelow
            fitsAbove -> true
            fitsBelow -> false
            else -> spaceAbove >= spaceBelow
        }

        // The state is written only when it changes, so a measure pass that keeps the same side
        // does not notify readers of isAboveState.
        if (placeAbove != isAboveState.value) {
            isAboveState.value = placeAbove
        }

        val x = (constraints.maxWidth - menuPlaceable.width) / 2
        val clampedX = x.coerceIn(0, (constraints.maxWidth - menuPlaceable.width).coerceAtLeast(0))

        // verticalOverlapPx moves the menu 6dp toward the anchor, so it slightly overlaps the
        // anchor's edge.
        val unclampedY =
            if (placeAbove) anchorTop - menuPlaceable.height + verticalOverlapPx
            else anchorBottom - verticalOverlapPx

        // yMin keeps the menu radiusPx below the top unless the menu is too tall for that, in
        // which case yMin drops to yMax; yMin therefore never exceeds yMax and coerceIn always has
        // a valid range.
        val yMin = radiusPx.coerceAtMost((constraints.maxHeight - menuPlaceable.height).coerceAtLeast(0))
        val yMax = (constraints.maxHeight - menuPlaceable.height).coerceAtLeast(0)

        val y = unclampedY.coerceIn(yMin, yMax)

        return layout(constraints.maxWidth, constraints.maxHeight) {
            menuPlaceable.place(clampedX, y)
        }
    }
}
