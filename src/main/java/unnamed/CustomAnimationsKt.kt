/*
 * Wraps the Compose fadeIn and fadeOut transitions in tween specs whose duration and start delay
 * callers can set.
 */
package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable

/**
 * With delayMillis 100 and the default duration, the fade completes 400 ms after the transition
 * starts.
 */
@Composable
fun enterFadeInAnimation(
    durationMillis: Int = 300,
    delayMillis: Int = 0
): EnterTransition = fadeIn(
    animationSpec = tween(
        durationMillis = durationMillis,
        delayMillis = delayMillis
    )
)

/**
 * This uses the same tween shape as the enter fade, so a pair left at defaults takes equal time.
 */
@Composable
fun exitFadeOutAnimation(
    durationMillis: Int = 300,
    delayMillis: Int = 0
): ExitTransition = fadeOut(
    animationSpec = tween(
        durationMillis = durationMillis,
        delayMillis = delayMillis
    )
)
