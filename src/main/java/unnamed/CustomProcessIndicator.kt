/*
 * Wraps Material 3's indeterminate CircularProgressIndicator and converts the int size and stroke
 * width to dp: size 24 and strokeWidth 2 draw a 24 dp ring.
 */
package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A spinning progress ring of the given colour, size (dp) and stroke width (dp). */
@Composable
fun CustomProcessIndicator(color: Color, size: Int, strokeWidth: Int) {
    CircularProgressIndicator(
        modifier = Modifier.size(size.dp),
        color = color,
        strokeWidth = strokeWidth.dp
    )
}
