package unnamed

import androidx.compose.ui.graphics.Color
import com.ralvotia.waterminder.common.util.WMApplication
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback

/**
 * The RevenueCat customer-info callback (kind 15) and the character color helper. The other
 * kinds were library lambdas (measurement, ML Kit, Facebook app events, JSON, crypto, ...)
 * merged into this class; those libraries are served and bring their own.
 */
class Dispatcher2(
    val kind: Int
) : ReceiveCustomerInfoCallback {

    override fun onReceived(p0: CustomerInfo) {
        AppPreferences.instance.revenueCatUserId = p0.originalAppUserId
        SuperwallLauncher.setUserIdentity(p0.originalAppUserId)
    }

    override fun onError(p0: PurchasesError) {
        // A failed fetch keeps the stored RevenueCat user id and the Superwall identity as they are.
    }

    companion object {
        @JvmStatic
        fun darkModeColor(p0: Int, p1: String, p2: Boolean): Color? {
            val isWatch = CharacterImageUtils.getCharacterNames().contains(p1)
            val context = WMApplication.instanceHolder.instatnce
            val darkMode = AppPreferences.instance.darkMode

            // Hash codes 48, 49 and 50 are those of "0", "1" and "2", and the equality checks rule
            // out other strings with the same hash. "2" follows the system night mode: night mask
            // 0x30, night value 0x20.
            val useDarkMode = when (darkMode.hashCode()) {
                49 -> darkMode == "1"
                48 -> false
                50 -> darkMode == "2" &&
                    (((context.resources.configuration.uiMode and 0x30) == 0x20))
                else -> false
            }

            // Names in the character list get no color at all, whatever the mode.
            if (isWatch) return null

            // Only a nonzero p0 is used as a dynamic color; zero falls through.
            val useDynamicColor = AppPreferences.instance.isMaterialU && p0 != 0
            if (useDynamicColor) return Color(p0)

            // p2 and the default give the same color. Only dark mode without p2 gives the light
            // gray.
            return when {
                p2 -> Color(70, 95, 119, 255)
                useDarkMode -> Color(195, 195, 195, 255)
                else -> Color(70, 95, 119, 255)
            }
        }
    }
}
