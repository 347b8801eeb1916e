package unnamed

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.SyncPurchasesCallback

/**
 * Callback of PurchaseManager.syncRevenueCatPurchases: a finished sync stores the entitlements it
 * returned and runs onSynced; a failed one runs onError.
 */
class RevCatCallback(
    private val onError: () -> Unit,
    private val revenueCatManager: RevenueCatManager?,
    private val onSynced: () -> Unit
) : SyncPurchasesCallback {
    override fun onSuccess(customerInfo: CustomerInfo) {
        RevenueCatManager.updateEntitlements(customerInfo)
        onSynced()
    }

    override fun onError(error: PurchasesError) {
        onError()
    }
}
