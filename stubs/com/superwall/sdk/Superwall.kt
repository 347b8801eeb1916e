// Stand-in for the Superwall SDK (Superwall is not served here): it can be configured and told
// the subscription status and user id, but it has no paywalls to present; presenting one reports
// an error to the presentation handler (see paywall/presentation/PublicPresentation.kt).
package com.superwall.sdk

import android.content.Context
import com.superwall.sdk.delegate.subscription_controller.PurchaseController
import com.superwall.sdk.models.entitlements.SubscriptionStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class Superwall private constructor(
    val context: Context,
    val apiKey: String,
    val purchaseController: PurchaseController?
) {
    private val status = MutableStateFlow<SubscriptionStatus>(SubscriptionStatus.Unknown)

    /** The id given by identify, or null before it. */
    var userId: String? = null
        /**
         * Null until identify in this stub, unlike Superwall, whose userId is a generated alias id
         * before identify.
         */
        internal set

    val subscriptionStatus: StateFlow<SubscriptionStatus>
        get() = status

    fun setSubscriptionStatus(subscriptionStatus: SubscriptionStatus) {
        status.value = subscriptionStatus
    }

    companion object {
        @Volatile
        private var configured: Superwall? = null

        @JvmStatic
        val initialized: Boolean
            get() = configured != null

        @JvmStatic
        val instance: Superwall
            get() = configured
                ?: throw IllegalStateException("Superwall has not been configured. Please call Superwall.configure()")

        @JvmStatic
        fun configure(applicationContext: Context, apiKey: String, purchaseController: PurchaseController? = null) {
            if (configured == null) {
                configured = Superwall(applicationContext.applicationContext, apiKey, purchaseController)
            }
        }
    }
}
