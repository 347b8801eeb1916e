/*
 * Builds a Compose paywall screen for a yearly discount offer: a fading scrollable headline list,
 * a close button pinned to the top and a purchase footer pinned to the bottom, all drawn over one
 * background. All shared data lives in the view model's uiState flow, which the composable
 * collects and which several small function classes update. The two overlay bars measure
 * themselves through YearlyOfferPositionHandler, and their heights come back as the list's top and
 * bottom padding. A one-time launch effect reads the stored purchase state, reveals the screen and
 * then fetches the offer package that YearlyOfferPurchaseHandler needs before any purchase tap can
 * act. Every uiState change is a YearlyOfferUiState.copy call whose bit mask keeps all fields
 * except the cleared bits.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import android.view.View
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.revenuecat.purchases.Package
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import com.ralvotia.waterminder.screen.settings.subScreens.premium.compose.activity.yearlyOffer.NewYearlyOfferActivity
import java.util.Locale

@Composable
fun YearlyOfferInitView(
    application: WMApplication,
    activity: NewYearlyOfferActivity,
    viewModel: WaterViewModel,
    onClose: () -> Unit
) {
    // Remembered with no keys, so both theme colours are resolved once when this call enters
    // composition and are reused on every recomposition.
    val primary = remember { themePrimaryColor(activity) }
    val background = remember { themeBackgroundColor(activity) }

    val view = LocalView.current

    // Every emission of uiState recomposes this function; the handler classes below read
    // uiState.value directly instead of this snapshot, so a tap sees the latest value.
    val state by viewModel.uiState.collectAsState()

    // Box stacks its children in order, so the list comes first and the close bar and footer are
    // drawn on top of it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(background)
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // The list fades in over 200 ms once showScreen turns true after the launch delay, and
            // fades out the same way if it turns false.
            AnimatedVisibility(
                visible = state.showScreen,
                enter = enterFadeInAnimation(200),
                exit = exitFadeOutAnimation(200)
            ) {
                // Top and bottom padding equal the measured heights of the close bar and footer,
                // so the first and last items can scroll fully clear of the overlays while the
                // rest of the list passes under them.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(
                        start = 16.dp,
                        top = getDpValue(size = state.topViewHeight),
                        end = 16.dp,
                        bottom = getDpValue(size = state.bottomViewHeight)
                    ),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    item {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The "50" and the "%" are separate text views with sizes 110 and 50,
                            // so the percent sign sits smaller beside the number in one centred
                            // row.
                            ComposeTextView(
                                s = "50",
                                maxLines = 1,
                                baseFontSize = 110,
                                typeface = application.loadFont(R.font.rounded_semi_bold)!!,
                                color = primary
                            )
                            HorizontalSpace(2.dp)
                            ComposeTextView(
                                s = "%",
                                maxLines = 1,
                                baseFontSize = 50,
                                typeface = application.loadFont(R.font.rounded_semi_bold)!!,
                                color = primary
                            )
                        }

                        // The negative 20 dp offset pulls the discount label up under the large
                        // number without changing the space the layout reserves for it.
                        ComposeTextView(
                            s = stringResource(StringResourceIds.str_discount),
                            modifier = Modifier
                                .fillMaxWidth()
                                .offset(0.dp, -(20).dp),
                            maxLines = 1,
                            baseFontSize = 40,
                            typeface = application.loadFont(R.font.rounded_semi_bold)!!,
                            color = colorResource(ColorResources.tabButtonColor),
                            textAlign = TextAlign.Center
                        )

                        // wrapContentWidth keeps the pill only as wide as its text plus the 26 dp
                        // side padding, centred by the list's horizontal alignment.
                        Box(
                            modifier = Modifier
                                .wrapContentWidth()
                                .background(
                                    brush = buttonGradient(primary, primary, true),
                                    shape = RoundedCornerShape(35.dp)
                                )
                                .padding(horizontal = 26.dp, vertical = 10.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            ComposeTextView(
                                s = stringResource(StringResourceIds.str_limited_time_offer).uppercase(Locale.ROOT),
                                baseFontSize = 20,
                                typeface = application.loadFont(R.font.rounded_semi_bold)!!,
                                color = buttonTextColor()
                            )
                        }
                    }
                }
            }
        }

        // onGloballyPositioned comes before statusBarsPadding and the 16 dp padding in the chain,
        // so the height it reports includes the status bar inset and that padding.
        Box(
            modifier = Modifier.then(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .onGloballyPositioned(remember(viewModel) { YearlyOfferPositionHandler(viewModel, 0) })
                    .align(Alignment.TopCenter)
            ).statusBarsPadding().padding(getDpValue(16), getDpValue(16)),
            contentAlignment = Alignment.CenterEnd
        ) {
            Box(
                modifier = Modifier
                    .size(34.dp)
                    .clip(CircleShape)
                    .clickable(onClick = remember(view, onClose) { { performHapticClick(view); onClose() } })
            ) {
                Image(
                    painter = painterResource(Drawables.close_b),
                    contentDescription = "Close Button",
                    modifier = Modifier.matchParentSize(),
                    colorFilter = ColorFilter.tint(primary)
                )
            }
        }

        // The footer's 16 dp vertical padding comes after the measuring modifier, so it is counted
        // in the reported bottom height; the 0.95 alpha background lets list content show faintly
        // through.
        Box(
            modifier = WindowInsetsUtils.windowInsetsNavigationModifier(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .onGloballyPositioned(remember(viewModel) { YearlyOfferPositionHandler(viewModel, 1) })
                    .align(Alignment.BottomCenter)
                    .background(background.alpha(0.95f))
            ).padding(vertical = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            YearlyOfferFooterView(
                application = application,
                activity = activity,
                uiState = state,
                colorPrimary = primary,
                onPerformRestore = remember(view, activity) { { performHapticClick(view); PurchaseManager.refreshPurchases(activity) } },
                onSubscribingPlan = remember(view, viewModel, activity) { YearlyOfferPurchaseHandler(view, viewModel, activity) },
            )
        }
    }

    // Keyed on Unit, so the launch sequence runs once for each time this composable enters
    // composition; leaving the composition cancels the coroutine, including its delay.
    LaunchedEffect(Unit) {
        viewModel.onScreenLaunched()
    }
}

/** Every field bit of YearlyOfferUiState.copy set: keep the whole state. */
private const val KEEP_ALL = 1023

