/*
 * Carries out paywall purchase and restore requests through RevenueCat. Each request stores a
 * CompletableDeferred, starts the store work with this controller as the callback receiver,
 * suspends on await, then clears the field. A purchase first looks up the StoreProduct for the
 * product id. A restore is completed through onValueChanged.
 */
package unnamed

import android.app.Activity
import com.android.billingclient.api.ProductDetails
import com.ralvotia.waterminder.common.util.WMApplication
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.StoreProduct
import com.superwall.sdk.delegate.PurchaseResult
import com.superwall.sdk.delegate.RestorationResult
import com.superwall.sdk.delegate.subscription_controller.PurchaseController
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.suspendCancellableCoroutine

class SuperwallPurchaseController(
    val appData: WMApplication
) : PurchaseController, BooleanListener {

    /**
     * Holds a value only while a purchase awaits its result.
     */
    @JvmField
    var pendingPurchase: CompletableDeferred<PurchaseResult>? = null

    private var pendingRestore: CompletableDeferred<RestorationResult>? = null

    /**
     * Does nothing when no restore is pending.
     */
    override fun onValueChanged(isRestored: Boolean) {
        pendingRestore?.let {
            if (isRestored) {
               it.complete(RestorationResult.Restored())
            } else {
                it.complete(RestorationResult.Failed(null))
            }
        }
    }

    override suspend fun purchase(
        activity: Activity,
        productDetails: ProductDetails,
        basePlanId: String?,
        offerId: String?
    ): PurchaseResult {
        // A call arriving while a purchase is pending starts no purchase: it clears the field and
        // reports Cancelled.
        if (pendingPurchase != null) {
            pendingPurchase = null
            return PurchaseResult.Cancelled()
        }

        pendingPurchase = CompletableDeferred()

        val productId = productDetails.productId

        // Suspends until ProductLookupCallback resumes the continuation with a product or null.
        val rcProduct = suspendCancellableCoroutine<StoreProduct?> { continuation ->
            Purchases.sharedInstance.getProducts(
                listOf(productDetails.productId),
                ProductLookupCallback(continuation)
            )
        }

        if (rcProduct == null) {
            // For product id "pro" this yields Failed("No package: pro"), and the await below
            // returns at once.
            pendingPurchase?.complete(PurchaseResult.Failed("No package: $productId"))
            val result = pendingPurchase!!.await()
            pendingPurchase = null
            return result
        }

        // Superwall shows its own progress, so no loading callback is passed.
        purchaseProduct(
            activity,
            rcProduct,
            "SuperwallPurchase",
            null,
            PurchaseResultCallback(this, 0),
            PurchaseResultCallback(this, 1),
            PurchaseResultCallback(this, 2)
        )

        // Suspends until one of the three callbacks, tagged 0, 1 and 2, completes the deferred.
        val res2 = pendingPurchase!!.await()
        pendingPurchase = null
        return res2
    }

    override suspend fun restorePurchases(): RestorationResult {
        // A second restore started during one in progress fails at once and does not share the
        // first one's result.
        if (pendingRestore != null) {
            return RestorationResult.Failed(null)
        }

        pendingRestore = CompletableDeferred()

        // This controller is passed as the listener, so the outcome arrives in onValueChanged,
        // which completes pendingRestore.
        PurchaseManager.refreshPurchases(this)

        val deferred = pendingRestore ?: return RestorationResult.Failed(null)
        val result = deferred.await()

        pendingRestore = null
        return result
    }
}
