/*
 * Draws a 2 by 30 dp canvas with one round-capped dashed line down its centre, stroked as wide as
 * the canvas.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap

/**
 * A short vertical dashed line in [dashColor], centred in its own width; SuccessStoryCard draws
 * one above and one below the app name between a story's before and after cards.
 */
@Composable
fun VerticalDashedLine(dashColor: Color) {
    Canvas(
        modifier = Modifier
            .width(getDpValue(2))
            .height(getDpValue(30))
    ) {
        val x = size.width / 2f
        // Dash and gap scale with the width: at 2 dp the pattern is 8 dp on and 6 dp off. Round
        // caps then add half the stroke to each dash end, so dashes look about 10 dp with 4 dp
        // gaps.
        drawLine(
            color = dashColor,
            start = Offset(x, 0f),
            end = Offset(x, size.height),
            strokeWidth = size.width,
            cap = StrokeCap.Round,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(4f * size.width, 3f * size.width), 0f),
        )
    }
}
