/*
 * Attaches long-press-then-drag handling to a pointer input scope, or none when enabled is false.
 * The start, end and cancel handlers are built from the shared offsetState, isDragging and
 * coroutineScope, so callers can watch drag progress through those two public states.
 */
package unnamed

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

class LongPressDragHandler (
    private val enabled: Boolean,
    private val onDrag: (PointerInputChange, Offset) -> Unit,
    private val onDragStart: Function1<Any?, Unit>,
    val offsetState: MutableState<Offset>,
    private val coroutineScope: CoroutineScope,
    val isDragging: MutableState<Boolean>,
    private val onDragCancel: () -> Unit,
 ) {
    /**
     * As an extension on PointerInputScope, this can run only inside a pointerInput block. When
     * enabled, the detector keeps suspending and handling gestures until that block's coroutine is
     * cancelled.
     */
    suspend fun PointerInputScope.detectDrag() {
        if (enabled) {
            detectDragGesturesAfterLongPress(
                onDragStart = LongPressDragStart(onDragStart, offsetState, coroutineScope, isDragging),
                onDragEnd = LongPressDragUpdate(coroutineScope, isDragging, offsetState, onDragCancel),
                onDragCancel = LongPressDragEnd(coroutineScope, isDragging, offsetState, onDragCancel),
                onDrag = onDrag
            )
        }
    }
}
