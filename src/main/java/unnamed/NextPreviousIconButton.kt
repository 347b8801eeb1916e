/*
 * Draws a 30 dp round image that acts as a button. Taps reach onClick only while it is enabled,
 * and a disabled icon is tinted with its colour at 20% alpha.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

@Composable
fun NextPreviousIconButton(

    imageVector: Painter,
    onClick: () -> Unit,
    contentDescription: String,
    enabled: Boolean,
    iconColor: Color
) {

    // Padding comes before clip and clickable, so the circular clip and the tap area are 28 dp
    // inside the 30 dp box.
    Image(
        painter = imageVector,
        contentDescription = contentDescription,
        modifier = Modifier
            .size(30.dp)
            .padding(1.dp)
            .clip(CircleShape)
            .clickable(enabled = enabled, onClick = onClick),
        colorFilter = ColorFilter.tint(
            if (enabled) iconColor else iconColor.copy(alpha = 0.2f)
        )
    )
}
