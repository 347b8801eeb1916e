package unnamed

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Detects taps (mode 0) or horizontal drags (any other mode) and hands them on together with [action] and [threshold].
 */
class PointerGestureHandler(
    @JvmField val action: (Float) -> Unit,
    @JvmField val threshold: Float,
    @JvmField val mode: Int // 0=detectTapGestures, else detectHorizontalDragGestures
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        when (mode) {
            // The callbacks get fixed modes, 0 for taps and 4 for drags, whatever this handler's
            // own mode is.
            0 -> detectTapGestures(onTap = TapGestureCallback(action, threshold, 0))
            else -> detectHorizontalDragGestures(onHorizontalDrag = DragGestureCallback(action, threshold, 4))
        }
    }
}
