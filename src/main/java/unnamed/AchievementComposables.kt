/*
 * Draws the achievements screen's top bar, a colored strip with a bold title on the left and, when
 * the caller asks for it, a round tappable "AD" badge on the right. The bar passes the
 * application, the droplet tint and the click callback straight through to the private badge
 * composable. That composable stacks the text on a tinted droplet image inside a Box. Both
 * composables look up the rounded bold font from resources each time they compose.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.CircleShape
import androidx.core.content.res.ResourcesCompat

import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils

/** Round "AD" button drawn over a tinted droplet icon. */
@Composable
private fun AchievementTopAdButton(
    application: WMApplication,
    droplet: Color,
    onToolbarAdClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Clickable comes before padding, so the whole 48dp circle is the tap target, while the 7dp
    // padding shrinks the drawn content to 34dp.
    Box(
        modifier = modifier
            .size(48.dp)
            .clip(CircleShape)
            .clickable { onToolbarAdClick() }
            .padding(7.dp),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(id = R.drawable.droplet),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            colorFilter = ColorFilter.tint(droplet),
        )
        // The !! throws if the font resource cannot be loaded.
        val font = ResourcesCompat.getFont(application, R.font.rounded_bold)!!
        // The 3dp top padding nudges the label below the droplet's centre.
        ComposeTextView(
            s = "AD",
            modifier = Modifier.padding(top = 3.dp),
            baseFontSize = 8,
            typeface = font,
            color = colorResource(id = R.color.white),
        )
    }
}

/** Top bar with the achievements title and an optional "AD" button at the end. */
@Composable
@JvmName("AchievementTopBar_qi6gXK8")
fun AchievementTopBar(
    application: WMApplication,
    droplet: Color,
    colorPrimary: Color,
    showAdLockButton: Boolean,
    onToolbarAdClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Height scales with responsiveFontSize(), so a factor of 1.0 gives 70dp and a factor of 1.2
    // gives 84dp.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(colorPrimary)
            .height((responsiveFontSize() * 70f).dp)
            .padding(start = 19.dp, end = 10.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        val fontBold = ResourcesCompat.getFont(application, R.font.rounded_bold)!!
        ComposeTextView(
            WaterUtils.getString(R.string.Achievements),
            Modifier.align(Alignment.CenterStart),
            1,
            26,
            fontBold,
            colorResource(id = R.color.dark_grey_text),
        )
        // When the flag is false, only the title is drawn, and the end padding of 10dp still
        // applies.
        if (showAdLockButton) {
            AchievementTopAdButton(
                application = application,
                droplet = droplet,
                onToolbarAdClick = onToolbarAdClick,
                modifier = Modifier.align(Alignment.CenterEnd),
            )
        }
    }
}
