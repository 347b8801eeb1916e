/*
 * Draws a full-width, semi-transparent white pill with a centred "upgrade now" label in a rounded
 * semi-bold font. Tapping it invokes a SettingsClickHandler built from the current view and the
 * given PremiumActions. BannerPurchaseButtonView chooses the colour, spacing and click handler and
 * passes the label in as content. BannerPurchaseButtonBox applies the background, clip and click
 * handling to it in that order.
 */
@file:JvmName("BannerPurchaseButtonKt")

package unnamed

import com.ralvotia.waterminder.R

import android.graphics.Typeface
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.common.util.WMApplication

@Composable
private fun BannerPurchaseButtonBox(
    color: Color,
    modifier: Modifier = Modifier,
    shape: RoundedCornerShape = CircleShape,
    onClick: () -> Unit = {},
    content: @Composable BoxScope.() -> Unit,
) {
    // The fill is painted with the shape itself, and clip comes before clickable, so the press
    // indication is drawn only inside the rounded shape.
    Box(
        modifier
            .background(color, shape = shape)
            .clip(shape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart,
    ) {
        content()
    }
}
@Composable
fun BannerPurchaseButtonView(
    params: PremiumActions,
    application: WMApplication,
) {
    val view = LocalView.current
    // White at 30% alpha lets the banner behind show through the button.
    val color = Color.White.copy(alpha = 0.3f)
    val modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(horizontal = 8.dp)
    // Keyed on view and params, so the handler is rebuilt only when one of them changes rather
    // than on every recomposition.
    val onClick = remember(view, params) { SettingsClickHandler(view, params, 0) }
    BannerPurchaseButtonBox(
        color = color,
        modifier = modifier,
        onClick = onClick,
    ) {
        // The outer box only wraps its content, so this 16dp vertical padding around the text sets
        // the button's height.
        Box(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 10.dp, vertical = 16.dp),
            contentAlignment = Alignment.Center,
        ) {
            val text = stringResource(R.string.str_upgrade_now)
            // ComposeTextView takes a platform Typeface, so the font is loaded through the
            // application rather than given as a Compose font family.
            val typeface: Typeface =
                application.loadFont(R.font.rounded_semi_bold)
            ComposeTextView(
                s = text,
                baseFontSize = 18,
                typeface = typeface,
                color = Color.White,
                textAlign = TextAlign.Center,
            )
        }
    }
}
