/*
 * Renders an electrolyte summary block in Compose: a bold title, the overall score as a percentage
 * tinted by the score status, and a row with one ring view per summary entry. When the summary's
 * show flag is off, nothing is emitted.
 */
@file:JvmName("ElectrolyteSummaryViews")

package unnamed

import com.ralvotia.waterminder.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.ElectrolyteSummary

@JvmName("ElectrolyteSummaryView_XO_JAsU")
@Composable
fun ElectrolyteSummaryView(
    application: WMApplication,
    summary: ElectrolyteSummary,
    color: Color
) {
    // The return comes before any layout is emitted, so the 25dp top and bottom padding disappears
    // along with the content.
    if (!summary.showElectrolyteSummary) return
    // The score status supplies a hex string, which becomes the tint for the percentage text only;
    // the title and rings use the grey text color.
    val scoreColor = Color.replaceColor(summary.scoreStatus.colorHex)
    val textColor = colorResource(R.color.dark_grey_text)
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = Modifier.fillMaxWidth().padding(top = getDpValue(25), bottom = getDpValue(25))) {
        ComposeTextView(
            stringResource(R.string.str_electrolytes), color = textColor,
            textAlign = TextAlign.Start, baseFontSize = 18, maxLines = 1, typeface = application.loadFont(R.font.rounded_bold)!!
        )
        VerticalSpace(getDpValue(2))
        ComposeTextView(
            "${summary.score}%", color = scoreColor,
            textAlign = TextAlign.Start, baseFontSize = 22, maxLines = 1, typeface = application.loadFont(R.font.rounded_bold)!!
        )
        VerticalSpace(getDpValue(16))
        Row(horizontalArrangement = Arrangement.spacedBy(getDpValue(8)), verticalAlignment = Alignment.Top, modifier = Modifier.fillMaxWidth()) {
            // Each ring takes weight 1f and so gets an equal share of the width left after the 8dp
            // gaps; with four entries, three gaps remove 24dp. An empty entry list leaves an empty
            // row but keeps the 16dp spacer above it.
            summary.entries.forEach { entry -> ElectrolyteRingView(application, entry, textColor, Modifier.weight(1f)) }
        }
    }
}
