/*
 * Draws a premium upsell card. It is a centered, rounded panel at most 500 dp wide, filled with a
 * horizontal gradient from the given color to color.pink(0.15f). The panel holds a white pill
 * badge with gradient lettering beside a one-line upgrade headline, then a description from the
 * view model, then a purchase button built from the actions and application. One brush feeds both
 * the panel background and the badge text, so the badge lettering repeats the card's colors. Every
 * text calls application.loadFont during composition to get its typeface.
 */
package unnamed

import android.graphics.Typeface
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvotia.waterminder.R.font as fontRes
import com.ralvotia.waterminder.R.string as strRes
import com.ralvotia.waterminder.common.util.WMApplication

@Composable
private fun GradientTextView(
    text: String,
    modifier: Modifier = androidx.compose.ui.Modifier,
    fontSize: Int,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = Int.MAX_VALUE,
    typeface: Typeface,
    brush: Brush
) {
    // The integer size becomes a text unit through the nonScaledSp extension, not the plain sp
    // conversion used for letter spacing below.
    val nonScaledSp = fontSize.nonScaledSp
    // The brush paints the glyphs themselves. Turning off font padding keeps the text tight inside
    // the badge's 6 dp vertical inset.
    val baseTextStyle = TextStyle(
        brush = brush,
        fontSize = nonScaledSp,
        letterSpacing = 0.5.sp,
        textAlign = textAlign,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        )
    )

    // maxLines defaults to Int.MAX_VALUE, so the ellipsis only appears when a caller passes a
    // smaller limit.
    Text(
        text = text,
        modifier = modifier,
        style = baseTextStyle,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
        fontFamily = FontFamily(typeface)
    )
}

@Composable
fun PremiumFeatureBanner(
    application: WMApplication,
    premiumViewModel: PremiumViewModel,
    premiumActions: PremiumActions,
    color: Color
) {
    // Two-stop gradient: the left edge is the given color and the right edge is its pink(0.15f)
    // variant.
    val brush = Brush.horizontalGradient(
        colors = listOf(
            color,
            color.pink(0.15f)
        )
    )
    // This full-width box centers the card when the available width exceeds the 500 dp cap.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.Center
    ) {
        // Clipping here rounds the corners of the gradient drawn by the Column inside, because the
        // child paints the background.
        Box(
            modifier = Modifier
                .widthIn(max = 500.dp)
                .wrapContentHeight()
                .clip(RoundedCornerShape(cellCornerRadius)),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(brush)
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Modifier order matters here. The first padding leaves a 10 dp gap outside
                    // the white shape. The clip and background then paint the pill. The last
                    // padding insets the badge text by 12 dp horizontally and 6 dp vertically
                    // inside it.
                    Box(
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(end = 10.dp)
                            .clip(CircleShape)
                            .background(Color.White)
                            .padding(horizontal = 12.dp, vertical = 6.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        GradientTextView(
                            text = stringResource(strRes.str_premium),
                            fontSize = 15,
                            typeface = application.loadFont(
                                fontRes.rounded_bold
                            ),
                            brush = brush
                        )
                    }
                    // The headline is held to one line so it stays level with the badge.
                    ComposeTextView(
                        s = stringResource(strRes.str_upgrade_now),
                        maxLines = 1,
                        baseFontSize = 17,
                        typeface = application.loadFont(
                            fontRes.rounded_semi_bold
                        ),
                        color = Color.White,
                        textAlign = TextAlign.Start
                    )
                }
                VerticalSpace(16.dp)
                // The description comes straight from premiumFeaturesDescription and fills the
                // card width less 10 dp on each side, on top of the card's 16 dp padding.
                ComposeTextView(
                    s = premiumViewModel.premiumFeaturesDescription,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 10.dp),
                    baseFontSize = 16,
                    typeface = application.loadFont(
                        fontRes.rounded_medium
                    ),
                    color = Color.White
                )
                VerticalSpace(25.dp)
                BannerPurchaseButtonView(premiumActions, application)
            }
        }
    }
}
