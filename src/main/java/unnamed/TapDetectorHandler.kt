package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class TapDetectorHandler(
    private val pressX: Float,
    private val pressY: Float,
    private val onTap: Function1<*, *>,
) : PointerInputEventHandler {
    /**
     * Taps go through one lambda that also carries the press coordinates and this pointer scope.
     */
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = SwipeActionLambda(pressX, pressY, this, 2, onTap),
        )
    }
}
