/*
 * Builds a fixed-width card that contrasts good and poor hydration, with every visual choice
 * driven by the single isProper flag. That flag picks the title, background tint, bottom
 * illustration, the four bullet labels and the per-row icon. A remembered isActive flag is
 * switched on from a LaunchedEffect. Its value, with isProper, goes to
 * rememberStoryCardElevationColorAnimation, whose returned pair feeds the card's shadow elevation
 * and shadow colour.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

@Composable
fun ComparisonCardView(
    isProper: Boolean,
    application: WMApplication,
    width: Dp
) {
    val title = stringResource(
        if (isProper) StringResourceIds.str_proper_hydration else StringResourceIds.str_poor_hydration
    )
    val backgroundColor = Color(if (isProper) 0xFFDAEEFF else 0xFFEBEEFF)
    val drawable = if (isProper) Drawables.happy_droplet else Drawables.sad_droplet

    // Both branches build exactly four labels. The icon chosen later is the same for every row, so
    // all four bullets share one tick or one cross.
    val bullets = if (isProper) {
        listOf(
            stringResource(StringResourceIds.str_smooth_digestion),
            stringResource(StringResourceIds.str_high_energy),
            stringResource(StringResourceIds.str_glowing_skin),
            stringResource(StringResourceIds.str_stable_mood)
        )
    } else {
        listOf(
            stringResource(StringResourceIds.str_bloating),
            stringResource(StringResourceIds.str_fatigue),
            stringResource(StringResourceIds.str_dry_dull_skin),
            stringResource(StringResourceIds.str_anxiety)
        )
    }

    // remember keeps the flag across recompositions; without it the flag would be recreated as
    // false on every recomposition.
    val isActive = remember { mutableStateOf(false) }

    // The effect runs after the first composition and again whenever isProper changes. The
    // animation helper therefore gets false on the first frame and true once the effect has run.
    LaunchedEffect(isProper) {
        isActive.value = true
    }

    // Animate elevation and color
    val (animatedElevation, elevationColor) = rememberStoryCardElevationColorAnimation(isActive.value, isProper)

    val fontBold = application.loadFont(R.font.rounded_bold)

    // Shadow comes before background, and both use the same 20.dp rounded shape, so the shadow
    // follows the rounded corners. Padding is applied last, so it insets the content rather than
    // shrinking the tinted area.
    Column(
        modifier = Modifier
            .width(width)
            .wrapContentHeight()
            .shadow(
                elevation = animatedElevation,
                shape = RoundedCornerShape(20.dp),
                ambientColor = elevationColor,   // animated color
                spotColor = elevationColor
            )
            .background(backgroundColor, RoundedCornerShape(20.dp))
            .padding(horizontal = 12.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ComposeTextView(
            s = title,
            modifier = Modifier.padding(bottom = 15.dp),
            baseFontSize = 18,
            typeface = fontBold,
            color = colorResource(id = ColorResources.dark_grey_text),
            textAlign = TextAlign.Start
        )

        // Together with the title's 15.dp bottom padding, this gives a 21.dp gap between the title
        // and the first bullet.
        Spacer(modifier = Modifier.height(6.dp))

        // spacedBy puts 10.dp only between rows, not before the first or after the last.
        Column(verticalArrangement = Arrangement.spacedBy(10.dp), horizontalAlignment = Alignment.Start) {
            bullets.forEach { item ->
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                    // The icon has a null contentDescription, so accessibility services read only
                    // the text beside it.
                    Image(
                        painter = painterResource(id = if (isProper) Drawables.check_green else Drawables.cross_red),
                        contentDescription = null,
                        modifier = Modifier.size(21.dp),
                        contentScale = ContentScale.Fit
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // maxLines = 1 keeps each bullet on a single line inside the fixed card width.
                    ComposeTextView(
                        s = item,
                        maxLines = 1,
                        baseFontSize = 16,
                        typeface = application.loadFont(R.font.rounded_regular),
                        color = colorResource(id = ColorResources.dark_grey_text),
                        textAlign = TextAlign.Start
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(20.dp))

        // align overrides the Column's Start alignment for this child only, so the illustration is
        // centred while the text stays left-aligned.
        Image(
            painter = painterResource(id = drawable),
            contentDescription = null,
            modifier = Modifier
                .size(100.dp)
                .align(Alignment.CenterHorizontally),
            contentScale = ContentScale.Fit
        )
    }
}