/**
 * Stores the measured height (in dp) of the close bar (which 0) or of the footer (which 1), so the
 * list can pad its first and last items clear of them.
 */
private class YearlyOfferPositionHandler(
    private val viewModel: WaterViewModel,
    private val which: Int
) : (LayoutCoordinates) -> Unit {
    /**
     * pxToDp turns the pixel height into dp before it is stored, matching the dp padding the list
     * builds from it.
     */
    override fun invoke(coordinates: LayoutCoordinates) {
        val height = WaterUtils.pxToDp(coordinates.size.height)
        viewModel.uiState.update {
            // Only bit 8 is cleared for which 0 and only bit 4 for which 1, so exactly one field
            // takes the height and every other argument is ignored because its bit stays set; any
            // which other than 0 counts as the footer.
            if (which == 0) YearlyOfferUiState.copy(it, false, 0, height, false, null, null, null, null, null, KEEP_ALL and 8.inv())
            else YearlyOfferUiState.copy(it, false, height, 0, false, null, null, null, null, null, KEEP_ALL and 4.inv())
        }
    }
}

/**
 * Buys the loaded yearly package. A tap while loading, after the purchase, or before a package has
 * loaded does nothing; the outcome goes to the activity through YearlyOfferCallback (1 failed,
 * 2 purchased).
 */
