// Stand-in for the Superwall SDK's Entitlement (Superwall is not served here).
package com.superwall.sdk.models.entitlements

data class Entitlement(val id: String)
