/*
 * Renders one electrolyte summary as a full ring in the entry's colour, with the short title,
 * consumed amount and progress label stacked in its middle and the goal label below.
 * linkedTextColor is used only for the consumed amount, and every font comes from
 * application.loadFont.
 */
package unnamed

import com.ralvotia.waterminder.R

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.ElectrolyteSummaryEntry

@Composable
fun ElectrolyteRingView(
    application: WMApplication,
    entry: ElectrolyteSummaryEntry,
    linkedTextColor: Color,
    modifier: Modifier = Modifier,
) {
    // Computed once per composition and shared by the ring and two of the labels.
    val textColor = Color.replaceColor(entry.colorHex)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Kept as a Dp and turned into pixels inside the draw scope, where density is known.
        val strokeWidth = getDpValue(8)
        // The box fixes the ring's size, and its centre alignment places the label column over the
        // middle of the canvas.
        Box(modifier = Modifier.size(getDpValue(100)), contentAlignment = Alignment.Center) {
            Canvas(modifier = Modifier.fillMaxSize()) {
                // A 360-degree sweep from -90 draws a closed circle starting at the top, so the
                // ring is always complete rather than scaled by progress.
                drawArc(
                    color = textColor,
                    startAngle = -90f,
                    sweepAngle = 360f,
                    useCenter = false,
                    style = Stroke(width = strokeWidth.toPx()),
                )
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                ComposeTextView(
                    s = entry.shortTitle,
                    baseFontSize = 13,
                    typeface = application.loadFont(R.font.rounded_semi_bold),
                    color = textColor,
                    textAlign = TextAlign.Center,
                )
                // Limited to one line with autoSize requested, so a long amount is asked to fit
                // inside the ring rather than wrap.
                ComposeTextView(
                    s = entry.consumedValueString,
                    maxLines = 1,
                    baseFontSize = 19,
                    typeface = application.loadFont(R.font.rounded_bold),
                    color = linkedTextColor,
                    textAlign = TextAlign.Center,
                    autoSize = true,
                )
                ComposeTextView(
                    s = entry.progressLabel,
                    baseFontSize = 13,
                    typeface = application.loadFont(R.font.rounded_semi_bold),
                    color = textColor,
                    textAlign = TextAlign.Center,
                )
            }
        }
        Spacer(modifier = Modifier.height(getDpValue(8)))
        // Sits outside the ring and uses a fixed grey from resources instead of the entry colour.
        ComposeTextView(
            s = entry.goalLabel,
            baseFontSize = 12,
            typeface = application.loadFont(R.font.rounded_regular),
            color = colorResource(id = R.color.dark_grey_subheader),
            textAlign = TextAlign.Center,
        )
    }
}
