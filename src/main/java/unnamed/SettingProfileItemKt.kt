/*
 * Draws one clickable profile row for the settings screen. The row shows the profile's character
 * bottle, tinted from the selection colour, then the user name and a fading daily-goal label, and
 * ends with a forward arrow. The character name is resolved once, and that resolved name drives
 * both the drawable lookup and the tint.
 */
@file:JvmName("SettingProfileItemKt")

package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils

@Composable
fun SettingProfileItemView(
    profile: ProfileState,
    viewModel: SettingsViewModel,
    selectionColor: Color,
    appData: WMApplication,
    onClick: () -> Unit
) {
    // Keyed on the raw character name, so the lookup runs again only when the profile's character
    // changes.
    val modifiedName =
        remember(profile.characterName) { CharacterImageUtils.resolveCharacterName(appData, profile.characterName) }
    // Keyed on the resolved name alone, so this colour is computed once per character. A null
    // result means the image below is drawn without a tint.
    val bottleColor =
        remember(modifiedName) { Dispatcher2.darkModeColor(selectionColor.toArgb(), modifiedName, false) }
    val cornerRadius = cellCornerRadius
    // The clip comes before clickable, so the touch ripple stays inside the rounded corners. The
    // padding comes after it, so the padded edge also accepts taps.
    androidx.compose.foundation.layout.Row(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(cornerRadius))
            .clickable { onClick() }
            .padding(horizontal = getDpValue(16), vertical = getDpValue(12)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight makes this part take all the width the spacer and the arrow leave, which
        // keeps the arrow pinned to the end.
        Row(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The drawable comes from the resolved character name and is shown in a fixed 40 by 80
            // box.
            Image(
                painter = painterResource(id = WaterUtils.getDrawableId(modifiedName, appData)),
                contentDescription = "",
                modifier = Modifier
                    .width(getDpValue(40))
                    .height(getDpValue(80)),
                colorFilter = bottleColor?.let { ColorFilter.tint(it) }

            )
            HorizontalSpace(width = getDpValue(16))
            Column(
                modifier = Modifier.wrapContentSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The name is limited to one line, so a long name cannot push the goal label out
                // of the row.
                ComposeTextView(
                    s = profile.userName,
                    modifier = Modifier.wrapContentSize(),
                    baseFontSize = 25,
                    maxLines = 1,
                    typeface = appData.loadFont(R.font.rounded_bold),
                    color = colorResource(id = ColorResources.dark_grey_text),
                    textAlign = TextAlign.Start
                )

                // A small gap between the name and the goal label.
                VerticalSpace(getDpValue(3))

                // The whole label is the animation key, so a change to the goal, the unit or the
                // locale crossfades the text. For example, goal text "64" and unit "oz" give
                // "<Daily_Goal text> 64 oz".
                AnimatedContent(
                    targetState = stringResource(StringResourceIds.Daily_Goal) + " " + profile.goalText + " " + viewModel.displayWaterUnit,
                    label = "Detail Text Animation",
                    transitionSpec = { fadeIn() togetherWith fadeOut() }
                ) { targetText ->
                    ComposeTextView(
                        s = targetText,
                        modifier = Modifier.wrapContentSize(),
                        baseFontSize = 16,
                        typeface = appData.loadFont(R.font.rounded_regular),
                        color = colorResource(id = ColorResources.dark_grey_text),
                        textAlign = TextAlign.Start,
                        maxLines = Int.MAX_VALUE
                    )
                }
            }


        }

        // Keeps a gap between the text block and the arrow, even when the weighted row fills all
        // the space left.
        HorizontalSpace(getDpValue(8))

        // The trailing arrow at the end of the row.
        ForwardArrow()

    }
}
