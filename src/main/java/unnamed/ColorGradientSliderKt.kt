/*
 * Draws a pill-shaped track filled with a horizontal gradient of the given colors, with a white
 * circular thumb on top, and turns taps and drags on the track into a fraction from 0 to 1. It
 * holds no state: each new fraction goes out through onFractionChange, and the thumb moves only
 * when the caller passes that value back in as fraction.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.CircleShape

@Composable
fun ColorGradientSlider(fraction: Float, colors: List<Color>, modifier: Modifier = Modifier, thumbSize: Dp = 40.dp, onFractionChange: (Float) -> Unit) {
    // The slider is exactly one thumb tall, and widthPx is the measured width in pixels that touch
    // x positions are divided by.
    BoxWithConstraints(modifier = modifier.height(thumbSize)) {
        val widthPx = constraints.maxWidth.toFloat()

        // Keying pointerInput on widthPx restarts both gesture detectors when the width changes,
        // so their lambdas never divide by an old width.
        Box(modifier = Modifier.fillMaxWidth().height(thumbSize).clip(RoundedCornerShape(50)).background(Brush.horizontalGradient(colors)).border(1.dp, Color(0x22000000), RoundedCornerShape(50)).pointerInput(widthPx) {
                // A tap at 150 px on a 300 px track gives 0.5, and a tap past either end clamps to
                // 0 or 1.
                detectTapGestures { offset ->
                    val newFraction = (offset.x / widthPx).coerceIn(0f, 1f)

                    onFractionChange(newFraction)
                }
            }.pointerInput(widthPx) {
                // The drag uses the pointer's absolute position, not dragAmount, so the value
                // follows the finger and is clamped to the track.
                detectDragGestures { change, dragAmount ->
                    val newFraction = (change.position.x / widthPx).coerceIn(0f, 1f)

                    onFractionChange(newFraction)
                }
            })

        // The thumb travels across the track width minus its own size.
        val thumbPosition = (maxWidth - thumbSize) * fraction.coerceIn(0f, 1f)

        // The thumb is declared after the track so it draws on top, and the 4 dp padding makes the
        // visible circle 32 dp at the default 40 dp size.
        Box(modifier = Modifier.offset(x = thumbPosition, y = 0.dp).size(thumbSize).padding(4.dp).shadow(3.dp, CircleShape).clip(CircleShape).background(Color.White).border(1.dp, Color(0x33000000), CircleShape))
    }
}
