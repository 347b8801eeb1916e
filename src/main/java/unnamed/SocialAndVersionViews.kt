/*
 * Draws the settings footer: a row of three social icons and, below it, a tappable logo with the
 * version text. SettingSocialAndVersionInfoView lays out a centred column and gives each icon to
 * SocialIconView with a click lambda. That lambda fires a haptic click on the given view, then
 * opens the network's url through WaterUtils with premiumActions. Tapping the logo block only
 * gives a haptic click and increments viewModel.versionClickCount, the only state this code
 * writes. Every size here passes through getDpValue.
 */
@file:JvmName("SocialAndVersionViews")

package unnamed

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.graphics.Color
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils

@Composable
fun SettingSocialAndVersionInfoView(
    premiumActions: PremiumActions,
    application: WMApplication,
    view: View,
    viewModel: SettingsViewModel
) {
    // The outer Box fills the width only to centre the column, which stacks its children from the
    // top.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 16 dp sits above the icons and 20 dp below them.
            VerticalSpace(getDpValue(16))
            // wrapContentWidth keeps the row to its content, three 48 dp icons plus two 16 dp
            // gaps, so 176 dp, and lets the column centre it.
            LazyRow(
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.spacedBy(getDpValue(16)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Icons show in this order: Instagram, Facebook, Twitter. A tap opens the tapped
                // network's page.
                itemsIndexed(listOf(SocialNetwork.Instagram, SocialNetwork.Facebook, SocialNetwork.Twitter)) { _: Int, item: SocialNetwork ->
                    SocialIconView(
                        socialNetwork = item,
                        onClick = {
                            performHapticClick(view)
                            WaterUtils.openUrl(premiumActions, item.url, false)
                        },
                    )
                }
            }
            VerticalSpace(getDpValue(20))
            // Clip comes before clickable, so the tap ripple is cut to the 16 dp rounded corners.
            // Padding comes after clickable, so the 16 by 8 dp margin stays inside the touch area.
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .clip(RoundedCornerShape(getDpValue(16)))
                    .clickable(
                        onClick = {
                            // Taps on the logo and version are counted in the view model; no view
                            // here acts on the count yet.
                            performHapticClick(view)
                            viewModel.versionClickCount++
                        }
                    )
                    .padding(
                        horizontal = getDpValue(16),
                        vertical = getDpValue(8)
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {

                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    Image(
                        painter = painterResource(id = Drawables.funnlogo),
                        contentDescription = "",
                        modifier = Modifier
                            .width(getDpValue(120))
                            .wrapContentHeight()
                    )

                    // The string resource is formatted with the literal "5.10.17 (472)" as its
                    // argument, so the shown version comes from this call site.
                    val version = stringResource(id = StringResourceIds.Version, "5.10.17 (472)")

                    VerticalSpace(getDpValue(5))
                    // The font is loaded through the application for R.font.rounded_medium, and
                    // the text is centred under the logo.
                    ComposeTextView(
                        version,
                        typeface = application.loadFont(R.font.rounded_medium),
                        baseFontSize = 13,
                        color = colorResource(id = ColorResources.dark_grey_text),
                        textAlign = TextAlign.Center,
                    )

                }
            }

        }
    }
}

/**
 * Draws one icon in a 48 dp rounded square with a 1.5 dp outline. The 12 dp padding leaves a 24 dp
 * area for the image.
 */
@Composable
private fun SocialIconView(
    socialNetwork: SocialNetwork,
    onClick: () -> Unit
) {
    // Twitter's outline uses the dark grey text colour. The other networks use their own colorArgb
    // value.
    val strokeColor = if (socialNetwork == SocialNetwork.Twitter) {
        colorResource(id = ColorResources.dark_grey_text)
    } else {
        Color(socialNetwork.colorArgb)
    }

    // Clip before clickable bounds the ripple, and the border uses the same 16 dp shape. Padding
    // comes last, so it insets the image without shrinking the touch area.
    Box(
        modifier = Modifier
            .size(getDpValue(48))
            .clip(RoundedCornerShape(getDpValue(16)))
            .border(
                width = getDpValue(1.5f),
                color = strokeColor,
                shape = RoundedCornerShape(getDpValue(16))
            )
            .clickable {
                onClick()
            }
            .padding(getDpValue(12))
        ,
        contentAlignment = Alignment.TopStart
    ) {
        // matchParentSize fills the Box's content area after padding, the inner 24 dp square.
        Image(
            painter = painterResource(id = socialNetwork.icon),
            contentDescription = socialNetwork.titleName,
            modifier = Modifier
                .matchParentSize(),
            colorFilter = strokeColor.takeIf {
                // takeIf yields strokeColor only for Twitter, so only that icon is tinted grey.
                // For the others colorFilter is null and the icon keeps its own colours.
                socialNetwork == SocialNetwork.Twitter
            }?.run {
                ColorFilter.tint(color = strokeColor)
            }
        )
    }

}
