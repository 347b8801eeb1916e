/*
 * A single stateless composable that draws the right-arrow drawable in a 16 sized box from
 * getDpValue, fitted and tinted with dark_grey_text. JvmName makes the Java facade class
 * ArrowIcons.
 */
@file:JvmName("ArrowIcons")

package unnamed

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.ralvotia.waterminder.R

/** The small grey arrow at the end of a settings row that opens another screen. */
@Composable
fun ForwardArrow() {
    Image(
        painter = painterResource(id = Drawables.ic_arrow_right),
        contentDescription = "",
        modifier = Modifier.size(getDpValue(16)),
        contentScale = ContentScale.Fit,
        colorFilter = ColorFilter.tint(colorResource(id = R.color.dark_grey_text))
    )
}
