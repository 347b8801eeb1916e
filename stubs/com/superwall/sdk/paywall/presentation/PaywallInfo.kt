// Stand-in for the Superwall SDK's PaywallInfo (Superwall is not served here).
package com.superwall.sdk.paywall.presentation

data class PaywallInfo(val identifier: String, val name: String)
