/*
 * Draws the add-cup row as a full-width clickable box with only its bottom corners rounded. The
 * box holds a row with the add label at the start and, depending on the custom-cups feature check,
 * a lock icon at the end. A tap anywhere in the box calls onAddItemClick. The caller's text colour
 * styles the label and also tints the icon.
 */
@file:JvmName("CupViews")

package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

@JvmName("AddCupItemView_8s8adOk")
@Composable
fun AddCupItemView(cornerRadius: Dp, textColor: Color, application: WMApplication, onAddItemClick:()-> Unit) {
    // clip comes before background so the fill follows the rounded bottom corners. clickable comes
    // before padding so the padded border area is tappable too. heightIn keeps the row at least
    // minimumRowHeight tall even when the text is shorter.
    Box(
        modifier = Modifier.fillMaxWidth()
            .heightIn(minimumRowHeight)
            .clip(RoundedCornerShape(bottomStart = cornerRadius, bottomEnd = cornerRadius)) // Apply rounded corners
            .background(colorResource(ColorResources.row_background))
            .clickable(onClick = onAddItemClick)
            .padding(start = 20.dp, top = 12.dp, end = 16.dp, bottom = 12.dp), // Apply inner padding
        contentAlignment = Alignment.TopStart,
    )
    {
        // SpaceBetween pushes the label to the start and the icon to the end of the full-width
        // row. When the icon is absent, the label simply stays at the start.
        Row(
            modifier = Modifier.fillMaxWidth().align(Alignment.CenterStart),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ComposeTextView(
                stringResource(StringResourceIds.ADD),
                baseFontSize = 19,
                typeface = application.loadFont(R.font.rounded_medium),
                color = textColor,
                textAlign = TextAlign.Start,
            )

            // Sits between the label and the icon as a fixed 10 dp gap. SpaceBetween spreads any
            // leftover width around it.
            HorizontalSpace(10.dp)
            if (!AppPreferences.isFeatureLocked(ProductId.CUSTOM_CUPS)) {
                // Lock icon
                Image(
                    painter = painterResource(Drawables.lock_fill),
                    contentDescription = "",
                    modifier = Modifier.size(22.dp),
                    colorFilter = ColorFilter.tint(textColor)
                )
            }
        }
    }
}
