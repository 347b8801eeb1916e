/*
 * Drives press feedback and tap callbacks for a pointer input: each press calls pressFeedback with
 * the stored scope, animatable and scale, and each completed tap calls onTap.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

class TapGestureEventHandler(
    private val animationScope: CoroutineScope,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val scaleAmount: Float,
    private val onTap: () -> Unit
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // detectTapGestures keeps suspending and handling gestures until the pointer input
        // coroutine is cancelled.
        detectTapGestures(
            onPress = { pressFeedback(this@TapGestureEventHandler.animationScope, this@TapGestureEventHandler.animatable, this@TapGestureEventHandler.scaleAmount) },
            onTap = { this@TapGestureEventHandler.onTap() }
        )
    }
}
