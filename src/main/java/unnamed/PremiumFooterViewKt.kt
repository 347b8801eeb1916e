/*
 * Builds the footer of a purchase screen with Compose. PremiumFooterView takes the selected
 * package and the product list from PremiumUiState and finds the matching product. For non-premium
 * users it shows a purchase button, whose subtitle gives the trial and the price that follows, and
 * an unlock hint. For all users it then shows a restore link and PrivacyPolicyView, a centred row
 * of terms, privacy and subscription-management links. Every click handler calls
 * performHapticClick on the hosting view before its action, and each handler is remembered against
 * the objects it captures, so recomposition reuses it until one of them changes.
 */
package unnamed

import androidx.core.content.res.ResourcesCompat
import com.ralvotia.waterminder.R
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.revenuecat.purchases.PackageType

/**
 * The column animates its size, so the footer resizes smoothly rather than jumping when the
 * purchase block appears or disappears as isPremiumUser changes.
 */
@Composable
fun PremiumFooterView(
    viewModel: WaterMinderViewModel,
    productItemModel: PremiumUiState,
    application: WMApplication,
    actions: PremiumActions,
    color: Color,
    restorePurchaseCallback: RestorePurchaseCallback
) {
    // The hosting Android view is used only to give haptic feedback in the click handlers.
    val view = LocalView.current
    
    val packageType = productItemModel.selectedPackageType
    val productList = productItemModel.productList

    // The lookup is keyed on the selection and the list, so it runs again only when either one
    // changes. It yields null when no product has the selected package type, and that later leaves
    // the subtitle empty.
    val productInfo = remember(packageType, productList) {
        // Find the product info that matches the selected package type
        productItemModel.productList.firstOrNull { it.packageType == productItemModel.selectedPackageType }
    }


    Column(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .animateContentSize(), Arrangement.Top, Alignment.CenterHorizontally
    ) {
        VerticalSpace(6.dp)

        // The purchase button and its hint are shown only to non-premium users
        if (!productItemModel.isPremiumUser) {

            // This is null unless a product was found and its trial text is non-empty. For a
            // product with trial text "7 days free", price "4.99" and package type ANNUAL, the
            // line reads "7 days free, Then 4.99" followed by the YEARLY price tag.
            val freeTrialTextLine = remember(productInfo) {
                productInfo?.takeIf { !it.freeTrialText.isNullOrEmpty() }?.let {
                    // For any package type other than lifetime, annual or monthly the tag stays
                    // empty, so only the price follows the trial text.
                    var priceTag = ""
                    val packageType = it.packageType
                    if (packageType == PackageType.LIFETIME) {
                        priceTag = PackageTitles.ONE_TIME.productPriceTag
                    } else if (packageType == PackageType.ANNUAL) {
                        priceTag = PackageTitles.YEARLY.productPriceTag
                    } else if (packageType == PackageType.MONTHLY) {
                        priceTag = PackageTitles.MONTHLY.productPriceTag
                    }
                    "${it.freeTrialText ?: ""}, Then ${it.price}$priceTag"
                }
            }
            
            // When there is no trial line, the button gets an empty subtitle instead of null.
            val finalTrialText = freeTrialTextLine ?: ""

            // The spinner state comes from the UI state. The click hands the purchase of the
            // selected package to the view model and passes the restore callback along with it.
            PremiumButtonView(
                color,
                isLoading = productItemModel.isLoadingIndicator,
                onClick = remember(view, viewModel, actions, restorePurchaseCallback) {
                    {
                        performHapticClick(view)
                        viewModel.purchaseSelected(actions, restorePurchaseCallback)
                    }
                },
                subtitle = finalTrialText
            )

            // Unlock-full-access hint
            VerticalSpace(6.dp)
            ComposeTextView(
                stringResource(id = R.string.str_unlockFullAccess),
                maxLines = 1,
                baseFontSize = 13,
                typeface = ResourcesCompat.getFont(application, R.font.rounded_regular)!!,
                color = colorResource(id = R.color.dark_grey_text),
                textAlign = TextAlign.Center
            )

            VerticalSpace(10.dp)
        }
        // The restore link sits outside the premium check, so it is shown whether or not the user
        // is premium.
        PremiumRestoreView(
            color,
            application = application,
            onClick = remember(view, restorePurchaseCallback) {
                {
                    // Restore: the store's purchases are read again and the outcome reported as a
                    // restore.
                    performHapticClick(view)
                    PurchaseManager.refreshPurchases(restorePurchaseCallback)
                }
            }
        )
        VerticalSpace(10.dp)
        PrivacyPolicyView(actions, application, color)
    }
}

