/*
 * Fills the lifetime-offer view model's state with package, timer and price data. runOfferTimer
 * launches the package list load, then sets the purchase flag and remaining time. After a short
 * pause it clears topViewHeight and launches fetchLifetimeOffering. That function asks the
 * RevenueCat helper for the lifetime offering and stores the first package and its price. Both
 * launched coroutines and the main path write the same state.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.revenuecat.purchases.PurchasesErrorCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// ────────────────────────────────────────────────────────────────────────────
// Offerings
// ────────────────────────────────────────────────────────────────────────────

internal suspend fun LifeTimeOfferViewModel.fetchLifetimeOffering() {
    // The empty, error and empty-list paths below each reset loading to false.
    setLoading(true)
    val revenueCatHelper = WMApplication.instanceHolder.getRevenueCatHelper()
    val offeringResult = revenueCatHelper.getOfferings(PremiumOffering.LifeTimeOffer)
    when (offeringResult) {
        is OfferingsEmpty -> setLoading(false)
        is OfferingsError -> {
            val err = offeringResult.error
            setLoading(false)
            // Only network errors that carry an underlying message produce a toast; every other
            // error is dropped silently.
            if (err.code == PurchasesErrorCode.NetworkError) {
                val msg = err.underlyingErrorMessage
                if (msg != null) {
                    WaterUtils.showToast(msg)
                }
            }
        }
        is PackagesSuccess -> {
            val packages = offeringResult.packages
            if (packages.isEmpty()) {
                setLoading(false)
                return
            }
            // Only the first package is used; any further packages are ignored.
            val pkg = packages.first()
            val info = PackageMapper.toProductInfo(pkg)
            // Atomically store the first package and its price in the state
            var current = state.value
            // The loop re-reads and retries if another writer, such as loadPackages, replaced the
            // state between the read and compareAndSet. This way neither update is lost.
            while (true) {
                val updated = current.copy(
                    strOfferPrice = info.price,
                    revenueCatPackage = pkg
                )
                if (state.compareAndSet(current, updated)) break
                current = state.value
            }
        }
    }
}

internal suspend fun LifeTimeOfferViewModel.loadPackages() {
    val packages = withContext(Dispatchers.IO) {
        createPackageList()
    }
    state.value =
        state.value.copy(packages = packages)
}

suspend fun LifeTimeOfferViewModel.runOfferTimer() {
    // This runs as a separate coroutine, so building the list on IO does not hold up the updates
    // below.
    viewModelScope.launch {
        loadPackages()
    }

    state.value = state.value.copy(
        isPurchased = PurchaseStatus.isPurchased(null)
    )

    val remaining = OfferTimeHelper.getOfferRemainingTime()
    // An empty result leaves the existing expireInTime unchanged.
    if (remaining.isNotEmpty()) {
        state.value = state.value.copy(expireInTime = remaining)
    }

    // The height reset happens at least 100 ms after the earlier state updates.
    delay(100L)
    state.value = state.value.copy(topViewHeight = 0)
    viewModelScope.launch {
        fetchLifetimeOffering()
    }
}
