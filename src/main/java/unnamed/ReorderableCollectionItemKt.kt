package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent

/**
 * An item in a reorderable collection.
 *
 *
 * @param content The content of the item.
 * @param isDragging Indicates whether the item is being dragged.
 */
@Composable
public fun ReorderableCollectionItem(
    state: ReorderableState,
    key: Any,
    modifier: Modifier = Modifier,
    isEffectEnabled: Boolean = true,
    isDragging: Boolean,
    content: @Composable() (ReorderableCollectionItemScope.(isDragging: Boolean) -> Unit),
) {
    // Updated on every layout pass. The scope reads it through a lambda, so it sees the latest
    // position without being recreated.
    val offset = remember { mutableStateOf(Offset.Zero) }

    Box(modifier = modifier.onGloballyPositioned { offset.value = it.positionInParent() }) {
        // Rebuilt only when state or key changes, not when isDragging or the offset does.
        val scope = remember(state, key) {
            ReorderableCollectionItemScopeImpl(state, key) { offset.value }
        }
        scope.content(isDragging)
    }

    // Keeps the key registered as reorderable while the item is enabled
    LaunchedEffect(state.reorderableKeys, isEffectEnabled) {
        if (isEffectEnabled) {
            state.reorderableKeys.add(key)
        } else {
            state.reorderableKeys.remove(key)
        }
    }
}
