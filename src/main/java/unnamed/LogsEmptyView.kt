/*
 * Shows the empty-log state as a top-aligned, centred column: a faded grey droplet, a 14 dp gap,
 * then the centred "no logs" message. The caller's modifier gets 24 dp of horizontal padding
 * added.
 */
package unnamed

import com.ralvotia.waterminder.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.common.util.WMApplication

/** Empty state: a desaturated droplet image above the "no logs" message. */
@Composable
fun LogsEmptyView(application: WMApplication, modifier: Modifier = Modifier) {
    // remember keeps one filter across recompositions instead of rebuilding the matrix each time.
    val desaturateFilter = remember {
        // Saturation 0 turns every colour into its grey value.
        ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0f) })
    }

    Column(
        modifier = modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription makes accessibility services treat the image as decorative;
        // alpha 0.45 fades it further.
        Image(
            painter = painterResource(Drawables.sad_droplet),
            contentDescription = null,
            modifier = Modifier.size(96.dp).alpha(0.45f),
            colorFilter = desaturateFilter
        )
        Spacer(Modifier.height(14.dp))
        val text = stringResource(StringResourceIds.str_no_logs)
        // loadFont is called outside remember, so it runs again on every recomposition.
        val typeface = application.loadFont(R.font.rounded_regular)
        ComposeTextView(
            s = text,
            baseFontSize = 18,
            typeface = typeface,
            color = colorResource(ColorResources.dark_grey_text),
            textAlign = TextAlign.Center
        )
    }
}
