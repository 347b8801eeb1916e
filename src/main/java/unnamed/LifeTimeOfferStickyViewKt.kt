/*
 * Renders a full-width offer panel from a LifetimeOfferState, reading its price, purchased,
 * loading and expiry fields once at the top and passing the two callbacks straight through to the
 * restore and purchase controls. The layout is one centred column: offer text with the price or a
 * shimmer placeholder, a note line, the restore view, the purchase button, then an optional red
 * expiry row. Recomposition with a new state is the only way the panel changes, because it holds
 * no state of its own.
 */
@file:JvmName("LifeTimeOfferStickyViewKt")

package unnamed

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat

import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * Sticky lifetime-offer panel with the offer price, a restore action,
 * the purchase button and an optional expiry countdown.
 */
@Composable
fun LifeTimeOfferStickyView(
    backgroundColor: Color,
    showExpiry: Boolean = true,
    state: LifetimeOfferState,
    application: com.ralvotia.waterminder.common.util.WMApplication,
    buttonColor: Color,
    onPurchase: () -> Unit,
    onRestore: () -> Unit,
) {
    // Read offer state
    val strOfferPrice = state.strOfferPrice
    // isPurchased drives two things below: the purchase button's colour and label, and whether the
    // expiry row may appear at all.
    val isPurchased = state.isPurchased
    // isLoading is only forwarded to the purchase button, and the rest of the panel ignores it.
    val isLoading = state.isLoading
    
    // The surface fills the width but wraps its height, so the panel is only as tall as its
    // content. Its colour comes from backgroundColor with 0.95f passed to the alpha helper.
    Surface(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        color = backgroundColor.alpha(0.95f)
    ) {
        // statusBarsPadding sits on this inner column rather than on the Surface, so the
        // background colour still extends behind the status bar while the text and buttons start
        // below it.
        Column(
            modifier = Modifier.fillMaxWidth()
                .wrapContentHeight()
                .statusBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // Offer text section
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    modifier = Modifier.wrapContentWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // animateContentSize lets the row's width change smoothly when the shimmer
                    // placeholder is replaced by the real price text, or the other way round.
                    Row(
                        modifier = Modifier.wrapContentWidth().animateContentSize(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // ResourcesCompat.getFont returns a nullable font, so the !! here throws
                        // if the font resource cannot be loaded. Every text in this panel repeats
                        // the same lookup.
                        ComposeTextView(
                            s = stringResource(R.string.str_limited_one_time_offer),
                            maxLines = 1,
                            baseFontSize = 18,
                            typeface = ResourcesCompat.getFont(application, R.font.rounded_medium)!!,
                            color = colorResource(R.color.dark_grey_text),
                        )
                        
                        // An empty price string means the price is not available yet. For example,
                        // "" shows the shimmer box, while any non-empty text is drawn in the bold
                        // font next to the offer label.
                        if (strOfferPrice.isNotEmpty()) {
                            ComposeTextView(
                                s = state.strOfferPrice,
                                modifier = Modifier.wrapContentSize(),
                                maxLines = 1,
                                baseFontSize = 18,
                                typeface = ResourcesCompat.getFont(application, R.font.rounded_bold)!!,
                                color = colorResource(R.color.dark_grey_text),
                                textAlign = TextAlign.Center,
                            )
                        } else {
                            Box(
                                modifier = Modifier.wrapContentSize()
                                    .padding(start = 10.dp),
                                contentAlignment = Alignment.TopStart
                            ) {
                                // The placeholder is tinted from buttonColor with 0.3f passed to
                                // the alpha helper, and the 10dp start padding above separates it
                                // from the offer label.
                                ShimmerBoxAnimation(color = buttonColor.alpha(0.3f))
                            }
                        }
                    }
                    
                    VerticalSpace(2.dp)
                    
                    ComposeTextView(
                        s = stringResource(R.string.str_no_subscriptions),
                        modifier = Modifier.wrapContentWidth(),
                        maxLines = 1,
                        baseFontSize = 18,
                        typeface = ResourcesCompat.getFont(application, R.font.rounded_medium)!!,
                        color = colorResource(R.color.dark_grey_text),
                    )
                }
            }
            
            VerticalSpace(12.dp)
            
            // Restore view
            PremiumRestoreView(
                color = buttonColor,
                fontSize = 17,
                application = application,
                onClick = onRestore,
            )
            
            // The button below switches to the complete_cell_bg colour and the purchased label
            // once isPurchased is true. onPurchase stays wired in both states.
            VerticalSpace(12.dp)
            
            // Purchase button
            PremiumButtonView(
                color = if (isPurchased) colorResource(R.color.complete_cell_bg) else buttonColor,
                text = stringResource(
                    if (isPurchased) R.string.purchased 
                    else R.string.str_purchase_premium_lifetime
                ),
                isLoading = isLoading,
                onClick = onPurchase,
                subtitle = "",
            )
            
            VerticalSpace(10.dp)
            
            // Expiry text - shown after purchase button
            if (showExpiry && state.expireInTime.isNotEmpty() && !isPurchased) {
                // This row needs all three conditions to hold: showExpiry is true, expireInTime is
                // non-empty, and the offer is not purchased. For example, a purchased state with
                // expireInTime "05:00" still hides the row.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    ComposeTextView(
                        s = stringResource(R.string.str_expires_in),
                        baseFontSize = 18,
                        typeface = ResourcesCompat.getFont(application, R.font.rounded_regular)!!,
                        color = colorResource(R.color.red_color),
                    )
                    // This gives a 2dp gap between the "expires in" label and the countdown text,
                    // and the Row centres both as one group.
                    HorizontalSpace(2.dp)
                    ComposeTextView(
                        s = state.expireInTime,
                        baseFontSize = 18,
                        typeface = ResourcesCompat.getFont(application, R.font.rounded_bold)!!,
                        color = colorResource(R.color.red_color),
                    )
                }
            }
            
            // This trailing spacer always renders, so when the expiry row is hidden the button is
            // followed by 10dp + 10dp = 20dp of empty space.
            VerticalSpace(10.dp)
        }
    }
}
