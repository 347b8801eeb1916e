/*
 * Measures every child with its minimum size relaxed, deals the children round-robin into
 * `columns` horizontal rows by index % columns, and advances a separate x cursor for each row. All
 * rows share the tallest child's height, and each child is centered vertically in its row. The
 * layout is as wide as the widest row plus leftPadding and reaches the last row's bottom plus
 * topPadding. The actual placing is left to the arrangement lambda.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset

class FlowLayoutMeasurePolicy(
    val columns: Int,
    val startOffset: Int,
    val firstRowOffset: Int,
    val rowSpacing: Int,
    val columnSpacing: Int,
    val leftPadding: Int,
    val topPadding: Int,
    val arrangement: Placeable.PlacementScope.(Placeable, IntOffset) -> Unit
) : MeasurePolicy {

    override fun MeasureScope.measure(

        measurables: List<Measurable>,
        constraints: Constraints,

        ): MeasureResult {


        val placeables = measurables.map { measurable ->
            measurable.measure(constraints.copy(minWidth = 0, minHeight = 0))
        }

        // Returning early also keeps maxOf below from throwing on an empty list.
        if (placeables.isEmpty()) {
            return layout(0, 0) {}
        }

        val maxRowHeight = placeables.maxOf { it.height }
        val rows = IntArray(columns) { startOffset }  //next x offset in each row
        // With maxRowHeight 40, rowSpacing 8 and firstRowOffset 4, the rows start at y 4, 52 and
        // 100.
        val rowTops = IntArray(columns) { it * (rowSpacing + maxRowHeight) + firstRowOffset } //y offset of each row

        val placementList = ArrayList<Triple<Placeable, Int, Int>>(placeables.size)

        placeables.forEachIndexed { index, placeable ->
            val rowIdx = index % columns
            val x = rows[rowIdx]
            // A child 30 high in a 40-high row gets (40 - 30) / 2 = 5 added to its row top.
            val y = rowTops[rowIdx] + (maxRowHeight - placeable.height) / 2
            rows[rowIdx] += placeable.width + columnSpacing

            placementList += Triple(placeable, x, y)
        }

        // A row that received no child is still at startOffset, so only the widest row sets the
        // width.
        val actualWidth = rows.max() - columnSpacing //removes trailing spacing after the last item
        val maxWidth = actualWidth + leftPadding //extra width added to the content

        // Uses the last row even when fewer children than columns leave that row empty.
        val maxHeight = rowTops[columns - 1] + maxRowHeight + topPadding // calculates total content height

        return layout(maxWidth, maxHeight) {
            placementList.forEach { (placeable, x, y) ->
                arrangement(placeable, IntOffset(x, y))
            }
        }
    }
}
