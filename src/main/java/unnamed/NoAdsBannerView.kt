/*
 * Draws a centered banner, at most 500dp wide, filled with a left-to-right gradient, with an icon
 * and a two-line label on the left and a round price button on the right. A tap on the button goes
 * through DrinkWaterClickExtensions.setSingleClickAction with the host view, and its lambda calls
 * onNoAdsClick with that view's context, the view model and the actions object. The button's
 * content depends only on uiState: it shows the price text while isLoading is false and a spinner
 * while it is true. The composable keeps no state of its own, so a new uiState passed in on
 * recomposition is what swaps that content.
 */
package unnamed

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.R.font as FontRes
import com.ralvotia.waterminder.common.util.WMApplication

@Composable
fun NoAdsBannerView(application: WMApplication,
                    viewModel: PremiumViewModel,
                    buttonTextColor: Color,
                    activity: PremiumActions,
                    uiState: NoAdsUiState) {
    // The host Android view is captured during composition so the click handler can pass it to
    // setSingleClickAction and read its context when the tap fires.
    val view = LocalView.current
    // The gradient starts at buttonTextColor and ends at buttonTextColor.pink(0.15f), so the price
    // text, drawn in buttonTextColor, matches the banner's left edge.
    val gradientBrush = Brush.horizontalGradient(
        colors = listOf(
            buttonTextColor,
            buttonTextColor.pink(0.15f)
        )
    )
    // The full-width outer box centers the card; on a screen wider than 500dp the card stays 500dp
    // wide with equal margins on both sides.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Modifier order matters here: clip comes before background so the gradient stays inside
        // the rounded corners, and padding comes last so the content sits 16dp inside the painted
        // area.
        Box(
            modifier = Modifier
                .widthIn(max = 500.dp)
                .wrapContentHeight()
                .clip(RoundedCornerShape(cellCornerRadius))
                .background(gradientBrush)
                .padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // SpaceBetween pushes the label group against the left edge and the price button
            // against the right edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label group takes 60% of the row's width and leaves the rest to the button,
                // so a long label wraps onto its second line instead of pushing the button out.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(fraction = 0.6f)
                        .wrapContentHeight(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The tint paints the icon white whatever colors the drawable has, so it
                    // matches the white label.
                    Image(
                        painter = painterResource(Drawables.remove_ads),
                        contentDescription = "Remove Ads",
                        modifier = Modifier.size(25.dp),
                        colorFilter = ColorFilter.tint(Color.White)
                    )
                    HorizontalSpace(15.dp)
                    ComposeTextView(
                        s = stringResource(StringResourceIds.removeads),
                        maxLines = 2,
                        baseFontSize = 18,
                        typeface = application.loadFont(FontRes.rounded_bold),
                        color = Color.White,
                        textAlign = TextAlign.Start
                    )
                }
                Box(
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The background is drawn before clip and clickable, and padding comes after
                    // clickable, so the whole pill, 8dp padding included, is the tap area. The
                    // 88dp minimum width keeps the pill from shrinking to the spinner's 25dp while
                    // loading.
                    Box(
                        modifier = Modifier
                            .wrapContentSize()
                            .defaultMinSize(minWidth = 88.dp)
                            .background(color = Color.White, shape = CircleShape)
                            .clip(shape = CircleShape)
                            .clickable {
                                // The purchase call runs only inside the lambda handed to
                                // setSingleClickAction, not directly in the clickable handler.
                                DrinkWaterClickExtensions.setSingleClickAction(view) {
                                    onNoAdsClick(
                                        view.context,
                                        viewModel,
                                        activity
                                    )
                                }
                            }
                            .padding(horizontal = 8.dp, vertical = 8.dp)
                            .animateContentSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // Shows the price until a purchase is in progress, then a spinner
                        if (!uiState.isLoading) {
                            // The price string is shown exactly as uiState supplies it, drawn in
                            // buttonTextColor on the white pill.
                            ComposeTextView(
                                s = uiState.noAdsProductPrice,
                                maxLines = 2,
                                baseFontSize = 16,
                                typeface = application.loadFont(FontRes.rounded_bold),
                                color = buttonTextColor,
                                textAlign = TextAlign.Start
                            )
                        } else {
                            // The spinner is 25dp with 2dp of padding, so the ring itself is about
                            // 21dp across.
                            CircularProgressIndicator(
                                modifier = Modifier
                                    .size(25.dp)
                                    .padding(2.dp), color = buttonTextColor, strokeWidth = 3.dp,
                                strokeCap = StrokeCap.Round
                            )
                        }

                    }
                }
            }
        }
    }

}
