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
import com.ralvotia.waterminder.common.util.WMApplication

@Composable
fun SettingSocialAndVersionInfoView(
    premiumActions: PremiumActions,
    application: WMApplication,
    view: View,
    viewModel: SettingsViewModel
) {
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
            VerticalSpace(getDpValue(16))
            LazyRow(
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.spacedBy(getDpValue(16)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The tap target is chosen by position, not by item.socialNetwork, so SocialSite
                // must stay declared as Instagram, Facebook, Twitter. A fourth entry would get an
                // icon but no tap action.
                itemsIndexed(SocialSite.values()) { index: Int, item: SocialSite ->
                    SocialIconView(
                        socialNetwork = item.socialNetwork,
                        onClick = {

                            when(index) {
                                0 -> { view.onSocialIconTap(socialNetwork = SocialNetwork.Instagram, paused = premiumActions.paused) }
                                1 -> { view.onSocialIconTap(socialNetwork = SocialNetwork.Facebook, paused = premiumActions.paused) }
                                2 -> { view.onSocialIconTap(socialNetwork = SocialNetwork.Twitter, paused = premiumActions.paused) }
                            }

                        },
                    )
                }
            }
            VerticalSpace(getDpValue(20))
            // Clip comes before clickable so the ripple keeps the 16dp rounded shape. Padding
            // comes after it so the padded area is tappable too.
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .clip(RoundedCornerShape(getDpValue(16)))
                    .clickable(
                        onClick = {
                            SearchClickHandler(context = view,
                                viewModel = viewModel,
                                onClick = {
                                    viewModel.showLevelEditView()
                                }) // end of onClick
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

                    // The version text is a format string filled with the literal shown here, not
                    // with a value read at runtime.
                    val version = stringResource(id = StringResourceIds.Version, "5.10.17 (472)")

                    VerticalSpace(getDpValue(5))
                    ComposeTextView(
                        text = version,
                        font = FontLoader.getFont(
                            application,
                            FontRes.rounded_medium
                        ),
                        textSize = 13,
                        color = colorResource(id = ColorResources.dark_grey_text),
                        textAlignment = TextAlign.Center,
                    )

                }
            }

        }
    }
}

@Composable
private fun SocialIconView(
    socialNetwork: SocialNetwork,
    onClick: () -> Unit
) {
    // Twitter gets a dark grey stroke that also tints its icon. Other networks use their brand
    // color for the stroke and keep the icon's own colors.
    val strokeColor = if (socialNetwork == SocialNetwork.Twitter) {
        colorResource(id = ColorResources.dark_grey_text)
    } else {
        socialNetwork.color
    }

    // Clip comes before clickable so the ripple stays inside the same 16dp shape as the border.
    // Padding comes after it, so the whole 48dp box is tappable while the icon gets 48 - 2*12 =
    // 24dp.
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
        // matchParentSize fills the padded content area, which is 24dp here.
        Image(
            painter = painterResource(id = socialNetwork.icon),
            contentDescription = socialNetwork.titleName,
            modifier = Modifier
                .matchParentSize(),
            colorFilter = strokeColor.takeIf {
                socialNetwork == SocialNetwork.Twitter
            }?.run {
                ColorFilter.tint(color = strokeColor)
            }
        )
    }

}
