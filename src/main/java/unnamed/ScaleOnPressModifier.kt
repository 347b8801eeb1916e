/*
 * The same press-to-shrink click behaviour as scaleClickable, but the caller must always give the
 * scale.
 */
package unnamed

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer

/**
 * Clickable without ripple that shrinks to pressedScale while pressed (0.95 gives 95 %) and
 * springs back on release.
 */
fun Modifier.scaleOnPress(pressedScale: Float, onClick: () -> Unit): Modifier = composed {
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    // Animates between pressedScale and 1 with animateFloatAsState's default spring; e.g. 0.9
    // draws a 100dp button 90dp wide while held.
    val scale by animateFloatAsState(if (pressed) pressedScale else 1f, label = "scaleOnPress")
    this
        .graphicsLayer {
            scaleX = scale
            scaleY = scale
        }
        .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
}
