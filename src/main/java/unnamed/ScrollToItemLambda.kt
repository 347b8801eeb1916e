/*
 * Scrolls listState to index, flipping the sign of scrollOffset before passing it on, so an offset
 * of 10 becomes -10.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState

import kotlinx.coroutines.CoroutineScope

internal class ScrollToItemLambda(
    private val listState: LazyListState,
    private val index: Int,
    private val scrollOffset: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        listState.scrollToItem(index = index, scrollOffset = -scrollOffset)
}
