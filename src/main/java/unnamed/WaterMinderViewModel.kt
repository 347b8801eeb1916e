/*
 * Drives the premium purchase screen through one MutableStateFlow of PremiumUiState. loadData
 * fills in the offering's packages and the premium flag, purchaseSelected buys the package
 * loadData chose, and reloadAfterPurchase runs loadData again. Every change replaces the whole
 * state with PremiumUiState.copy, passing the current state, the new values and a mask that says
 * which fields take them, so fields left alone keep their values.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.PurchasesErrorCode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Holds the premium purchase state. Application data is resolved lazily on first access.
 */
class WaterMinderViewModel : BaseViewModel() {
    /**
     * Resolved on first use only, then the same instance on every later access.
     */
    val appData: WMApplication by lazy { WMApplication.getInstatnce() }

    /**
     * The initial state starts hidden with no products, the first four reviews of the device
     * language and PackageType.ANNUAL selected; loadData fills in the offering.
     */
    val uiState: MutableStateFlow<PremiumUiState> = MutableStateFlow(
        PremiumUiState(
            0, 0, false, PackageType.ANNUAL, emptyList<Any>(), emptyList<Any>(), AppReviews().appReviews.take(4),
            AppPreferences.isFeatureLocked(null), false, "", emptyList<Any>(), null
        )
    )

    fun updateTopViewHeight(height: Int) {
        // Emits only on a real change; mask 4093 keeps every field except topViewHeight.
        val state = uiState.value
        if (state.topViewHeight != height) {
            uiState.value = PremiumUiState.copy(state, 0, height, null, null, null, null, false, false, null, null, null, 4093)
        }
    }

    fun updateBottomViewHeight(height: Int) {
        // Emits only on a real change, so repeated calls with the same height produce no new
        // state. Mask 4094 keeps every field except the first, so only the height is replaced.
        val state = uiState.value
        if (state.bottomViewHeight != height) {
            uiState.value = PremiumUiState.copy(state, height, 0, null, null, null, null, false, false, null, null, null, 4094)
        }
    }

    /**
     * Loads the main offering: its packages (the annual one selected, else the first) and whether
     * the user is premium already, then shows the screen. An offering without packages shows a
     * message; a network error only shows its message as a toast.
     */
    suspend fun loadData() {
        // Read once before the offering call, so every branch below stores the same premium flag.
        val isPremium = AppPreferences.isFeatureLocked(null)
        when (val result = WMApplication.instanceHolder.getRevenueCatHelper().getOfferings(PremiumOffering.MainPremium)) {
            is PackagesSuccess -> {
                val packages = result.packages.filterIsInstance<com.revenuecat.purchases.Package>()
                // filterIsInstance drops any element that is not a Package. An empty list leaves
                // selected null; the state then stores PackageType.ANNUAL with a null selected
                // package, so purchaseSelected does nothing until a later load finds packages.
                val selected = packages.firstOrNull { it.packageType == PackageType.ANNUAL } ?: packages.firstOrNull()
                // Mask 867 replaces the package type, the product list (each package as
                // PackageMapper shows it, by priority), isPremiumUser, the packages and the
                // selected package, and shows the screen.
                uiState.value = PremiumUiState.copy(
                    uiState.value, 0, 0, selected?.packageType ?: PackageType.ANNUAL,
                    packages.map { PackageMapper.toProductInfo(it) }.sortedBy { it.productPriority }, null, null,
                    isPremium, false, null, packages, selected, 867
                )
            }
            is OfferingsError -> {
                val error = result.error
                // A network error changes no state, so whatever the screen showed before stays;
                // the toast appears only when an underlying message exists.
                if (error.code == PurchasesErrorCode.NetworkError) {
                    error.underlyingErrorMessage?.let { WaterUtils.showToast(it) }
                    return
                }
                // Any other error code shows the error's own message.
                showMessage(error.message, isPremium)
            }
            else -> showMessage("No products available", isPremium)
        }
    }

    private fun showMessage(message: String, isPremium: Boolean) {
        // Mask 3451 replaces isPremiumUser and errorMessage, and shows the screen.
        uiState.value = PremiumUiState.copy(uiState.value, 0, 0, null, null, null, null, isPremium, false, message, null, null, 3451)
    }

    /**
     * Does nothing while loading, for premium users, or when no package is selected. Otherwise it
     * buys the selected package; the outcome goes to restorePurchaseCallback as a purchase.
     */
    fun purchaseSelected(activity: PremiumActions, restorePurchaseCallback: RestorePurchaseCallback) {
        val state = uiState.value
        // The loading guard keeps a second tap from starting another purchase while one is
        // running.
        if (state.isLoadingIndicator || state.isPremiumUser) return
        val selectedPackage = state.selectedPackage ?: return
        // Launched in viewModelScope, so the purchase coroutine is cancelled with the view model.
        viewModelScope.launch {
            // purchaseProduct gets four callbacks: the first mirrors its loading state into the
            // screen, the next two both call RestorePurchaseCallback.restorePurchase with 4 and
            // differ only in the Boolean, false then true, and the last turns the loading
            // indicator off.
            purchaseProduct(
                activity,
                selectedPackage.product,
                "MainPremium",
                { loading: Boolean -> setLoading(loading) },
                { RestorePurchaseCallback.restorePurchase(restorePurchaseCallback, false, 4) },
                { RestorePurchaseCallback.restorePurchase(restorePurchaseCallback, true, 4) },
                { setLoading(false) }
            )
        }
    }

    /** The review list's load-more button: every review of the device language, in place of the first four. */
    fun loadMoreAppReviews() {
        // Mask 4031 replaces only appReviewList.
        uiState.value = PremiumUiState.copy(uiState.value, 0, 0, null, null, null, AppReviews().appReviews, false, false, null, null, null, 4031)
    }

    /** After a purchase or restore: loads the offering and the premium state again. */
    fun reloadAfterPurchase() {
        // Runs in viewModelScope; a network error on this reload leaves the earlier state in
        // place.
        viewModelScope.launch { loadData() }
    }

    private fun setLoading(loading: Boolean) {
        // Mask 3839 replaces only isLoadingIndicator.
        uiState.value = PremiumUiState.copy(uiState.value, 0, 0, null, null, null, null, false, loading, null, null, null, 3839)
    }
}
