/*
 * Scales toward targetScale while a press is held, then animates back to 1 once it is released or
 * cancelled. Both animations launch in scope, so this only suspends on tryAwaitRelease.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.PressGestureScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun PressGestureScope.pressFeedback(scope: CoroutineScope, animatable: Animatable<Float, AnimationVector1D>, targetScale: Float) {
    scope.launch {
        animatable.animateTo(targetScale)
    }
    tryAwaitRelease()

    scope.launch {
        animatable.animateTo(1f)
    }
}
