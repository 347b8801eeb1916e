// Stand-in for the Superwall SDK's presentation handler (Superwall is not served here): holds the
// callbacks a placement reports to.
package com.superwall.sdk.paywall.presentation

class PaywallPresentationHandler {
    internal var onPresentHandler: ((PaywallInfo) -> Unit)? = null
    internal var onDismissHandler: ((PaywallInfo) -> Unit)? = null
    internal var onErrorHandler: ((Throwable) -> Unit)? = null
    internal var onSkipHandler: ((PaywallSkippedReason) -> Unit)? = null

    fun onPresent(handler: (PaywallInfo) -> Unit) {
        onPresentHandler = handler
    }

    fun onDismiss(handler: (PaywallInfo) -> Unit) {
        onDismissHandler = handler
    }

    fun onError(handler: (Throwable) -> Unit) {
        onErrorHandler = handler
    }

    fun onSkip(handler: (PaywallSkippedReason) -> Unit) {
        onSkipHandler = handler
    }
}

/** Why no paywall was shown; an Exception, so it carries a message. */
sealed class PaywallSkippedReason : Exception() {
    data class PlacementNotFound(val placement: String) : PaywallSkippedReason()
    object UserIsSubscribed : PaywallSkippedReason()
}
