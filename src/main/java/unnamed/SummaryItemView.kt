/*
 * Builds one tappable, rounded summary tile: a modifier chain in a fixed order gives the shape,
 * tint and touch area, a top row pairs the title with a tinted icon, and the value sits below, all
 * in colours derived from the one color argument. Text goes through ComposeTextView with fonts
 * loaded from application.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * One tile of the history summary grid (total, average size, most logged, goals reached): the
 * title and icon on top, the value below, in the theme [color]. A tap runs [onClick].
 * [activity] and [chartViewModel] are the screen's, as the other insight tiles get them.
 */
@Composable
fun SummaryItemView(
    item: ListItem,
    application: WMApplication,
    color: Color,
    activity: PremiumActions,
    chartViewModel: ChartViewModel,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val shape = RoundedCornerShape(12.dp)
    // Order matters: clip comes before background so the fill is rounded, the border is drawn over
    // the fill, and clickable comes before padding so the whole tile, padding included, takes
    // taps, with a ripple clipped to the corners.
    Column(
        modifier = modifier
            .defaultMinSize(minHeight = 75.dp)
            .clip(shape)
            .background(color.copy(alpha = 0.1f))
            .border(BorderStroke(1.dp, color.copy(alpha = 0.2f)), shape)
            .clickable { onClick() }
            .padding(horizontal = 15.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // With the 75 dp minimum, SpaceBetween keeps this row at the top and the value at the
        // bottom when the tile is taller than its text; taller text grows the tile instead.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ComposeTextView(
                s = item.title,
                baseFontSize = 14,
                typeface = application.loadFont(R.font.rounded_semi_bold),
                color = colorResource(R.color.dark_grey_text),
                textAlign = TextAlign.Start,
                maxLines = 1
            )
            // The icon's own colours are replaced by a tint of color, and the title doubles as its
            // spoken description.
            Image(
                painter = painterResource(id = item.icon),
                contentDescription = item.title,
                modifier = Modifier.size(22.dp),
                colorFilter = ColorFilter.tint(color)
            )
        }
        ComposeTextView(
            s = item.subTitle,
            baseFontSize = 20,
            typeface = application.loadFont(R.font.rounded_bold),
            color = color,
            textAlign = TextAlign.Start,
            maxLines = 1
        )
    }
}
