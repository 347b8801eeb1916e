/*
 * Renders a square close icon from the check_selection drawable, tinted with the color given at
 * construction and described as "Close Button" for accessibility services.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource

class CloseButtonComposable(private val tint: Color) {
    @Composable
    operator fun invoke(parentScope: AnimatedVisibilityScope) {
        // One size value sets both width and height, so the icon stays square.
        val modifier = Modifier.size(getDpValue(24))


        Image(
            painter = painterResource(id = Drawables.check_selection),
            contentDescription = "Close Button",
            modifier = modifier,
            colorFilter = ColorFilter.tint(tint)
        )
    }
}
