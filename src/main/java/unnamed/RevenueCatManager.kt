/*
 * Sets up the RevenueCat purchases SDK when constructed, registers itself for customer-info
 * updates, and starts both a purchase sync and a customer-info fetch. Each customer-info update
 * goes through updateEntitlements, which stores two entitlement flags in AppPreferences and stamps
 * the reminder text sync with the current time. The initialSyncCompleted deferred is completed
 * with Unavailable right away when the SDK is not configured or the sync call throws. The suspend
 * methods turn the SDK's callback APIs into coroutine results. waitForPurchases limits an
 * offerings fetch with a timeout and falls back to a fixed variant.
 */
package unnamed

import android.app.Activity
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import com.revenuecat.purchases.models.StoreProduct
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import java.util.Objects
import kotlin.coroutines.resume

class RevenueCatManager(application: WMApplication) : UpdatedCustomerInfoListener {
    /**
     * A CompletableDeferred takes only its first completion; any later complete call returns false
     * and leaves the stored state as it was.
     */
    private val syncCompletion = CompletableDeferred<PurchaseSyncState>()

    val initialSyncCompleted: Deferred<PurchaseSyncState>
        get() = syncCompletion

    init {
        val configuration = PurchasesConfiguration
            .Builder(application, "goog_REVENUECAT_API_KEY")
            .build()
        // The listener set two lines down can only be registered after configure, which is why
        // this call comes first.
        Purchases.configure(configuration)
        Purchases.sharedInstance.collectDeviceIdentifiers()
        Purchases.sharedInstance.updatedCustomerInfoListener = this

        // This is checked after configure so that anything awaiting initialSyncCompleted gets
        // Unavailable at once and does not wait forever.
        if (!Purchases.isConfigured) {
            syncCompletion.complete(PurchaseSyncState.Unavailable)
        } else {
            try {
                Purchases.sharedInstance.syncPurchases(
                    TargetAdapter(this, 16)
                )
            } catch (e: Exception) {
                val waterUtils = WaterUtils.instance
                e.message
                syncCompletion.complete(PurchaseSyncState.Unavailable)
            }
        }

        if (Purchases.isConfigured) {
            // The customer-info fetch runs separately from the sync and is skipped when the SDK is
            // not configured.
            Purchases.sharedInstance.getCustomerInfo(Dispatcher2(15))
        }
    }

    /**
     * The SDK calls this on every customer-info change because the constructor registered this
     * object as updatedCustomerInfoListener.
     */
    override fun onReceived(info: CustomerInfo) {
        updateEntitlements(info)
    }

    /**
     * Returns Variant2 with false when the SDK is unconfigured, when there is no network, or when
     * the fetch runs past the timeout. For example, with a timeout of 3000 ms and offerings
     * arriving after 5000 ms, the fallback is returned.
     */
    suspend fun waitForPurchases(application: WMApplication, timeoutMillis: Long): OnboardingVariantResult {
        val fallbackState = OnboardingVariantResult(
            OnboardingVariant.Variant2, false
        )
        if (!Purchases.isConfigured || !WaterUtils.isNetworkAvailable(application)) {
            return fallbackState
        }
        // A timeout yields null, in which case the default variant is used.
        return withTimeoutOrNull(timeoutMillis) { fetchOfferings(fallbackState) } ?: fallbackState
    }

    /**
     * The result is whatever PurchaseCompletionCallback resumes with. If the SDK is unconfigured,
     * the result is a PurchaseFailure carrying ConfigurationError and an empty message.
     */
    suspend fun purchase2(activity: Activity, product: StoreProduct): Any? =
        suspendCancellableCoroutine { deferred ->
            if (Purchases.isConfigured) {
                val params = PurchaseParams.Builder(activity, product).build()
                Purchases.sharedInstance.purchase(
                    params,
                    PurchaseCompletionCallback(product, this, deferred)
                )
            } else {
                deferred.resume(PurchaseFailure(PurchasesError(PurchasesErrorCode.ConfigurationError, "")))
            }
        }

    /**
     * Has three outcomes: OfferingsError when the network is missing, the SDK is unconfigured or
     * the fetch fails; OfferingsEmpty; and PackagesSuccess. The network is checked before
     * configuration.
     */
    suspend fun getOfferings(offering: PremiumOffering): OfferingsResult =
        suspendCancellableCoroutine<OfferingsResult> { deferred ->
            if (WaterUtils.isNetworkAvailable(WMApplication.getInstatnce())) {
                if (Purchases.isConfigured) {
                    Purchases.sharedInstance.getOfferingsWith(
                        { error -> if (deferred.isActive) deferred.resume(OfferingsError(error)) },
                        { offerings ->
                            // The offering is looked up by its identifier; a missing offering or
                            // one without packages has nothing to sell.
                            val packages = offerings.getOffering(offering.identifier)?.availablePackages.orEmpty()
                            // The isActive check skips the resume once the caller's coroutine has
                            // been cancelled or already resumed.
                            if (deferred.isActive) {
                                deferred.resume(if (packages.isEmpty()) OfferingsEmpty else PackagesSuccess(packages))
                            }
                        }
                    )
                } else {
                    val error = PurchasesError(PurchasesErrorCode.ConfigurationError, "")
                    deferred.resume(OfferingsError(error))
                }
            } else {
                deferred.resume(
                    OfferingsError(
                        PurchasesError(
                            PurchasesErrorCode.NetworkError,
                            WaterUtils.getString(
                                StringResourceIds.str_no_internet_connection_please_connect_to_a_network_and_try_again
                            )
                        )
                    )
                )
            }
        }

    companion object {
        @JvmStatic
        fun updateEntitlements(info: CustomerInfo) {
            // An entitlement counts only when it is in the active map and its isActive is true; a
            // missing key gives false.
            val ads = info.entitlements.active[ProductType2.RemoveOnlyAds.identifier]
                ?.isActive == true
            val pro = info.entitlements.active[ProductType2.WaterMinderPro.identifier]
                ?.isActive == true
            val activeEntitlements = info.entitlements.active.values
            val waterUtils = WaterUtils.instance
            Objects.toString(activeEntitlements)
            val instance = AppPreferences.instance
            // Both flags are written on every update, so an entitlement that is no longer active
            // is reset to false.
            instance.setRevenueCatRemoveOnlyAdsPurchased(ads)
            instance.setRevenueCatPurchased(pro)
            ReminderTextSync.INSTANCE_1.updateDataSyncPrompt(System.currentTimeMillis())
        }
    }
}
