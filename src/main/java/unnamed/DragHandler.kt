package unnamed

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class DragHandler(
    val isDragging: MutableState<Boolean>,
    val positionState: State<Float>,
    val touchSlop: Float,
    val dragOffset: MutableFloatState,
    val startPosition: MutableState<Float>,
    val sizeState: MutableState<Float>,
    val lengthState: MutableState<Float>
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        val stateSetter = StateSetterLambda(isDragging, 19)
        val callbacks = DragGestureCallbacks(
            this,
            positionState,
            touchSlop,
            dragOffset,
            isDragging,
            startPosition,
            sizeState,
            lengthState
        )
        // Only end, cancel and per-move events are handled. Start keeps the empty default of
        // detectDragGestures, and a cancelled drag runs stateSetter like an ended one.
        detectDragGestures(onDragEnd = stateSetter, onDragCancel = stateSetter, onDrag = callbacks)
    }
}
