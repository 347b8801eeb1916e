/*
 * Lays out a measured region by subcomposing side content at a fixed width on the left, then
 * filling the space to its right with rows of cards only while each row stays within the side
 * content's height, then stacking the remaining cards in full-width rows below. The private
 * constructor's type selects the role: type 0 measures this layout, and any other type calls
 * GpuParticleViews.GpuBurstParticleView with the stored fields. Both public constructors map their
 * arguments onto the shared fields, so the same field holds a modifier or a composable, and a list
 * or an AnimatedContentContent, depending on the type.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import kotlin.math.min

class LayoutLambda private constructor(
    private val type: Int,
    private val columns: Int,
    private val spacing: Dp,
    private val sidePadding: Dp,
    private val itemCount: Int,
    private val belowColumns: Int,
    private val content: Any,
    private val slots: Any
) : Function2<Any?, Any?, Any?> {

    constructor(
        content: Modifier,
        columns: Int,
        slots: List<Any?>,
        spacing: Dp,
        sidePadding: Dp,
        itemCount: Int,
        belowColumns: Int
    ) : this(
        1,
        columns,
        spacing,
        sidePadding,
        itemCount,
        belowColumns,
        content,
        slots
    )

    constructor(
        spacing: Dp,
        sidePadding: Dp,
        content: @Composable (() -> Unit),
        columns: Int,
        itemCount: Int,
        belowColumns: Int,
        slots: AnimatedContentContent
    ) : this(
        0,
        columns,
        spacing,
        sidePadding,
        itemCount,
        belowColumns,
        content,
        slots
    )

    /**
     * For type 0, p1 and p2 are cast to the measure scope and constraints. For any other type, p1
     * is cast to the Composer and the lowest bit of the changed flags is set before they are
     * passed on.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (this.type) {
            0 -> measure(
                (p1 as SubcomposeMeasureScope),
                p2 as androidx.compose.ui.unit.Constraints
            )

            else -> {
                // In this mode itemCount and belowColumns carry the changed and default flags
                GpuParticleViews.GpuBurstParticleView(
                    (this.content as Modifier),
                    this.columns,
                    this.slots as List<*>,
                    this.spacing,
                    this.sidePadding,
                    p1 as Composer,
                    updateChangedFlags(this.itemCount or 1),
                    this.belowColumns
                )
            }
        }
    }

    /**
     * Side content is placed at the origin, and each card is placed by its stored position. The
     * reported height is the larger of the side block and the cards beside it, plus any rows
     * below.
     */
    private fun measure(
        subcomposeMeasureScope: SubcomposeMeasureScope,
        constraints: Constraints
    ): MeasureResult {
        // When the width is unbounded, the minimum width is used instead.
        val width = if (constraints.hasBoundedWidth) constraints.maxWidth else constraints.minWidth
        val spacingPx = with(subcomposeMeasureScope) { spacing.roundToPx() }
        val paddingPx = with(subcomposeMeasureScope) { sidePadding.roundToPx() }

        // Calculate side container width
        var sideWidth = (width - paddingPx) / 2
        if (sideWidth < 0) sideWidth = 0

        // Layout for side container
        val sideMeasurables = subcomposeMeasureScope.subcompose(
            "side",
            this.content as @Composable() (() -> Unit)
        )
        val sidePlaceables = sideMeasurables.map { measurable ->
            measurable.measure(Constraints(minWidth = sideWidth, maxWidth = sideWidth))
        }
        val sideMaxHeight = sidePlaceables.maxOfOrNull { it.height } ?: 0

        val items = mutableListOf<PlacedItem>()
        var y = 0

        // Layout main items in the side container
        val cardWidth = ((sideWidth - spacingPx * (this.columns - 1)) / this.columns).let { if (it < 0) 0 else it }
        var index = 0
        while (index < this.itemCount) {
            val end = min(index + this.columns, this.itemCount)
            val range = index until end

            val rowPlaceables = range.map { i ->
                measureCard(
                    subcomposeMeasureScope,
                    this.slots as AnimatedContentContent,
                    i,
                    cardWidth,
                    "side_"
                )
            }
            // The first row starts at 0 with no gap above it.
            val nextY = if (y == 0) y else y + spacingPx
            val rowHeight = rowPlaceables.maxOf { it.height }
            val rowBottom = nextY + rowHeight

            // A row is placed only if its bottom fits within the tallest side placeable. The first
            // row that overflows stops this loop, and its cards and every later card go to the
            // rows below.
            if (rowBottom > sideMaxHeight) {
                break
            } else {
                // Cards start just right of the padding. With the numbers above they sit at x =
                // 520 and x = 764.
                var x = sideWidth + paddingPx
                rowPlaceables.forEachIndexed { _, placeable ->
                    items.add(PlacedItem(x, nextY, placeable))
                    x += cardWidth + spacingPx
                }
                y = rowBottom
                index += rowPlaceables.size
            }
        }

        // Layout overflow items below
        var totalHeight = kotlin.math.max(sideMaxHeight, y)
        // Rows below span the full width. With a width of 1000, spacing of 8 and 3 columns, each
        // card is (1000 − 16) / 3 = 328 wide.
        val belowCardWidth = ((width - spacingPx * (this.belowColumns - 1)) / this.belowColumns).let { if (it < 0) 0 else it }
        var firstRow = true

        while (index < this.itemCount) {
            val end = min(index + this.belowColumns, this.itemCount)
            val range = index until end

            val rowPlaceables = range.map { i ->
                measureCard(
                    subcomposeMeasureScope,
                    this.slots as AnimatedContentContent,
                    i,
                    belowCardWidth,
                    "below_"
                )
            }

            // The first row below is separated by twice the spacing, and later rows by the spacing
            // once.
            val currentY = totalHeight + if (firstRow) spacingPx * 2 else spacingPx
            rowPlaceables.forEachIndexed { rowIndex, placeable ->
                val x = rowIndex * (belowCardWidth + spacingPx)
                items.add(PlacedItem(x, currentY, placeable))
            }

            val rowHeight = rowPlaceables.maxOf { it.height }
            totalHeight = currentY + rowHeight

            index += rowPlaceables.size
            firstRow = false
        }

        // The layout is as wide as the chosen width and as tall as the accumulated height.
        return subcomposeMeasureScope.layout(width, totalHeight) {
            sidePlaceables.forEach { placeable ->
                placeable.place(0, 0)
            }
            items.forEach { item ->
                item.placeable.place(item.posX, item.posY)
            }
        }
    }
}
