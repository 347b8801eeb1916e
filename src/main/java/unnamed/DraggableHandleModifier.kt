/*
 * Turns a composable into a drag handle for a reorderable list. It records the handle's position
 * in the root and its size, then layers a ReorderableDraggableModifier over it that is enabled
 * only while no item, or this item, is being dragged.
 */
package unnamed

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.IntSize

fun Modifier.draggableHandle(
    state: DragState,
    onDragged: (offset: Offset) -> Unit,
    onDragStart: () -> Unit
) = composed {
    val reorderableState = state.reorderableState
    val containerOffset = remember { mutableStateOf(Offset.Zero) }
    val containerSize = remember { mutableStateOf(IntSize.Zero) }
    val scope = rememberCoroutineScope()
    // Refreshed on every placement, so the drag handler reads the current root coordinates and
    // size.
    val wrappedModifier = this.onGloballyPositioned {
        containerOffset.value = it.positionInRoot()
        containerSize.value = it.size
    }
    val key = state.key
    // Enabled while this item is dragged or no item is dragged at all
    val isNotScrollInProgress =
        derivedStateOf { reorderableState.draggingItemKey == key }.value || !reorderableState.isAnyItemDragging.value
    // Rebuilt only when scope, state or onDragged change. It keeps the offset and size holders
    // rather than their values, so later layout updates still reach it.
    val dragOffsetChangedHandler = remember(scope, state, onDragged) {
        DragOffsetHandler(
            scope, onDragged, state,
            containerOffset, containerSize
        )
    }
    val onDragStartState = remember(state, onDragStart) { { onDragStart() } }
    val onDraggableHandleStarted =
        remember(state) { DraggableHandleDelegate(state, 2) }
    wrappedModifier.composed {
        ReorderableDraggableModifier(
            reorderableState = reorderableState,
            onDragStart = onDragStartState,
            enabled = isNotScrollInProgress,
            onDragCallback = dragOffsetChangedHandler,
            onDraggableHandleStarted = onDraggableHandleStarted,
        )
    }
}