/**
 * The clip comes before clickable, so the ripple is held inside the roundCornerShape(16) outline.
 * The padding comes after clickable, so the padded area is part of the touch target.
 */
@Composable
fun PremiumRestoreView(
    color: Color,
    fontSize: Int = 15,
    application: WMApplication,
    onClick: () -> Unit
) {
    ComposeTextView(
        stringResource(id = R.string.restorepurchase),
        Modifier.wrapContentSize().clip(roundCornerShape(16)).clickable(
            onClick = { onClick() }
        )
            .padding(horizontal = 16.dp, vertical = 8.dp),
        1,
        fontSize,
        ResourcesCompat.getFont(application, R.font.rounded_bold)!!,
        color,
        TextAlign.Center
    )
}

/**
 * Three tappable links are separated by dot texts, and all of them use the caller's colour. The
 * two legal links open fixed web pages through WaterUtils.openUrl with false as its third
 * argument.
 */
@Composable
fun PrivacyPolicyView(
    actions: PremiumActions,
    application: WMApplication,
    color: Color
) {
    val view = LocalView.current
    Row(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        Arrangement.Center,
        Alignment.CenterVertically
    ) {
        ComposeTextView(
            stringResource(id = R.string.str_terms),
            Modifier.wrapContentSize().clip(roundCornerShape(16)).clickable(
                onClick = remember(view, actions) { { performHapticClick(view); WaterUtils.openUrl(actions, "https://app.example/terms.html", false) } }
            )
                .padding(horizontal = 10.dp, vertical = 6.dp),
            1,
            14,
            ResourcesCompat.getFont(application, R.font.rounded_regular)!!,
            color,
            TextAlign.Center
        )
        // The dot separators are not clickable and are drawn at size 12, slightly smaller than the
        // size-14 links.
        ComposeTextView(
            stringResource(id = R.string.str_dots),
            maxLines = 1,
            baseFontSize = 12,
            typeface = ResourcesCompat.getFont(application, R.font.rounded_regular)!!,
            color = color,
            textAlign = TextAlign.Center
        )
        ComposeTextView(
            stringResource(id = R.string.str_privacy),
            Modifier.wrapContentSize().clip(roundCornerShape(16)).clickable(
                onClick = remember(view, actions) { { performHapticClick(view); WaterUtils.openUrl(actions, "https://www.iubenda.com/privacy-policy/POLICY_ID", false) } }
            )
                .padding(horizontal = 10.dp, vertical = 6.dp),
            1,
            14,
            ResourcesCompat.getFont(application, R.font.rounded_regular)!!,
            color,
            TextAlign.Center
        )
        ComposeTextView(
            stringResource(id = R.string.str_dots),
            maxLines = 1,
            baseFontSize = 12,
            typeface = ResourcesCompat.getFont(application, R.font.rounded_regular)!!,
            color = color,
            textAlign = TextAlign.Center
        )
        // The last link opens subscription management through openManageSubscription instead of
        // opening a web page.
        ComposeTextView(
            stringResource(id = R.string.str_manage_subscriptions),
            Modifier.wrapContentSize().clip(roundCornerShape(16)).clickable(
                onClick = remember(view, actions) { { performHapticClick(view); openManageSubscription(actions) } }
            )
                .padding(horizontal = 10.dp, vertical = 6.dp),
            1,
            14,
            ResourcesCompat.getFont(application, R.font.rounded_regular)!!,
            color,
            TextAlign.Center
        )
    }
}
