// Stand-in for the Superwall SDK's SubscriptionStatus (Superwall is not served here).
package com.superwall.sdk.models.entitlements

sealed class SubscriptionStatus {
    data class Active(val entitlements: Set<Entitlement>) : SubscriptionStatus()
    object Inactive : SubscriptionStatus()
    object Unknown : SubscriptionStatus()
}
