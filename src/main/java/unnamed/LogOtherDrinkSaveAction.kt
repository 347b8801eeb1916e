/*
 * Serves as a no-argument click handler: it reads one snapshot of the view model state, checks the
 * amount and then the unlock, and only then launches the save in the view model's scope.
 */
package unnamed

import android.view.View
import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.common.util.WaterUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

/**
 * The add/update button of the log-other-drink screen. The typed amount (in the user's unit) must
 * be positive, else the required-amount error shows. A drink that is not featured needs the
 * log-other-drinks unlock, else the paywall opens. Otherwise the selected drink is logged at the
 * chosen date and time (an edited entry is archived and replaced by the new one) and the screen
 * closes.
 */
class LogOtherDrinkSaveAction(
    private val view: View,
    private val viewModel: LogOtherDrinkViewModel,
    private val onDismiss: () -> Unit,
    private val activity: PremiumActions,
) : () -> Unit {

    override fun invoke() {
        activity.hapticPerform(view)
        val state = viewModel.uiState.value
        val item = state.selectedItem
        // Text that does not parse, such as "1.2.3", becomes 0.0 and fails the check below, as do
        // zero and negative amounts.
        val amount = state.currentInput.toDoubleOrNull() ?: 0.0
        if (amount <= 0.0) {
            activity.showErrorDialog(
                WaterUtils.getString(StringResourceIds.Required),
                WaterUtils.getString(StringResourceIds.Please_enter_amount)
            )
            return
        }
        // Featured drinks skip the unlock check, so they log even without the purchase.
        if (!state.isFeatureUnlock && !item.isFeatured) {
            activity.openPremiumScreen(PaywallEvent.LOG_OTHER_DRINK, null)
            return
        }
        // Read before launching, so the coroutine archives the entry that was being edited at tap
        // time.
        val edited = viewModel.waterObj
        // The archive and the new log both finish on IO before onDismiss runs back on the view
        // model's main dispatcher; if either throws, onDismiss is not reached.
        viewModel.viewModelScope.launch {
            withContext(Dispatchers.IO) {
                if (edited != null) {
                    edited.setisArchived(1)
                    edited._isCloudKitupdate = 1
                    edited.setupdatedDate(WaterUtils.formatDateTime(Date()))
                    WaterLogDao.updateWater(edited)
                }
                // Converts the amount to US fl oz and saves the entry (or the cup's ingredients).
                @Suppress("UNCHECKED_CAST")
                val logDrink = CaffeineLogger(amount, item, state.selectedDate, null) as suspend CoroutineScope.() -> Unit
                logDrink()
            }
            onDismiss()
        }
    }
}
