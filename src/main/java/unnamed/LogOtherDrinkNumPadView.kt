/*
 * Renders a number pad as rows of rounded keys for the other-drink logging screen.
 * OtherDrinkNumPadView reads the key rows from the view model and measures the screen. From that
 * it picks spacing, row width cap and side padding, and passes the screen width and orientation to
 * each NumKey. NumKey uses the same 600 and 840 dp breakpoints to choose key shape, corner radius
 * and text size. Each click hands the key and view model to DeferredAction.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

@Composable
private fun NumKey(
    key:String,
    modifier: Modifier = Modifier,
    highlighted: Boolean = false,
    onClick: () -> Unit,
    backgroundColor: Color,
    application: WMApplication,
    scale: Float = 1.05f,
    width: Float,
    isWide: Boolean,
) {
    // Key height is its width divided by this ratio; a 117 dp wide phone key is about 47 dp tall.
    // The wide check comes first, so a 900 dp landscape screen gets 3.8, not 3.5.
    val aspect = when {
        isWide && width >= 600f -> 3.8f  // Landscape wide
        // Tablets / Desktop
        width >= 840f -> 3.5f       // Large tablets
        width >= 600f -> 3.0f       // Small tablets / wide phones

        else -> 2.5f               // Phones
    }
    // Corners get tighter as the screen grows: 16 dp on phones, 14 dp from 600 dp, 12 dp from 840
    // dp.
    val radius = when {
        width >= 840f -> 12.dp
        width >= 600f -> 14.dp
        else -> 16.dp
    }

    // Wide branches come first, so a 900 dp landscape screen uses 16/11 rather than 18/13. In
    // every branch, highlighted text is 5 larger, or 6 larger on phones.
    val textSize = when {
        (isWide && width >= 840f) -> if (highlighted) 16 else 11
        (isWide && width >= 600f) -> if (highlighted) 17 else 12
        width >= 840f -> {
            if (!highlighted) 13
            else 18
        }
        width >= 600f -> {
            if (highlighted) 20
            else 15
        }
        else -> {
            if (highlighted) 24 else 18
        }
    }

    // Load font
    val typeface = application.getTypeface(R.font.rounded_regular)

    // Clip comes before background so the fill takes the rounded shape. The border reuses the same
    // radius so its outline matches the clip.
    Box(
        modifier = modifier
            .aspectRatio(aspect)
            .scaleClickable(scale = scale, onClick = { onClick() })
            .clip(RoundedCornerShape(radius))
            .background(backgroundColor)
            .border(
                1.dp, // Border width
                color = colorResource(ColorResources.history_border_color), // Border color
                shape = RoundedCornerShape(radius) // Match shape
            ),
        contentAlignment = Alignment.Center
    ) {
        // Text
        ComposeTextView(
            s = key,
            baseFontSize = textSize,
            typeface = typeface,
            color = if (highlighted) colorResource(ColorResources.red_color)
            else colorResource(ColorResources.dark_grey_text),
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun OtherDrinkNumPadView(
    otherDrinkViewModel3: LogOtherDrinkViewModel,
    backgroundColor: Color,
    application: WMApplication,
) {
    // Remember has no key, so the list is read once on first composition. A list assigned to
    // numPadKeyList later is not read again while this stays composed.
    val numPadKeyList = remember { otherDrinkViewModel3.numPadKeyList }
    val view = LocalView.current
    val screenWidth = ScreenMetrics.screenWidthDp().value
    val screenHeight = ScreenMetrics.screenHeightDp().value
    // A square screen counts as not wide.
    val isWide = screenWidth > screenHeight
    val isTablet = ScreenSizeUtil.isTablet(screenWidth.toInt())
    val spacing = when {
        screenWidth >= 840f -> 12.dp  // Large tablets, desktop
        screenWidth >= 600f -> 10.dp  // Small tablets / wide phones
        else -> 8.dp                  // Phones
    }
    // Dp.Unspecified leaves rows uncapped on phones. Tablet rows are capped narrower in landscape
    // (420 dp) than in portrait (500 dp).
    val rowMaxWidth = when {
        isTablet && isWide -> 420.dp
        isTablet -> 500.dp
        else -> Dp.Unspecified
    }
    // Only phones get 16 dp side padding; tablet rows are already capped and centred.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                horizontal = if(!isTablet) 16.dp else 0.dp
            ),
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each inner list becomes one row. With weight(1f), keys in a row share its width equally.
        // Example: a 400 dp phone leaves 368 dp; three keys with two 8 dp gaps are each (368 − 16)
        // / 3 ≈ 117 dp wide.
        numPadKeyList.forEach { row ->
            Row(
                modifier = Modifier
                    .widthIn(max = rowMaxWidth) // center constrained rows
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(spacing),
                verticalAlignment = Alignment.Top
            ) {
                // NumKey receives the screen width, not the key's own width, so its breakpoints
                // match the ones chosen here.
                row.forEach { key ->
                    NumKey(
                        key = key,
                        modifier = Modifier.weight(1f),
                        // the backspace key is highlighted
                        highlighted = key == "\u232b",
                        // Haptic click, then the key edits the typed amount (DeferredAction type 27).
                        onClick = { DeferredAction(view, key, otherDrinkViewModel3, 27).invoke() },
                        backgroundColor = backgroundColor,
                        application = application,
                        width = screenWidth,
                        isWide = isWide,
                    )
                }
            }
        }
    }
}
