/*
 * Draws tappable onboarding choice cells in Compose; the caller owns the selection state and
 * passes it in with an accent colour and an onClick. OnboardingRowSelectionItemView picks the
 * border and background colours and hands them to a private rounded box. Inside that box, a row
 * shows an optional tinted icon, a title, an optional description and a check mark that fades in.
 * WeightUnitSelectionBoxView applies the same colour rule to a half-width box that centres
 * whatever content the caller supplies.
 */
package unnamed

import com.ralvotia.waterminder.R
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * A selected cell uses the accent colour for its border and the same colour at 10% alpha for its
 * fill; an unselected cell uses two colour resources instead.
 */
@Composable
fun OnboardingRowSelectionItemView(
    selected: Boolean, color: Color, info: SelectableOption, application: WMApplication, onClick: () -> Unit
) {
    // Border colour first, background colour second
    val (borderColor, backgroundColor) = if (selected) color to color.copy(alpha = 0.1f)
    else colorResource(R.color.cell_unselected_border_color) to colorResource(R.color.cell_unselected_color)

    SelectionBoxView(onClick, backgroundColor, borderColor) {
        SelectionRowItemView(info, application, selected, color)
    }
}

@Composable
private fun SelectionBoxView(
    onClick: () -> Unit, backgroundColor: Color, borderColor: Color, content: @Composable BoxScope.() -> Unit
) {
    val cornerSize = cellCornerRadius
    val cornerShape = RoundedCornerShape(cornerSize)
    // Modifier order sets the layout: the minimum height and the vertical padding come before the
    // background, so the padding is an empty gap outside the drawn cell, and the final 16 padding
    // is inset inside it. The drawn rounded area is therefore at least getDpValue(48) minus twice
    // getDpValue(5) tall.
    val smallPadding1 = Modifier.fillMaxWidth().defaultMinSize(minHeight = getDpValue(48))
        .scaleOnPress(0.95f, onClick).padding(vertical = getDpValue(5))
        .background(backgroundColor, cornerShape).border(1.dp, borderColor, cornerShape)
        .clip(cornerShape).padding(getDpValue(16))

    Box(modifier = smallPadding1, contentAlignment = Alignment.TopStart) {
        content()
    }
}

@Composable
private fun SelectionRowItemView(info: SelectableOption, application: WMApplication, selected: Boolean, color: Color) {
    // The same colour tints both the icon and the title, so they switch between accent and grey
    // together.
    val tvColor = if (selected) color else colorResource(R.color.grayish)
    // The opacity fades between 0 and 1 over 50 ms whenever selected flips.
    val imagesOpacity by animateFloatAsState(
        targetValue = if (selected) 1f else 0f, animationSpec = tween(
            durationMillis = 50, easing = LinearOutSlowInEasing
        )
    )
    Row(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An icon value of 0 means no icon, so the image and its 16 dp spacer are both left out
        // and the text starts at the left edge.
        if (info.icon != 0) {
            Image(
                painter = painterResource(info.icon),
                contentDescription = info.localizedString,
                modifier = Modifier.size(getDpValue(40)),
                colorFilter = ColorFilter.tint(tvColor)
            )
            HorizontalSpace(16.dp)
        }

        Row(
            modifier = Modifier.fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight with fill = false lets the text take at most the space left over without
            // stretching, and SpaceBetween keeps the check mark pinned to the right.
            Column(
                modifier = Modifier.weight(1f, false), verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val typeface = application.loadFont(R.font.rounded_semi_bold)
                ComposeTextView(
                    s = info.localizedString,
                    baseFontSize = 20,
                    typeface = typeface,
                    color = tvColor
                )
                // An empty description skips both the subtitle and its 2 dp spacer, so the title
                // stays vertically centred.
                if (info.description.length > 0) {
                    VerticalSpace(2.dp)
                    val subTextColor = colorResource(id = R.color.dark_grey_text)
                    val subTextFont = application.loadFont(R.font.rounded_regular)
                    ComposeTextView(
                        s = info.description,
                        baseFontSize = 15,
                        typeface = subTextFont,
                        color = subTextColor
                    )
                }
            }

            HorizontalSpace(10.dp)
            // The check mark is always laid out and only its alpha changes, so the cell width and
            // text wrapping stay the same when selection changes.
            Image(
                painter = painterResource(R.drawable.check_selection),
                contentDescription = null,
                modifier = Modifier
                    .size(getDpValue(24))
                    .graphicsLayer { alpha = imagesOpacity },
                colorFilter = ColorFilter.tint(color)
            )
        }
    }
}

/**
 * Uses the same colour rule as the row cell, but the box takes half the available width and
 * centres the caller's content.
 */
@Composable
fun WeightUnitSelectionBoxView(
    selected: Boolean, color: Color, onClick: () -> Unit, content: @Composable BoxScope.() -> Unit
) {
    // Border colour first, background colour second
    val (borderColor, backgroundColor) = if (selected) color to color.copy(alpha = 0.1f)
    else colorResource(R.color.cell_unselected_border_color) to colorResource(R.color.cell_unselected_color)

    val cornerSize = cellCornerRadius
    val cornerShape = RoundedCornerShape(cornerSize)
    // Here clip and an unshaped background come before the border, so the fill is cut to the
    // rounded shape, and the horizontal padding leaves a getDpValue(10) gap on each side outside
    // the drawn cell.
    val smallPadding1 = Modifier.fillMaxWidth(0.5f).defaultMinSize(minHeight = getDpValue(65))
        .scaleOnPress(0.95f, onClick).padding(horizontal = getDpValue(10))
        .clip(cornerShape).background(backgroundColor)
        .border(1.dp, borderColor, cornerShape).padding(getDpValue(16))

    Box(modifier = smallPadding1, contentAlignment = Alignment.Center) {
        content()
    }
}
