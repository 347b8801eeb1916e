/*
 * Draws a tinted circular icon that acts as a button, with its look set by the active, highlighted
 * and compact flags.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource

@Composable
fun ImageButton(
    iconRes: Int,
    isActive: Boolean = true,
    sizeDp: Int = 30,
    clickEnabled: Boolean = true,
    highlighted: Boolean = true,
    isCompact: Boolean = true,
    tint: Color,
    onClick: () -> Unit = {}
) {
    // Clipping before clickable keeps the touch ripple inside the circle, and padding after it
    // shrinks the icon without shrinking the touch area.
    Image(
        painter = painterResource(iconRes),
        contentDescription = "Save Button",
        modifier = Modifier
            .size(getDpValue(sizeDp))
            .clip(CircleShape)
            .clickable(enabled = clickEnabled, onClick = onClick)
            .padding(
                if (isCompact) getDpValue(3) else getDpValue(0)
            )
            .alpha(
                if (highlighted) {
                    // Highlighted but inactive makes the icon fully transparent while it keeps its
                    // space.
                    if (isActive) 1.0f else 0.0f
                } else {
                    // Not highlighted dims the icon to 30% whatever isActive says.
                    0.3f
                }
            ),
        colorFilter = ColorFilter.tint(tint)
    )
}
