/*
 * Keeps one LifetimeOfferState flow that each method replaces through a masked copy, changing only
 * the fields whose bits it clears. A startup coroutine reads the purchase state and the remaining
 * time, shows the screen after a short pause, then loads the offer's package and price. Buying
 * does nothing until that package is stored, and purchase results end loading and re-read the
 * purchase state.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.premium.compose.activity.lifetimeOffer.NewLifetimeOfferActivity
import com.revenuecat.purchases.PurchasesErrorCode
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * State of the lifetime offer screen (LifetimeOfferState, which its composables read). On
 * creation it reads the purchase state and the offer countdown, shows the screen, then loads the
 * lifetime offering's first package and its price from RevenueCat.
 */
class LifeTimeOfferViewModel : BaseViewModel() {
    val appData: WMApplication = WMApplication.instanceHolder.getInstatnce()

    /**
     * Starts in loading, hidden and without a package, so buy taps do nothing until
     * fetchLifetimeOffering stores one.
     */
    val state = MutableStateFlow(
        LifetimeOfferState(true, 0, 0, false, AppPreferences.isFeatureLocked(null), "", ArrayList<Any>(), "", null)
    )
    val uiState: StateFlow<LifetimeOfferState> = state.asStateFlow()

    init {
        // Runs on viewModelScope, so clearing the view model cancels startup even during the delay
        // or the fetch.
        viewModelScope.launch { startOffer() }
    }

    /** LifetimeOfferState.copy keeps every field whose bit is set; these are the bits. */
    private companion object {
        /**
         * Nine bits for the state's nine constructor fields; 0x40 has no constant, so every copy
         * here keeps that field.
         */
        const val KEEP_ALL = 0x1FF
        const val LOADING = 0x1
        const val BOTTOM_HEIGHT = 0x2
        const val TOP_HEIGHT = 0x4
        const val SHOW_SCREEN = 0x8
        const val PURCHASED = 0x10
        const val EXPIRE_TIME = 0x20
        const val PRICE = 0x80
        const val PACKAGE = 0x100
    }

    fun setLoading(loading: Boolean) {
        // KEEP_ALL and LOADING.inv() is 0x1FE, so only isLoading takes the passed value; the other
        // zeros, false and nulls are placeholders that are ignored.
        state.update { LifetimeOfferState.copy(it, loading, 0, 0, false, null, null, null, null, KEEP_ALL and LOADING.inv()) }
    }

    fun updateTopViewHeight(newHeight: Int) {
        // The top height goes in the third slot, and the bottom height (below) in the second.
        state.update { LifetimeOfferState.copy(it, false, 0, newHeight, false, null, null, null, null, KEEP_ALL and TOP_HEIGHT.inv()) }
    }

    fun updateBottomViewHeight(newHeight: Int) {
        state.update { LifetimeOfferState.copy(it, false, newHeight, 0, false, null, null, null, null, KEEP_ALL and BOTTOM_HEIGHT.inv()) }
    }

    /** After a purchase or restore: loading ends and the purchase state is read again. */
    fun onPurchaseResult(isSuccess: Boolean) {
        state.update {
            // Mask 0x1EE: isLoading becomes false and the purchase field takes a fresh read.
            LifetimeOfferState.copy(it, false, 0, 0, AppPreferences.isFeatureLocked(null), null, null, null, null,
                KEEP_ALL and (LOADING or PURCHASED).inv())
        }
    }

    /**
     * Buys the offer's package. A tap while loading, or before a package has loaded, does
     * nothing; the activity reports the outcome.
     */
    fun moveToPremiumPlanFragment(activity: NewLifetimeOfferActivity, view: View) {
        val current = state.value
        val offerPackage = current.revenueCatPackage ?: return
        if (current.isLoading) return
        activity.hapticPerform(view)
        // purchaseProduct reports loading through setLoading, and an isLoading of true blocks
        // repeat taps through the check above; the other two callbacks report false and true to
        // the activity.
        purchaseProduct(
            activity,
            offerPackage.product,
            "LifetimeOffer",
            { loading -> setLoading(loading) },
            { NewLifetimeOfferActivity.notifyPurchaseResult(activity, false, 4) },
            { NewLifetimeOfferActivity.notifyPurchaseResult(activity, true, 4) }
        )
    }

    /** Logs an analytics event from the screen's lifecycle scope. */
    fun pushEvent(event: String, viewLifecycleOwner: LifecycleCoroutineScope) {
        viewLifecycleOwner.launch {
            FirebaseAnalytics.getInstance(appData).logEvent(event, null)
        }
    }

    private suspend fun startOffer() {
        state.update {
            // Mask 0x1EF replaces only the purchase field; the false passed first is ignored, so
            // isLoading stays at its initial true.
            LifetimeOfferState.copy(it, false, 0, 0, AppPreferences.isFeatureLocked(null), null, null, null, null, KEEP_ALL and PURCHASED.inv())
        }
        val remaining = OfferTimeHelper.getOfferRemainingTime()
        // An empty remaining-time string keeps the previous expireInTime.
        if (remaining.isNotEmpty()) {
            state.update { LifetimeOfferState.copy(it, false, 0, 0, false, remaining, null, null, null, KEEP_ALL and EXPIRE_TIME.inv()) }
        }
        // After 100 ms the next update, with mask 0x1F3, replaces showScreen and also sets the top
        // height to the 0 passed.
        delay(100L)
        // Clearing the showScreen bit shows the screen.
        state.update { LifetimeOfferState.copy(it, false, 0, 0, false, null, null, null, null, KEEP_ALL and (TOP_HEIGHT or SHOW_SCREEN).inv()) }
        fetchLifetimeOffering()
    }

    private suspend fun fetchLifetimeOffering() {
        // Once getOfferings returns, every branch below ends loading.
        setLoading(true)
        when (val offeringResult = WMApplication.revenueCatHelper.getOfferings(PremiumOffering.LifeTimeOffer)) {
            is PackagesSuccess -> {
                val offerPackage = offeringResult.packages.firstOrNull() as com.revenuecat.purchases.Package?
                state.update {
                    if (offerPackage == null) {
                        // An empty offering only ends loading; the price and the package keep
                        // their earlier values, so buy taps still do nothing.
                        LifetimeOfferState.copy(it, false, 0, 0, false, null, null, null, null, KEEP_ALL and LOADING.inv())
                    } else {
                        // Mask 0x07E turns loading off and sets the formatted price and the
                        // package in one update, so the screen never sees a price without its
                        // package.
                        LifetimeOfferState.copy(it, false, 0, 0, false, null, null, offerPackage.product.price.formatted, offerPackage,
                            KEEP_ALL and (LOADING or PRICE or PACKAGE).inv())
                    }
                }
            }
            is OfferingsError -> {
                setLoading(false)
                // Only network errors show a toast, and only when there is an underlying message.
                val msg = offeringResult.error.underlyingErrorMessage
                if (offeringResult.error.code == PurchasesErrorCode.NetworkError && msg != null) {
                    WaterUtils.showToast(msg)
                }
            }
            else -> setLoading(false)
        }
    }
}
