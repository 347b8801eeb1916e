/*
 * Wraps one RevenueCat purchase in plain callbacks, so a paywall needs no RevenueCat callback
 * types. The outcome goes to exactly one of the caller's lambdas, with the loading flag reported
 * on each side of the store call.
 */
package unnamed

import android.app.Activity
import android.util.Log
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction

/**
 * Buys product through RevenueCat from one of the paywalls (source names it in the log).
 * onLoading hears true when the purchase starts and false when it ends; then exactly one of
 * onPurchased (the new entitlements are stored first), onCancelled (the user backed out) or
 * onFailed runs. Without a configured RevenueCat the purchase fails at once.
 */
fun purchaseProduct(
    activity: Activity,
    product: StoreProduct,
    source: String,
    onLoading: ((Boolean) -> Any?)?,
    onFailed: () -> Any?,
    onPurchased: () -> Any?,
    onCancelled: () -> Any? = onFailed
) {
    // In this early exit onLoading is never called, so the caller gets no true/false pair.
    if (!Purchases.isConfigured) {
        Log.w("PurchaseFlow", "$source: RevenueCat is not configured")
        onFailed()
        return
    }
    onLoading?.invoke(true)
    Purchases.sharedInstance.purchase(
        PurchaseParams.Builder(activity, product).build(),
        object : PurchaseCallback {
            override fun onCompleted(storeTransaction: StoreTransaction, customerInfo: CustomerInfo) {
                RevenueCatManager.updateEntitlements(customerInfo)
                // In both branches loading is reported false before the outcome callback runs.
                onLoading?.invoke(false)
                onPurchased()
            }

            override fun onError(error: PurchasesError, userCancelled: Boolean) {
                Log.w("PurchaseFlow", "$source: ${error.message}")
                onLoading?.invoke(false)
                // onCancelled defaults to onFailed, so callers that pass no cancel handler treat
                // backing out as a failure.
                if (userCancelled) onCancelled() else onFailed()
            }
        }
    )
}
