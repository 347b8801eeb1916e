package unnamed

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError

/** A finished RevenueCat purchase (userCancelled: the user backed out and nothing was bought). */
data class PurchaseSuccess(val customerInfo: CustomerInfo, val userCancelled: Boolean)

/** A RevenueCat purchase that failed. */
data class PurchaseFailure(val error: PurchasesError)
