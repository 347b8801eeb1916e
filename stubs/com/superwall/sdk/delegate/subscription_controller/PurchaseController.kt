// Stand-in for the Superwall SDK's PurchaseController (Superwall is not served here): the app's
// side of purchasing and restoring, which the SDK would call from a paywall.
package com.superwall.sdk.delegate.subscription_controller

import android.app.Activity
import com.android.billingclient.api.ProductDetails
import com.superwall.sdk.delegate.PurchaseResult
import com.superwall.sdk.delegate.RestorationResult

interface PurchaseController {
    suspend fun purchase(
        activity: Activity,
        productDetails: ProductDetails,
        basePlanId: String?,
        offerId: String?
    ): PurchaseResult

    suspend fun restorePurchases(): RestorationResult
}
