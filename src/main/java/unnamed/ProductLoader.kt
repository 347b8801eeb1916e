/*
 * Fetches the main premium offering and the feature list, and writes the results into the owner's
 * uiState. loadProducts turns the offering result into a sorted product list with a default
 * selection, or into a showScreen message. loadFeatures reads the features on the IO dispatcher
 * and stores them. The two methods do not depend on each other and share only the owner's state
 * flow.
 */
package unnamed

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.PurchasesErrorCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Loads products and app features for the [WaterMinderViewModel].
 */
internal class ProductLoader(val owner: WaterMinderViewModel) {

    suspend fun loadProducts() {
        val lc = WMApplication.instanceHolder.getRevenueCatHelper().getOfferings(PremiumOffering.MainPremium)
        when (lc) {
            is PackagesSuccess -> {
                val packages = lc.packages
                if (packages.isEmpty()) {
                    owner.uiState.update { it.copy(showScreen = "No products available") }
                    return
                }

                // Map to ProductInfo for display and apply priority sorting
                val products = packages
                    .map { PackageMapper.toProductInfo(it) }
                    .sortedBy { it.productPriority }

                // Find annual package as default, falling back to the first one
                val selected = packages.find { it.packageType == PackageType.ANNUAL } ?: packages.first()
                // productList holds the priority-sorted display copies, while revenueCatPackages
                // keeps the packages in their original order. For example, [MONTHLY, ANNUAL]
                // selects ANNUAL, and [WEEKLY, MONTHLY] falls back to WEEKLY.
                owner.uiState.update {
                    it.copy(
                        selectedPackageType = selected.packageType,
                        productList = products,
                        revenueCatPackages = packages,
                        selectedPackage = selected
                    )
                }
            }
            is OfferingsEmpty -> {
                owner.uiState.update {
                    it.copy(showScreen = "No products available")
                }
            }
            is OfferingsError -> {
                // On network errors only show the underlying message and leave the state unchanged
                if (lc.error.code == PurchasesErrorCode.NetworkError) {
                    lc.error.underlyingErrorMessage?.let { WaterUtils.showToast(it) }
                    return
                }
                // Any error code other than NetworkError replaces the screen with the error's own
                // message.
                owner.uiState.update {
                    it.copy(showScreen = lc.error.message)
                }
            }
        }
    }

    suspend fun loadFeatures() {
        // The feature list is fetched off the caller's dispatcher. The state write below runs back
        // on the caller's context.
        val result = withContext(Dispatchers.IO) {
            FeatureManagerWrapper.getFeatureItemList()
        }
        owner.uiState.value = owner.uiState.value.copy(featureItemList = result)
    }
}
