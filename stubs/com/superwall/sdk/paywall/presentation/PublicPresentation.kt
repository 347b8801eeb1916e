// Stand-in for the Superwall SDK's register (Superwall is not served here): no paywall can be
// presented, so the handler hears an error (or, for a subscriber, a skip, after which the
// feature runs, as the SDK does for non-gated placements).
package com.superwall.sdk.paywall.presentation

import com.superwall.sdk.Superwall
import com.superwall.sdk.models.entitlements.SubscriptionStatus

fun Superwall.register(
    placement: String,
    params: Map<String, Any>? = null,
    handler: PaywallPresentationHandler? = null,
    feature: (() -> Unit)? = null
) {
    if (subscriptionStatus.value is SubscriptionStatus.Active) {
        handler?.onSkipHandler?.invoke(PaywallSkippedReason.UserIsSubscribed)
        feature?.invoke()
        return
    }
    // Non-subscribers get an error, never the feature; Superwall would look up the placement's
    // paywall.
    handler?.onErrorHandler?.invoke(IllegalStateException("No paywall is available for placement $placement"))
}
