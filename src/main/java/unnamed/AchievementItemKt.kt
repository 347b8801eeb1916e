/*
 * Renders one achievement as a tappable column: a shield built from the item's two image
 * resources, progress and state, a 4 dp gap, then the title centred on up to two lines. A tap
 * anywhere in the padded column passes the same item back through onItemClick, with an unbounded
 * ripple.
 */
package unnamed

import com.ralvotia.waterminder.R

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.common.util.WMApplication

@Composable
fun AchievementItem(item: AchievementItemData, application: WMApplication, onItemClick: (AchievementItemData) -> Unit, modifier: Modifier = Modifier) {
    val density = LocalDensity.current
    // The value is read as pixels and converted to dp for the current density, e.g. 30 at density
    // 3 gives a 10 dp inset.
    val icon = with(density) { item.iconPaddingDp.toDp() }
    // Scales with responsiveFontSize(); a factor of 1 gives a 90 dp square.
    val iconSize = (responsiveFontSize() * 90f).dp
    val interactionSource = remember { MutableInteractionSource() }
    // This shadows the parameter. clickable comes before padding, so the padding area also takes
    // taps and shows the ripple.
    val modifier = modifier
        .focusProperties {  }
        .clickable(
            interactionSource = interactionSource,
            indication = ripple(bounded = false),
            enabled = true,
            onClick = { onItemClick(item) },
        )
        .padding(horizontal = 6.dp, vertical = 4.dp)
        .semantics {  }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The padding is applied inside the fixed size, so the inset shrinks the shield drawing
        // rather than enlarging the box.
        AchievementShield(
            item.activeResId,
            item.inactiveResId,
            item.progress,
            item.shieldState,
            Modifier.size(iconSize).padding(icon),
        )
        VerticalSpace(4.dp)
        val typeface = application.loadFont(R.font.rounded_bold)
        ComposeTextView(
            s = item.title,
            baseFontSize = 14,
            maxLines = 2,
            textAlign = TextAlign.Center,
            typeface = typeface,
            color = colorResource(id = R.color.dark_grey_text),
        )
    }
}
