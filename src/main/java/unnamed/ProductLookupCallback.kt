/*
 * Bridges RevenueCat's callback-style product query to a suspending caller by resuming its
 * continuation once.
 */
package unnamed

import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.GetStoreProductsCallback
import com.revenuecat.purchases.models.StoreProduct
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes a product lookup with the first product RevenueCat returns, or with null when it finds
 * none or fails. A continuation that is no longer active is left alone.
 */
class ProductLookupCallback(
    private val continuation: CancellableContinuation<StoreProduct?>
) : GetStoreProductsCallback {
    override fun onReceived(storeProducts: List<StoreProduct>) {
        // isActive is false once the continuation is cancelled or resumed, so a late callback does
        // nothing.
        if (continuation.isActive) continuation.resume(storeProducts.firstOrNull())
    }

    override fun onError(error: PurchasesError) {
        // An error resumes with null, the same as an empty list, so callers cannot tell the two
        // apart.
        if (continuation.isActive) continuation.resume(null)
    }
}
