package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.dp
import kotlin.math.atan2
import kotlin.math.hypot

class TapDetectorHandler(
    private val pressX: Float,
    private val pressY: Float,
    private val onTap: Function1<*, *>,
) : PointerInputEventHandler {
    /**
     * Taps go through one lambda that also carries the press coordinates and this pointer scope.
     */
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = { offset -> onRingTap(this, offset) },
        )
    }

    /**
     * The tap lambda of the R8-merged SwipeActionLambda (its kind 2), which Java source cannot
     * build: pressX in dp, halved, is the ring's radius around the centre (radius, radius), and
     * pressY in dp is its band width. A touch from radius minus 1.5 widths to radius plus 0.5
     * widths hands onTap its angle in degrees, 0 to 360.
     */
    @Suppress("UNCHECKED_CAST")
    private fun onRingTap(scope: PointerInputScope, offset: Offset) {
        val radius = with(scope) { pressX.dp.toPx() } / 2f
        val width = with(scope) { pressY.dp.toPx() }
        val dx = (offset.x - radius).toDouble()
        val dy = (offset.y - radius).toDouble()
        val distance = hypot(dx, dy).toFloat()
        if (radius - width * 1.5f <= distance && distance <= width * 0.5f + radius) {
            val degrees = Math.toDegrees(atan2(dy, dx))
            (onTap as Function1<Double, Any?>).invoke(if (degrees < 0.0) 360.0 + degrees else degrees)
        }
    }
}
