/*
 * Compose building blocks for a history screen: a single-line chart day label, a section header
 * with a title and an optional tappable link, and a total display that shows a shimmer placeholder
 * while loading and animates value changes otherwise. Each composable takes a WMApplication only
 * to load its fonts, and renders its text through ComposeTextView. Text colours come from
 * resources, except the link and total colours, which the caller passes in.
 */
package unnamed

import com.ralvotia.waterminder.R

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * Draws one day label under a chart: semi-bold, base size 11, start-aligned and cut to one line.
 */
@Composable
fun ChartDayXAxis(
    text: String,
    application: WMApplication
) {
    val color = colorResource(id = R.color.dark_grey_subheader)
    val typeface = application.loadFont(R.font.rounded_semi_bold)
    ComposeTextView(
        s = text,
        maxLines = 1,
        typeface = typeface,
        baseFontSize = 11,
        color = color,
        textAlign = TextAlign.Start
    )
}

/**
 * Puts the title and the optional link on one row, pushed to opposite edges by SpaceBetween. The
 * header has 25dp of padding above it and a 12dp spacer below it.
 */
@Composable
fun HistorySectionHeader(

    application: WMApplication,
    title: String,
    linkText: String,
    onClick: () -> Unit,
    linkColor: Color,
    showLink: Boolean = true
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 25.dp),

                verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
                ,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val titleColor = colorResource(id = R.color.dark_grey_text)
            val titleTypeface = application.loadFont(R.font.rounded_bold)
            ComposeTextView(
                s = title,
                maxLines = 1,
                typeface = titleTypeface,
                baseFontSize = 18,
                color = titleColor,
                textAlign = TextAlign.Start,
                modifier = Modifier
                    ,
            )
            // When showLink is false, only the title renders, and linkText and onClick are
            // ignored.
            if (showLink) {
                val linkTypeface = application.loadFont(R.font.rounded_medium)
                // The click has no indication, so a tap shows no ripple. The interaction source is
                // remembered, so the same instance is kept across recompositions.
                ComposeTextView(
                    s = linkText,
                    maxLines = 1,
                    typeface = linkTypeface,
                    baseFontSize = 15,
                    color = linkColor,
                    textAlign = TextAlign.End,
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { onClick.invoke() }
                        )
                        ,
                )
            }
        }
        // This gap separates the header row from whatever the caller places beneath the header.
        VerticalSpace(height = 12.dp)
    }
}

/**
 * Shows a title above a large value in the given colour. When isLoading is true, a shimmer box
 * tinted with that same colour takes the place of the value.
 */
@Composable
fun TotalView(title: String,
              value: String,
    application: WMApplication,
    color: Color,
    isLoading: Boolean = false) {
    Column(modifier = Modifier
        .wrapContentHeight()
        .padding(10.dp),

        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // The unbounded wrapContentSize lets the title be measured at its natural width, even
        // beyond the column's width constraints.
        ComposeTextView(s = title,
            typeface = application.loadFont(R.font.rounded_semi_bold),
            baseFontSize = 15,
            color = colorResource(R.color.dark_grey_text),
            textAlign = TextAlign.Start,
            modifier = Modifier.wrapContentSize(unbounded = true).clipToBounds())

        // The 2-unit spacer always appears. In the loading branch a second one follows it, so the
        // placeholder sits 4 units below the title while the value sits 2 units below.
        VerticalSpace(height = getDpValue(2))
        if (isLoading) {
            VerticalSpace(height = getDpValue(2))
            // The placeholder is a fixed 65 by 27 box, sized with getDpValue like the spacers
            // above it.
            Box(modifier = Shimmer.shimmerBackground(Modifier
                .width(getDpValue(65))
                .height(getDpValue(27)), color))
        } else {
            // The animation is keyed on the value string, so it runs only when the text changes,
            // for example from "1200" to "1400". Recomposing with the same string leaves the shown
            // value in place.
            AnimatedContent(targetState = value,
                transitionSpec = totalViewAnimationContent()
            ) { targetValue ->
                ComposeTextView(s = targetValue,
                    typeface = application.loadFont(R.font.rounded_bold),
                    baseFontSize = 24,
                    color = color,
                    textAlign = TextAlign.Start)
            }
        }
    }

}

/** A new total slides up into place while the old one slides up and fades out. */
private fun totalViewAnimationContent(): AnimatedContentTransitionScope<String>.() -> ContentTransform = {
    (slideInVertically { height -> height } + fadeIn()) togetherWith
        (slideOutVertically { height -> -height } + fadeOut())
}
