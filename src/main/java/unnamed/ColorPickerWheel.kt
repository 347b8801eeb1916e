/*
 * Draws the hue ring with a sweep gradient and a knob, and turns taps and drags into hues from
 * their angle around the centre. The knob follows a local dragHue, which is reported only when the
 * drag ends.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * The colour picker's hue ring: a circle of all hues (0 at the right, growing clockwise) with a
 * knob at [hue]. Dragging moves the knob; the new hue is reported when the finger lifts, a tap
 * reports at once.
 */
@Composable
fun ColorPickerWheel(hue: Float, modifier: Modifier = Modifier, strokeWidth: Dp, onHueChangeFinished: (Float) -> Unit) {
    // remember(hue) resets dragHue whenever the caller passes a new hue, so the knob follows
    // outside changes as well as drags.
    var dragHue by remember(hue) { mutableFloatStateOf(hue) }
    fun hueAt(position: Offset, centre: Offset): Float {
        // Screen y grows downward, so atan2 gives angles from -180 to 180 that grow clockwise.
        // Adding 360 and taking the remainder maps them to 0 to 360: a point straight below the
        // centre gives 90, and one straight above gives 270.
        val degrees = Math.toDegrees(atan2((position.y - centre.y).toDouble(), (position.x - centre.x).toDouble())).toFloat()
        return (degrees + 360f) % 360f
    }
    Canvas(
        modifier = modifier
            .pointerInput(Unit) {
                detectTapGestures { onHueChangeFinished(hueAt(it, Offset(size.width / 2f, size.height / 2f))) }
            }
            .pointerInput(hue) {
                detectDragGestures(
                    onDragEnd = { onHueChangeFinished(dragHue) },
                    onDrag = { change, _ -> dragHue = hueAt(change.position, Offset(size.width / 2f, size.height / 2f)) },
                )
            }
    ) {
        val stroke = strokeWidth.toPx()
        val radius = (size.minDimension - stroke) / 2f
        // The seven stops sit at 0, 60, … 300 and then 0 again, closing the ring on red. The sweep
        // starts at the right and turns clockwise, matching hueAt's angles.
        val hues = (0..6).map { Color.hsv((it * 60f) % 360f, 1f, 1f) }
        drawCircle(Brush.sweepGradient(hues, center), radius, center, style = Stroke(stroke))
        // The knob uses the same angle convention as hueAt, so a dragged knob sits under the
        // finger.
        val angle = Math.toRadians(dragHue.toDouble())
        val knob = Offset(center.x + radius * cos(angle).toFloat(), center.y + radius * sin(angle).toFloat())
        // A white disc drawn first, with the hue disc at 0.7 of its radius on top, leaves a white
        // rim.
        drawCircle(Color.White, stroke, knob)
        drawCircle(Color.hsv(dragHue, 1f, 1f), stroke * 0.7f, knob)
    }
}
