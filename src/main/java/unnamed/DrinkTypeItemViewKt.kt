/*
 * Renders one drink as a tappable tile: a tinted, rounded box holding a top row with the display
 * name and a tinted icon, and a bottom line showing the volume. The Water's cup color drives the
 * fill, outline, icon tint and volume text. Formatted strings are remembered per input, so they
 * are recomputed only when the name, amount or other-drink value changes. A tap anywhere in the
 * content area passes the same Water back through onClick.
 */
package unnamed

import com.ralvotia.waterminder.R

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel

@Composable
fun DrinkTypeItemView(
    water: Water,
    application: WMApplication,
    onClick: (Water) -> Unit,
    modifier: Modifier = Modifier
) {
    // The raw cup color goes through Color.replaceColor at every use, and the alpha copies (0.1
    // for the fill, 0.2 for the outline) give lighter versions of the tint used at full strength
    // for the icon and volume text.
    val color = water.getcupColor()

    // Clip comes before background, so the fill follows the rounded corners, and defaultMinSize
    // keeps each tile at least 75dp tall while letting taller content grow it. The inner Column
    // fills this Box and carries clickable, so the whole tile is the touch target. canFocus =
    // false keeps it out of focus traversal.
    Box(
        modifier = modifier
            .defaultMinSize(minHeight = 75.dp)
            .clip(RoundedCornerShape(cellCornerRadius))
            .background(color = Color.replaceColor(color).copy(alpha = 0.1f))
            .border(
                BorderStroke(1.dp, Color.replaceColor(color).copy(alpha = 0.2f)),
                RoundedCornerShape(cellCornerRadius)
            ),
    ) {
        // Keyed on the raw cup name, so the display name is looked up again only when that name
        // changes, not on every recomposition.
        val localizedCupName = remember(water.getcupName()) {
            OtherDrinkModel.getDrinkNameForDisplay(water.getcupName(), application)
        }

        // The integer amount is widened to Double for formatting and re-formatted only when the
        // amount changes.
        val cupSizeToDisplay = remember(water.amount) { WaterVolumes.formatVolume(water.amount.toDouble()) }

        // Hydration value, shown only when the drink's hydration factor is not 1
        val amountToDisplay = if (water.gethydrationFactor() == 1.0f) {
            ""
        } else {
            // Keyed on the other-drink value; this branch is reached only when the hydration
            // factor is not exactly 1.0f, otherwise the empty string is used.
            remember(water.getotherDrinkValue()) {
                WaterVolumes.formatVolume(water.getotherDrinkValue().toDouble())
            }
        }

        // Content Layout
        Column(
            modifier = Modifier
                .matchParentSize() // Matches the Box size automatically
                .focusProperties { canFocus = false }
                .clickable { onClick(water) }
                .padding(horizontal = 15.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // Top Row: Name and Icon
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // maxLines = 1 keeps the name on a single line, so the icon stays beside it in the
                // SpaceBetween row.
                ComposeTextView(
                    s = localizedCupName,
                    baseFontSize = 14,
                    typeface = application.loadFont(R.font.rounded_semi_bold),
                    color = colorResource(R.color.dark_grey_text),
                    textAlign = TextAlign.Start,
                    maxLines = 1
                )

                // The icon resource is resolved at runtime from the cup icon field, and the raw
                // cup name, not the localized one, serves as its content description.
                Image(
                    painter = painterResource(id = WaterUtils.getDrawableId(water.getcupIcon(), application)),
                    contentDescription = water.getcupName(),
                    modifier = Modifier.size(22.dp),
                    colorFilter = ColorFilter.tint(Color.replaceColor(color))
                )
            }

            // Bottom: Animated Cup Size
            AnimatedContent(
                targetState = if (amountToDisplay.isEmpty()) {
                    // With an empty hydration value the label is just the cup size. Otherwise, for
                    // hydration value A and cup size B, it reads "A (B)". Any change to this
                    // string fades the old text out while the new one fades in.
                    cupSizeToDisplay
                } else {
                    "$amountToDisplay ($cupSizeToDisplay)"
                },
                transitionSpec = { fadeIn() togetherWith fadeOut() }
            ) { targetText ->
                ComposeTextView(
                    s = targetText,
                    baseFontSize = 20,
                    typeface = application.loadFont(R.font.rounded_bold),
                    color = Color.replaceColor(color),
                    textAlign = TextAlign.Start,
                    maxLines = 1
                )
            }
        }
    }
}
