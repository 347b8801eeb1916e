/*
 * Starts the remove-ads purchase from the banner, ignores repeated clicks, and passes the loading
 * and completion results back into the premium view model.
 */
package unnamed

import android.content.Context

/**
 * The no-ads banner's price pill: buys the remove-ads package held in the premium view model's
 * state, the way NoAdsViewModel's pill does. Nothing starts while a purchase runs, once ads are
 * removed, or while no package is known; the purchase shows the spinner until it ends, and a
 * completed one re-reads the ads-removal flag, which hides the banner.
 */
fun onNoAdsClick(context: Context, viewModel: PremiumViewModel, activity: PremiumActions) {
    val state = viewModel.uiStateModel.value
    // With no package in state the click does nothing, whatever the other flags say.
    val revenueCatPackage = state.revenueCatPackage ?: return
    if (state.isLoading || state.isAdsRemoved) return
    purchaseProduct(
        activity,
        revenueCatPackage.product,
        "no_ads_banner",
        onLoading = { viewModel.enablePurchase(it) },
        onFailed = { },
        onPurchased = {
            viewModel.uiState.value = viewModel.uiState.value.copy(
                isPurchased = AppPreferences.isFeatureLocked(ProductId.REMOVE_ADS)
            )
        },
    )
}
