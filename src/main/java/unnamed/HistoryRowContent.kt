/*
 * Renders one row of a grouped count list inside a lazy list. The list calls invoke with a row
 * index, and the row for that CountItem shows an accent-tinted circular icon, its label and a
 * count badge. Corner rounding and the divider depend on where the index falls against
 * history.tables, so consecutive rows join into one card. Fonts come from app.loadFont, and
 * colours come from accentColor plus colour resources.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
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
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * Every row reads this shared data: items is indexed by the row index, while history only supplies
 * the index of the final row.
 */
class HistoryRowContent(
    val items: List<CountItem>,
    val history: HistoryTables,
    val accentColor: Color,
    val app: WMApplication
) : LazyItemContent2 {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // items[index] throws when index is outside items, so the caller must pass an index below
        // items.size.
        val item = items[index]
        val last = history.tables.lastIndex
        // Only the first row rounds its top corners and only the last row its bottom corners.
        val top = if (index == 0) cellCornerRadius else getDpValue(0)
        // Example: with three tables, last is 2, so row 0 gets a rounded top, row 2 gets a rounded
        // bottom and row 1 stays square. With a single table, row 0 is rounded on all four
        // corners.
        val bottom = if (index == last) cellCornerRadius else getDpValue(0)
        // The clip comes before the background so that the row colour stays inside the rounded
        // shape.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(top, top, bottom, bottom)
                )
                .background(colorResource(R.color.row_background)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = getDpValue(16), vertical = getDpValue(14)),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The weight makes icon and label take only the width left after the count badge
                // is measured, so a long label shrinks instead of pushing out the badge.
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Both the icon circle and the count badge use the accent at 0.12 alpha, while
                    // the icon itself is tinted with the full accent.
                    Box(
                        modifier = Modifier
                            .size(getDpValue(34))
                            .clip(CircleShape)
                            .background(accentColor.copy(alpha = 0.12f)),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(item.iconRes),
                            contentDescription = null,
                            modifier = Modifier.size(getDpValue(18)),
                            colorFilter = ColorFilter.tint(accentColor)
                        )
                    }

                    HorizontalSpace(getDpValue(12))

                    ComposeTextView(
                        s = stringResource(item.labelRes),
                        typeface = app.loadFont(R.font.rounded_medium),
                        maxLines = 1,
                        baseFontSize = 16,
                        color = colorResource(R.color.dark_grey_text),
                        textAlign = TextAlign.Start
                    )
                }
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(getDpValue(10)))
                        .background(accentColor.copy(alpha = 0.12f))
                        .padding(horizontal = getDpValue(12), vertical = getDpValue(4)),
                    contentAlignment = Alignment.TopStart
                ) {
                    ComposeTextView(
                        s = item.count.toString(),
                        typeface = app.loadFont(R.font.rounded_semi_bold),
                        maxLines = 1,
                        baseFontSize = 14,
                        color = accentColor,
                        textAlign = TextAlign.Center
                    )
                }
            }
            // A divider is drawn only between rows, so nothing sits on the rounded bottom edge of
            // the last row.
            if (index != last) {
                // The 62 dp start inset is the 16 dp row padding plus the 34 dp icon circle plus
                // the 12 dp gap, so the divider lines up under the label.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = getDpValue(62))
                        .height(getDpValue(1))
                        .background(colorResource(R.color.history_border_color))
                )
            }
        }
    }
}
