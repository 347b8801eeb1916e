/*
 * Shows the onboarding paywall through the Superwall SDK and passes the user's id to it.
 * showOnboardingPaywall calls onSkip instead of presenting when the SDK is not initialized, the
 * device is a tablet, no network is available, or AppPreferences reports the feature locked.
 * Otherwise it registers the onboarding placement with a handler whose error and skip callbacks
 * call onSkip. The block passed to register also calls onSkip, while presentation goes to
 * onPurchased through PresentCallbackAdapter.
 */
package unnamed

import android.os.Build
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.superwall.sdk.Superwall
import com.superwall.sdk.identity.identify
import com.superwall.sdk.paywall.presentation.PaywallPresentationHandler
import com.superwall.sdk.paywall.presentation.register
import java.util.HashMap
import java.util.Locale

object SuperwallLauncher {
    private var superwallDelegate: SuperwallPurchaseController? = null

    @Volatile
    var isConfigured = false
        private set

    @JvmStatic
    fun showOnboardingPaywall(
        application: WMApplication,
        onboardingVariant: OnboardingVariant,
        onPurchased: () -> Any?,
        onSkip: () -> Unit
    ) {
        // API 33 and later read the default locale; older versions read the first configuration
        // locale.
        // The language code is worked out but not used further.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Locale.getDefault().language
        } else {
            application.resources.configuration.locales[0].language
        }

        if (!Superwall.initialized ||
            WaterUtils.isTablet(application) ||
            !WaterUtils.isNetworkAvailable(application) ||
            AppPreferences.isFeatureLocked(null)
        ) {
            onSkip()
            return
        }

        val handler = PaywallPresentationHandler()
        handler.onError { onSkip() }
        handler.onSkip { onSkip() }
        handler.onPresent(PresentCallbackAdapter(onPurchased))

        val params = HashMap<String, Any>()
        // The variant's placementId is sent with the event under the key "screen_type".
        params["screen_type"] = onboardingVariant.placementId
        val paywallEvent = PaywallEvent.ONBOARDING_LAUNCH
        paywallEvent.rawValue
        params.toString()

        Superwall.instance.register(
            paywallEvent.rawValue,
            params,
            handler
        ) {
            onSkip()
        }
    }

    fun setUserIdentity(userId: String) {
        // Like the paywall guard, identify is only called once Superwall reports that it is
        // initialized.
        if (Superwall.initialized.not()) return
        Superwall.instance.identify(userId = userId)
    }

}