private class YearlyOfferPurchaseHandler(
    private val view: View,
    private val viewModel: WaterViewModel,
    private val activity: NewYearlyOfferActivity
) : () -> Unit {
    override fun invoke() {
        val state = viewModel.uiState.value
        // revenueCatPackage stays null until the launch sequence loads a package, so taps before
        // that, or after an empty result or an error, return here.
        val offerPackage = state.revenueCatPackage ?: return
        if (state.isLoading || state.isPurchased) return
        performHapticClick(view)
        // The loading callback passes purchase progress to setShowLoading, which sets the
        // isLoading guard above and blocks repeat taps while a purchase runs.
        purchaseProduct(
            activity,
            offerPackage.product,
            "YearlyOffer",
            { loading -> viewModel.setShowLoading(loading) },
            YearlyOfferCallback(activity, 1),
            YearlyOfferCallback(activity, 2)
        )
    }
}

/**
 * First composition of the screen: takes the stored purchase state, shows the screen after 100 ms,
 * then loads the yearly offering's first package with its prices and free-trial text.
 */
private suspend fun WaterViewModel.onScreenLaunched() {
    // Clearing bit 16 stores the result of isFeatureLocked before the screen is shown, so the
    // footer's purchased state is already set when the list first fades in.
    uiState.update { YearlyOfferUiState.copy(it, false, 0, 0, AppPreferences.isFeatureLocked(null), null, null, null, null, null, KEEP_ALL and 16.inv()) }
    // The close bar and footer sit outside AnimatedVisibility, so they are laid out and report
    // their heights while the list is still hidden during this pause.
    delay(100)
    // A clear showScreen bit (2) sets showScreen to true.
    uiState.update { YearlyOfferUiState.copy(it, false, 0, 0, false, null, null, null, null, null, KEEP_ALL and 2.inv()) }
    // Loading is turned on before the offerings request, and each branch below ends it: the final
    // state update on success, and setShowLoading(false) on every other path.
    setShowLoading(true)
    when (val result = WMApplication.revenueCatHelper.getOfferings(PremiumOffering.YearlyOffer)) {
        is PackagesSuccess -> {
            // Only the first package is used; an empty list leaves the prices and the package
            // unset, which keeps the purchase handler inactive.
            val offerPackage = result.packages.firstOrNull() as Package?
            if (offerPackage == null) {
                setShowLoading(false)
                return
            }
            val product = offerPackage.product
            // Null anywhere in the chain, for example a product with no free phase, falls to the
            // else branch and gives an empty trial text; "P1W" and "P7D" both map to the one-week
            // text.
            val trialText = when (product.defaultOption?.freePhase?.billingPeriod?.iso8601) {
                "P1W", "P7D" -> activityString(StringResourceIds.str_1_week_offer)
                "P3D" -> activityString(StringResourceIds.str_3_days_offer)
                "P999D" -> activityString(StringResourceIds.str_999_days_offer)
                else -> ""
            }
            // Mask 1023 without isLoading, the prices and the package (1, 64, 128, 256, 512).
            uiState.update {
                // A null monthly price becomes an empty string, and isLoading is cleared in this
                // same update, so prices, trial text and the end of loading appear together.
                YearlyOfferUiState.copy(it, false, 0, 0, false, null, product.price.formatted,
                    product.pricePerMonth()?.formatted ?: "", trialText, offerPackage, KEEP_ALL and (1 or 64 or 128 or 256 or 512).inv())
            }
        }
        is OfferingsError -> {
            setShowLoading(false)
            // Only network failures show a toast, and only when an underlying message exists.
            val message = result.error.underlyingErrorMessage
            if (result.error.code == com.revenuecat.purchases.PurchasesErrorCode.NetworkError && message != null) {
                WaterUtils.showToast(message)
            }
        }
        else -> setShowLoading(false)
    }
}

/**
 * Resolves the string through the application instance, because this is called from the launch
 * coroutine and not from a composable that could use stringResource.
 */
private fun activityString(id: Int): String = WMApplication.getInstatnce().getString(id)
