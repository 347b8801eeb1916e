/*
 * Adds each entry of items as a lazy-list row inside a bordered card, rounding the top of the
 * first row and the bottom of the row at itemsList's last index; a null entry gets an empty card.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

fun LazyListScope.reorderableItemContent(
    items: List<Any?>,
    itemsList: List<Any?>,
    itemContent: @Composable (item: Any?) -> Unit
) {
    itemsIndexed(items) { index, item ->
        BorderCardItemWrapperWithBg(
            modifier = Modifier.animateItem(),
            roundTop = index == 0,
            roundBottom = index == itemsList.lastIndex
        ) {
            if (item != null) {
                itemContent(item)
            }
        }
    }
}
