/*
 * Builds cross-fade ContentTransforms with matching fade-in and fade-out tweens, exposed as static
 * methods for Java callers.
 */
package unnamed

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

/** Content transforms for AnimatedContent: a cross-fade of the given length. */
object TransitionSpecs {
    /** New content fades in while the old content fades out, both over [durationMillis]. */
    @JvmStatic
    fun contentTransform(durationMillis: Int): ContentTransform =
        fadeIn(animationSpec = tween(durationMillis)) togetherWith fadeOut(animationSpec = tween(durationMillis))

    /**
     * Returns the same transform as contentTransform for the same duration.
     */
    @JvmStatic
    fun ofDuration(durationMillis: Int): ContentTransform = contentTransform(durationMillis)
}
