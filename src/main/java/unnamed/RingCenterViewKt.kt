/*
 * Draws three stacked text lines in the middle of the progress ring, taking the strings from
 * RingLayoutUpdateModel and sizing each one from the ring width passed in. RingCenterText only
 * wraps the content in a CompositionLocalProvider. RingCenterTextContent works out the three font
 * sizes with one shared formula, loads the typefaces through the application and renders centered
 * single-line texts.
 */
package unnamed

import com.ralvotia.waterminder.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlin.math.min
import kotlin.math.roundToInt

import com.ralvotia.waterminder.common.util.WMApplication

/**
 * Percentage, daily fill and remaining value shown in the center of the ring.
 * Text sizes scale with the width relative to 544, capped, and shrink by 10% below 544.
 */
@Composable
fun RingCenterText(width: Int, application: WMApplication, layoutModel: RingLayoutUpdateModel) {
    // Inside this block LocalResponsiveWidth reads as null, so composables below see null instead
    // of any value an outer provider set.
    CompositionLocalProvider(LocalResponsiveWidth provides null) {
    RingCenterTextContent(width, application, layoutModel)
    }
}

@Composable
private fun RingCenterTextContent(width: Int, application: WMApplication, layoutModel: RingLayoutUpdateModel) {
    Column(
        modifier = Modifier.fillMaxSize().padding(20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Percentage text
        val percentageText = layoutModel.percentage
        // Integer division truncates before the cap and the 0.9 factor are applied. Width 300
        // gives 7500/544 = 13, and 13 × 0.9 = 11.7 rounds to 12. Width 600 gives 27 after the cap
        // of 27, with no shrink.
        val percentageFontSize = min(27, width * 25 / 544).let { if (width < 544) (it * 0.9).roundToInt() else it }
        val percentageTypeface = application.loadFont(R.font.rounded_regular)

        // Daily fill text
        val bottleText = layoutModel.dailyFill
        // This uses the same formula with base 35 and cap 37. Width 300 gives 10500/544 = 19, and
        // 19 × 0.9 = 17.1 becomes 17. Width 600 gives 38, which is capped to 37.
        val bottleFontSize = min(37, width * 35 / 544).let { if (width < 544) (it * 0.9).roundToInt() else it }
        val bottleTypeface = application.loadFont(R.font.rounded_bold)

        // Remaining value text
        val remainingText = layoutModel.remainingValue
        // This uses base 20 and cap 22. Width 300 gives 11, and 9.9 rounds to 10. A width of 0
        // gives a size of 0.
        val remainingFontSize = min(22, width * 20 / 544).let { if (width < 544) (it * 0.9).roundToInt() else it }
        val remainingTypeface = application.loadFont(R.font.rounded_regular)

        // maxLines = 1 keeps each value to one line, so the column stays three rows tall inside
        // the ring.
        ComposeTextView(
            s = percentageText,
            modifier = androidx.compose.ui.Modifier.padding(horizontal = 0.dp, vertical = 0.dp),
            maxLines = 1,
            baseFontSize = percentageFontSize,
            typeface = percentageTypeface,
            color = colorResource(ColorResources.dark_grey_text),
            textAlign = TextAlign.Center
        )

        ComposeTextView(
            s = bottleText,
            modifier = androidx.compose.ui.Modifier.padding(horizontal = 0.dp, vertical = 0.dp),
            maxLines = 1,
            baseFontSize = bottleFontSize,
            typeface = bottleTypeface,
            color = colorResource(ColorResources.dark_grey_text),
            textAlign = TextAlign.Center
        )

        // The remaining line uses the dark_grey_subheader colour, while the other two lines share
        // dark_grey_text.
        ComposeTextView(
            s = remainingText,
            modifier = androidx.compose.ui.Modifier.padding(horizontal = 0.dp, vertical = 0.dp),
            maxLines = 1,
            baseFontSize = remainingFontSize,
            typeface = remainingTypeface,
            color = colorResource(ColorResources.dark_grey_subheader),
            textAlign = TextAlign.Center
        )
    }
}
