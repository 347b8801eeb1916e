/*
 * Click handler for My cups' add-cup cell. It always plays the key haptic, then either opens the
 * paywall for ADD_NEW_CUP with an empty close callback or asks the view model to update its bottom
 * sheet status.
 */
package unnamed

import android.view.HapticFeedbackConstants
import android.view.View
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.MyCupsViewModel

/**
 * My cups' add-cup cell click (kind 2, the kind MyCupInitContent remembers): the click haptic,
 * then, as the screen's top-bar add button does, the paywall while custom cups are locked, else
 * the cup-type sheet.
 */
class ShortcutClickAction(
    private val kind: Int,
    private val view: View,
    private val viewModel: MyCupsViewModel,
    private val premiumActions: PremiumActions
) : () -> Unit {
    override fun invoke() {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        // The paywall opens when isFeatureLocked(CUSTOM_CUPS) returns false; a true result reaches
        // the sheet instead.
        if (!AppPreferences.isFeatureLocked(ProductId.CUSTOM_CUPS)) {
            premiumActions.openPremiumScreen(PaywallEvent.ADD_NEW_CUP) { }
        } else {
            viewModel.updateBottomSheetStatus()
        }
    }
}
