/*
 * Paints a horizontal progress bar into a DrawScope: a full-width track, a fill whose length is
 * progress read as a percentage of the width, and an optional 10-pixel marker at markerPercent.
 * The class is itself a DrawScope function, so it can be passed as a draw lambda, and progress is
 * read again on every call.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope

class ProgressLineDrawer(
    val trackColor: Color,
    val progress: State<Number>,
    val value: Float,
    val progressColor: Color,
    val showMarker: Boolean,
    val markerPercent: Float
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val height = size.height

            drawLine(
                color = trackColor,
                start = Offset(x = 0f, y = 0f),
                end = Offset(x = size.width, y = 0f),
                strokeWidth = height,
                cap = StrokeCap.Round
            )

            // Progress is a percentage of the full width
            val clampedProgress = (progress.value.toFloat() * size.width / 100.0f).coerceIn(
                0.0f,
                size.width
            )
            // Example of the fill's end: progress 40 on a width of 200 gives x=80, and any value
            // past 100 is clamped to 200.
            drawLine(
                color = progressColor,
                start = Offset(x = 0f, y = 0f),
                end = Offset(x = clampedProgress, y = 0f),
                strokeWidth = size.height,
                cap = if (value <= 0f) StrokeCap.Butt else StrokeCap.Round
            )

            if (showMarker) {
                // Example: markerPercent 75 on a width of 200 puts the marker at x=150, and it
                // turns white once value reaches 75.
                val markerX = size.width * markerPercent / 100f
                val markerColor =
                    if (value >= markerPercent) Color.White else progressColor
                drawLine(
                    color = markerColor,
                    start = Offset(x = markerX, y = 0f),
                    end = Offset(x = markerX + 10f, y = 0f),
                    strokeWidth = size.height,
                    cap = StrokeCap.Butt
                )
            }
        }
    }
}
