package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Side content on top, followed by a grid of cards that keeps
 * sidePadding + cards | sidePadding on every row (centered).
 * The first [adaptiveItemCount] cards use as many columns as fit (2 to 4),
 * the remaining cards use a fixed [columns] count (default 2).
 */
@Composable
fun SideContentThenGrid(
    itemCount: Int,
    adaptiveItemCount: Int,
    spacing: Dp,
    sidePadding: Dp,
    modifier: Modifier = Modifier,
    columns: Int = 2,
    sideContent: @Composable () -> Unit,
    itemContent: @Composable (index: Int, modifier: Modifier) -> Unit
) {
    SubcomposeLayout(modifier) { constraints ->
        val gapPx     = spacing.roundToPx()
        val sidePadPx = sidePadding.roundToPx()

        // Number of columns that fit into the given width, at least 2 and at most 4
        fun columnCount(maxWidth: Dp, gap: Dp): Int =
            ((maxWidth + gap) / (MinTileWidth + gap)).toInt().coerceIn(2, 4)

        // Side content (legend etc.)
        val sidePlaceables = subcompose("side") { sideContent() }
            .map { it.measure(constraints.copy(minWidth = 0)) }

        // Side placeables are stacked vertically, so their heights add up.
        val sideH        = sidePlaceables.sumOf { it.height }

        // Measures a single card at a fixed width
        fun measureCard(index: Int, cardWidthPx: Int, slot: String): Placeable {
            // The slot key plus the index stays unique within one pass. Each index is composed
            // once.
            val cardInfo = subcompose(slot + index) {
                itemContent(index, Modifier.fillMaxWidth())
            }
            // Only the first root node emitted by itemContent is measured and placed.
            return cardInfo.first().measure(
                Constraints(
                    minWidth = cardWidthPx,
                    maxWidth = cardWidthPx
                )
            )
        }

        // With no width available, only the side content and the first card, at a fixed 300 px,
        // are laid out. The other items are not composed.
        if (constraints.maxWidth <= 0) {
            // Fallback: side, then single item
            val fallbackCardWidth = 300
            val rowPlaceable = if (itemCount > 0) measureCard(0, fallbackCardWidth, "fallback_row") else null
            layout(fallbackCardWidth, sideH + (rowPlaceable?.height ?: 0)) {
                var y = 0
                sidePlaceables.forEach { it.placeRelative(0, y); y += it.height }
                rowPlaceable?.placeRelative(0, y)
            }
        }else{
            val totalWidthPx  = constraints.maxWidth

            val laneW = totalWidthPx - 2 * sidePadPx
            // The column count uses the full width, side padding included.
            val adaptiveCols = columnCount(totalWidthPx.toDp(), spacing)

            // A measured card with its height and horizontal start
            data class RowItem(val w: Placeable, val rh: Int, val xStart: Int)

            // Rows are measured first and placed in a second pass
            val cachedRows = mutableListOf<List<RowItem>>()

            var index = 0

            // When itemCount is 0 there are no rows, and the height equals sideH.
            while (index < itemCount) {
                // The column count is chosen by the row's first item. A row that starts before
                // adaptiveItemCount stays adaptive for its whole length.
                val cols = if (index < adaptiveItemCount) adaptiveCols else columns
                val totalGaps = gapPx * (cols - 1)
                // Example: a 1000 px lane, 16 px gap and 3 columns give (1000 - 32) / 3 = 322 px.
                // The width is clamped to 0 when the gaps exceed the lane.
                val cardWidthPx = ((laneW - totalGaps) / cols).coerceAtLeast(0)
                // The last row may hold fewer cards. It is still centered using the card width
                // from the full column count.
                val inRow = minOf(cols, itemCount - index)
                val rowWidthPx = inRow * cardWidthPx + (inRow - 1) * gapPx

                // Center the row inside the lane
                var x = sidePadPx + (laneW - rowWidthPx) / 2
                val row = mutableListOf<RowItem>()
                repeat(inRow) {
                    val item = measureCard(index, cardWidthPx, "row")
                    row.add(RowItem(item, item.height, x))
                    x += cardWidthPx + gapPx
                    index++
                }
                cachedRows.add(row)
            }

            // Each row is as tall as its tallest card. Shorter cards are centered vertically
            // within it.
            val rowHeights = cachedRows.map { row -> row.maxOf { it.rh } }

            layout(totalWidthPx, sideH + rowHeights.sum()) {
                var y = 0
                sidePlaceables.forEach { it.placeRelative(0, y); y += it.height }

                // placeRelative mirrors the cards in right-to-left layouts
                cachedRows.forEachIndexed { rowIndex, row ->
                    val rowHeightsMax = rowHeights[rowIndex]
                    for (cell in row) {
                        cell.w.placeRelative(cell.xStart, y + (rowHeightsMax - cell.rh) / 2)
                    }
                    y += rowHeightsMax
                }
            }
        }
    }
}

/** 160.0dp */
private val MinTileWidth = 160.dp
