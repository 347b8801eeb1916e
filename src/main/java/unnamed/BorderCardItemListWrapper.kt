/*
 * A composable column that hands each item to the caller's row content with an absolute index
 * rather than a position within this list.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

/**
 * Lays out [items] one under another. [content] gets each item's index (counted from
 * [startIndex]), the item, and the index of the last item, so a row can tell whether it is the
 * first or the last one of its card.
 */
@Composable
fun <T> BorderCardItemListWrapper(
    items: List<T>,
    startIndex: Int,
    content: @Composable (index: Int, item: T, lastIndex: Int) -> Unit
) {
    Column {
        // With startIndex 3 and two items, content gets (3, first, 4) and then (4, second, 4); an
        // empty list never calls content.
        items.forEachIndexed { i, item ->
            content(startIndex + i, item, startIndex + items.lastIndex)
        }
    }
}
