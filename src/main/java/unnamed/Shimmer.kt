/*
 * Paints a shimmer placeholder: a five-stop gradient of one color at low alphas, whose endpoints
 * slide across while an endless, restarting float animation runs, drawn in a 6dp rounded shape.
 * shimmerBackground wraps it in Modifier.composed so that code outside composition can attach it,
 * with the animation remembered for each element.
 */
package unnamed

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object Shimmer {

    @Composable
    fun shimmerLoadingAnimation(color: Color, modifier: Modifier): Modifier {

        // Alpha climbs from 0.2 to 0.4, drops to 0.1 and returns to 0.2, which gives one bright
        // band.
        val gradient = listOf(
            color.copy(alpha = 0.2f),
            color.copy(alpha = 0.3f),
            color.copy(alpha = 0.4f),
            color.copy(alpha = 0.1f),
            color.copy(alpha = 0.2f),
        )

        val transition = rememberInfiniteTransition()
        // Runs linearly from 0 to 1500 in 1000 ms, then jumps back to 0.
        val translateAnimation = transition.animateFloat(
            initialValue = 0f,
            targetValue = 1500f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 1000, easing = LinearEasing),
                repeatMode = RepeatMode.Restart
            )
        )

        // Reading the animated value here recomposes the modifier on every frame of the animation.
        return modifier.background(
            brush = Brush.linearGradient(
                colors = gradient,
                start = Offset(translateAnimation.value - 500f, 0f),
                end = Offset(translateAnimation.value, 270f)
            ),
            shape = RoundedCornerShape(6.dp)
        )
    }

    fun shimmerBackground(modifier: Modifier, color: Color): Modifier {
        // this is the Modifier receiver of the composed factory, so the background chain is built
        // inside the element rather than on the outer modifier.
        return modifier.composed {
            shimmerLoadingAnimation(color, this)
        }
    }
}
