// Stand-in for the Superwall SDK's PurchaseResult (Superwall is not served here).
package com.superwall.sdk.delegate

sealed class PurchaseResult {
    class Cancelled : PurchaseResult()
    class Purchased : PurchaseResult()
    class Pending : PurchaseResult()
    data class Failed(val errorMessage: String) : PurchaseResult()
}
