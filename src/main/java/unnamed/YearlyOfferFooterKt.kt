/*
 * Renders a full-width column that stacks a yearly price line, a per-month price line, a purchase
 * button, a restore view and a privacy policy view, with fixed spacers between them. Each price
 * line shows a shimmer placeholder while its price string in the state is empty, then switches to
 * text once the state carries a price. The button's colour, label and subtitle all follow
 * uiState.isPurchased. Taps on the button and on the restore view go straight to the two
 * callbacks, so any purchase or restore logic lives with the caller.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.premium.compose.activity.yearlyOffer.NewYearlyOfferActivity

/**
 * Holds no state of its own: every visible value comes from uiState and the parameters, so a new
 * uiState is what changes the screen.
 */
@Composable
internal fun YearlyOfferFooterView(
    application: WMApplication,
    activity :NewYearlyOfferActivity,
    canShowRestorePurchase: Boolean = false,
    uiState: YearlyOfferUiState,
    colorPrimary: Color,
    onPerformRestore: () -> Unit,
    onSubscribingPlan: () -> Unit,
) {
    // Both flags are read again on each recomposition. isPurchased chooses the button colour,
    // label and subtitle below, and isLoading is passed through to the button unchanged.
    val isPurchased: Boolean = uiState.isPurchased
    val isLoading:Boolean =uiState.isLoading

    Column(modifier = Modifier
        .fillMaxWidth()
        .wrapContentSize(), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally)
    {
        Box (modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
            contentAlignment = Alignment.Center){
            // An empty yearlyPrice shows a half-width shimmer of height 18 in place of the text.
            if (uiState.yearlyPrice.isNotEmpty()){
                ComposeTextView(
                    s = stringResource(StringResourceIds.str_only_per_year, uiState.yearlyPrice),
                    maxLines = 1,
                    baseFontSize = 22,
                    typeface =  application.loadFont(R.font.rounded_bold),
                    color = colorResource(id = ColorResources.dark_grey_text),
                    modifier = Modifier.wrapContentSize(),
                    textAlign = TextAlign.Center
                )
            }
            else{
                Box(
                    modifier = Modifier.wrapContentSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    ShimmerBoxAnimation(
                        widthFraction = 0.5f,
                        height = 18,
                        color = colorPrimary
                    )
                }
            }
        }
        VerticalSpace(height = 5.dp)

        Box (modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
            contentAlignment = Alignment.Center){
            // The text is built in four parts, "(" + perMonthPrice + the monthly price tag + ")".
            // For example, a perMonthPrice of "1.99" gives "(1.99", then the tag, then ")".
            if (uiState.perMonthPrice.isNotEmpty()){
                ComposeTextView(
                    s = GeneratedUtils.concatFour(
                        "(",
                        uiState.perMonthPrice,
                        PackageTitles.MONTHLY.productPriceTag,
                        ")"
                    ),
                    maxLines = 1,
                    baseFontSize = 16,
                    typeface =  application.loadFont(R.font.rounded_regular),
                    color = colorResource(id = ColorResources.dark_grey_subheader),
                    modifier = Modifier.wrapContentSize(),
                    textAlign = TextAlign.Center
                )
            }
            else{
                // While perMonthPrice is empty, a narrower shimmer (0.3 width, height 16) fills
                // the place of the text.
                Box(
                    modifier = Modifier.wrapContentSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    ShimmerBoxAnimation(
                        widthFraction = 0.3f,
                        height = 16,
                        color = colorPrimary
                    )
                }
            }
        }

        VerticalSpace(height = 10.dp)

        val enableDisableColor = if (isPurchased) colorResource(id = ColorResources.complete_cell_bg) else colorPrimary
        val buttonText = if (isPurchased) stringResource(StringResourceIds.purchased) else stringResource(StringResourceIds.str_startplan)

        // onClick calls onSubscribingPlan whatever isPurchased is.
        PremiumButtonView(
            color =  enableDisableColor,
            text = buttonText,
            isLoading = isLoading,
            onClick = { onSubscribingPlan() },
            subtitle = if (!isPurchased && uiState.freeTrialText.isNotEmpty() && uiState.yearlyPrice.isNotEmpty()){
                // For example, a freeTrialText of "7 days free" and a yearlyPrice of "9.99" give
                // "7 days free, Then 9.99" followed by the yearly price tag.
                GeneratedUtils.concatFour(uiState.freeTrialText  , ", Then "  , uiState.yearlyPrice, PackageTitles.YEARLY.productPriceTag)
            } else ""
        )


        VerticalSpace(height = 10.dp)

        // The arguments are positional: colorPrimary, the value 17, application, and a lambda that
        // forwards to onPerformRestore.
        PremiumRestoreView(
            colorPrimary,
            17,
            application,
            { onPerformRestore() }
        )

        VerticalSpace(height = 20.dp)

        // The activity is passed to the privacy view together with application and colorPrimary.
        PrivacyPolicyView(
            activity,
            application,
            colorPrimary
        )
    }
}
