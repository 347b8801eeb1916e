/*
 * Modifier that gives a click target shrink-on-press feedback instead of a ripple.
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
 * Clickable whose press feedback is a shrink: while pressed the content scales to [scale] and
 * springs back to full size when released. [onClick] runs on a completed tap.
 */
fun Modifier.scaleClickable(scale: Float = 0.95f, onClick: () -> Unit): Modifier = composed {
    // One source is shared by clickable and the press reader; remember keeps it across
    // recompositions of this composed modifier.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    val currentScale by animateFloatAsState(if (pressed) scale else 1f, label = "scaleClickable")
    // graphicsLayer changes only how the content is drawn; its layout size stays the same while it
    // shrinks.
    graphicsLayer {
        scaleX = currentScale
        scaleY = currentScale
    }.clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
}
