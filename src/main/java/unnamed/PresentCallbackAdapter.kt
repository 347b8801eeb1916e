/*
 * Is itself a (PaywallInfo) -> Unit, so it can be passed where one is expected; the value
 * onPresented returns is dropped.
 */
package unnamed

import com.superwall.sdk.paywall.presentation.PaywallInfo

/**
 * Adapts a no-argument callback to Superwall's onPresent handler: the paywall's info is not
 * passed on.
 */
class PresentCallbackAdapter(private val onPresented: () -> Any?) : (PaywallInfo) -> Unit {
    override fun invoke(info: PaywallInfo) {
        onPresented()
    }
}
