/*
 * Lays out nutrient summary entries as a grid of equal-width tinted tiles. NutrientTileGridView
 * places one NutrientTile per entry in a FlowRow capped at the column count. Each tile shows the
 * entry title above its value, tinted with the shared accent color. Spacers pad the last row so
 * partial rows keep the same tile width.
 */
package unnamed

import com.ralvotia.waterminder.R

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientSummaryEntry

@Composable
private fun NutrientTile(
    application: WMApplication,
    entry: NutrientSummaryEntry,
    color: Color,
    modifier: Modifier = Modifier,
) {
    // The box is at least 75dp tall, with a background at 10% and a border at 20% of the accent
    // color's alpha. Both are clipped to the same rounded corner radius.
    Box(
        modifier = modifier
            .defaultMinSize(minHeight = 75.dp)
            .clip(RoundedCornerShape(cellCornerRadius))
            .background(color.copy(alpha = 0.1f))
            .border(
                BorderStroke(1.dp, color.copy(alpha = 0.2f)),
                RoundedCornerShape(cellCornerRadius),
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // matchParentSize sizes the column to the box after the box is measured, so the column
        // does not make the tile larger. SpaceBetween keeps the title at the top and the value at
        // the bottom.
        Column(
            modifier = Modifier
                .matchParentSize()
                .padding(horizontal = 15.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 22.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The title uses the semibold rounded font at size 14 in dark grey, cut to one
                // line.
                val typeface = application.loadFont(R.font.rounded_semi_bold)
                ComposeTextView(
                    s = entry.title,
                    baseFontSize = 14,
                    typeface = typeface,
                    color = colorResource(ColorResources.dark_grey_text),
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                )
            }
            val valueTypeface = application.loadFont(R.font.rounded_bold)
            // The value is shown in bold at size 20 in the accent color, on one line.
            ComposeTextView(
                s = entry.valueString,
                baseFontSize = 20,
                typeface = valueTypeface,
                color = color,
                textAlign = TextAlign.Start,
                maxLines = 1,
            )
        }
    }
}

@Composable
fun NutrientTileGridView(
    application: WMApplication,
    list: List<NutrientSummaryEntry>,
    color: Color,
    columns: Int = 2,
) {
    // An empty list produces no layout at all, not even an empty row.
    if (list.isEmpty()) return

    val spacing = 8.dp
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalArrangement = Arrangement.spacedBy(spacing),
        maxItemsInEachRow = columns,
    ) {
        // Each tile takes weight 1 in its row, so up to the column count of tiles split the width
        // evenly, less the 8dp gaps.
        list.forEach { entry ->
            NutrientTile(
                application = application,
                entry = entry,
                color = color,
                modifier = Modifier.weight(1f),
            )
        }

        // Fill the last row with spacers so every tile keeps the same width
        val missingColumns = (columns - (list.size % columns)) % columns
        // With 2 columns and 3 entries, this gives (2 - 1) % 2 = 1 spacer. With 4 entries, the
        // outer modulo turns 2 into 0, so no row of only spacers is added.
        repeat(missingColumns) {
            Spacer(Modifier.weight(1f))
        }
    }
}
