/*
 * Runs one of two loading sequences for a WaterViewModel, chosen by mode. Mode 0 fetches the
 * yearly offering and writes the first package's prices into uiState. Any other mode shows the
 * tutorial setup screen with its feature list, then starts a mode 0 loader.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.revenuecat.purchases.PurchasesErrorCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PurchaseOfferLoader(
    private val mode: Int,
    private val viewModel: WaterViewModel
) {
    /**
     * Mode 0 loads the yearly offer; every other value takes the delayed path.
     */
    suspend fun run() = when (mode) {
        0 -> loadYearlyOffer()
        else -> loadAfterDelay()
    }

    private suspend fun loadYearlyOffer() {
        // Each branch below clears the loading flag, either by setShowLoading(false) or by copying
        // isLoading = false.
        viewModel.setShowLoading(true)

        val rcHelper = WMApplication.revenueCatHelper
        when (val result = rcHelper.getOfferings(PremiumOffering.YearlyOffer)) {
            is OfferingsEmpty -> {
                viewModel.setShowLoading(false)
            }
            is OfferingsError -> {
                viewModel.setShowLoading(false)
                // Only network errors that carry an underlying message show a toast; every other
                // error just hides the loading indicator.
                if (result.error.code == PurchasesErrorCode.NetworkError) {
                    result.error.underlyingErrorMessage?.let { message ->
                        WaterUtils.showToast(message)
                    }
                }
            }
            is PackagesSuccess -> {
                if (result.packages.isEmpty()) {
                    viewModel.setShowLoading(false)
                    return
                }

                // The empty case has returned above, so first() always finds a package here.
                val selectedPackage = result.packages.first()
                val productInfo = PackageMapper.toProductInfo(selectedPackage)

                // update applies the copy atomically against other writers of uiState.
                viewModel.uiState.update { s ->
                    s.copy(
                        isLoading = false,
                        price = productInfo.price,
                        perMonthPrice = productInfo.perMonthPrice,
                        freeTrialText = productInfo.freeTrialText,
                        revenueCatPackage = selectedPackage,
                    )
                }
            }
        }
    }

    private suspend fun loadAfterDelay() {
        viewModel.uiState.value = viewModel.uiState.value.copy(
            isFeatureLocked = AppPreferences.instance.isFeatureLocked(null)
        )
        // The lock flag is written 100 ms before the main screen mode is shown.
        delay(100)
        viewModel.uiState.value = viewModel.uiState.value.copy(showScreen = TutorialSetupScreenMode.MAIN)

        // Features are loaded on the IO dispatcher and written to uiState afterwards.
        val features = withContext(Dispatchers.IO) {
            viewModel.loadFeatures()
        }

        viewModel.uiState.value = viewModel.uiState.value.copy(featureItemList = features)

        delay(500)
        // The offer load is launched, not awaited, so run() returns after the 500 ms delay and the
        // offer load continues in viewModelScope.
        viewModel.viewModelScope.launch {
            PurchaseOfferLoader(mode = 0, viewModel).run()
        }
    }
}
