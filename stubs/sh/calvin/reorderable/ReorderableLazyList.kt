// Stand-in for the Reorderable library (sh.calvin.reorderable, not served here): drag-to-reorder
// rows of a LazyColumn. A row's drag handle moves the row with the finger; when the row's centre
// passes a neighbour, onMove is called with both rows so the caller moves its list. Own code with
// the members the app uses.
package sh.calvin.reorderable

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.zIndex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Which row is being dragged (its key) and how far it has moved from its laid-out place. */
class ReorderableLazyListState internal constructor(
    val lazyListState: LazyListState,
    private val scope: CoroutineScope,
    private val onMove: suspend CoroutineScope.(from: LazyListItemInfo, to: LazyListItemInfo) -> Unit,
) {
    var draggingKey by mutableStateOf<Any?>(null)
        internal set
    internal var offset by mutableFloatStateOf(0f)

    val isAnyItemDragging: Boolean get() = draggingKey != null

    private fun info(key: Any?) = lazyListState.layoutInfo.visibleItemsInfo.firstOrNull { it.key == key }

    internal fun onDrag(delta: Float) {
        val key = draggingKey ?: return
        offset += delta
        val current = info(key) ?: return
        val centre = current.offset + offset + current.size / 2f
        // The neighbour whose span holds the dragged row's centre takes its place.
        val target = lazyListState.layoutInfo.visibleItemsInfo.firstOrNull {
            it.key != key && it.contentType == current.contentType && centre > it.offset && centre < it.offset + it.size &&
                ((delta > 0 && it.index > current.index) || (delta < 0 && it.index < current.index))
        } ?: return
        // The row is laid out at its new place next frame; the offset keeps it under the finger.
        offset += (current.offset - target.offset).toFloat()
        scope.launch { onMove(current, target) }
    }

    internal fun start(key: Any) { draggingKey = key; offset = 0f }

    internal fun stop() { draggingKey = null; offset = 0f }
}

@Composable
fun rememberReorderableLazyListState(
    lazyListState: LazyListState,
    onMove: suspend CoroutineScope.(from: LazyListItemInfo, to: LazyListItemInfo) -> Unit,
): ReorderableLazyListState {
    val scope = rememberCoroutineScope()
    val move by rememberUpdatedState(onMove)
    return remember(lazyListState, scope) { ReorderableLazyListState(lazyListState, scope) { from, to -> move(from, to) } }
}

/** Inside a ReorderableItem: the handle that starts a drag of this row. */
class ReorderableCollectionItemScope internal constructor(
    private val state: ReorderableLazyListState,
    private val key: Any,
) {
    fun Modifier.draggableHandle(
        enabled: Boolean = true,
        onDragStarted: (startedPosition: androidx.compose.ui.geometry.Offset) -> Unit = {},
        onDragStopped: () -> Unit = {},
    ): Modifier = if (!enabled) this else pointerInput(state, key) {
        detectDragGestures(
            onDragStart = { state.start(key); onDragStarted(it) },
            onDragEnd = { state.stop(); onDragStopped() },
            onDragCancel = { state.stop(); onDragStopped() },
            onDrag = { change, amount -> change.consume(); state.onDrag(amount.y) },
        )
    }
}

/** One row that can be dragged; the dragged row is drawn above the others, moved by the drag. */
@Composable
fun LazyItemScope.ReorderableItem(
    state: ReorderableLazyListState,
    key: Any,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable ReorderableCollectionItemScope.(isDragging: Boolean) -> Unit,
) {
    val dragging = enabled && state.draggingKey == key
    val itemScope = remember(state, key) { ReorderableCollectionItemScope(state, key) }
    val moved = if (dragging) modifier.zIndex(1f).graphicsLayer { translationY = state.offset } else modifier.animateItem()
    androidx.compose.foundation.layout.Box(moved) { itemScope.content(dragging) }
}
