/*
 * Fades an alpha value up to 1 with a soft spring after an index-based delay, so items appear one
 * after another; no fade runs when animation is off or the index is -1.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import kotlinx.coroutines.delay

class DelayedSpringFade(private val animate: Boolean, private val delayIndex: Int, private val alphaAnimatable: Animatable<Float, AnimationVector1D>) {

    suspend fun execute() {
        if (!animate) return
        if (delayIndex == -1) return
        // Staggered start: each index waits another 40 ms
        delay(delayIndex * 40L + 30L)
        // Index 2, for example, starts after 2 * 40 + 30 = 110 ms.
        alphaAnimatable.animateTo(
            targetValue = 1f,
            animationSpec = spring(
                dampingRatio = 0.72f,
                stiffness = 110f
            )
        )
    }

}
