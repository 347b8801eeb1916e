/*
 * Both values are compose state, so the screen recomposes when the height is measured or the flag
 * is re-read.
 */
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * State of the export settings screen: the measured top-bar height (the list's top padding) and
 * whether CSV export is unlocked; a locked row leads to the paywall.
 */
class ExportState : BaseViewModel() {
    /**
     * 0 until the top bar reports its measured height.
     */
    var topBarHeight by mutableIntStateOf(0)

    val isUnlocked = mutableStateOf(AppPreferences.isFeatureLocked(ProductId.EXPORT_TO_CSV))

    /** Re-reads the unlock, e.g. after a purchase. */
    fun refreshUnlock() {
        // The value changes only when this method is called, because the preference is not
        // observed.
        isUnlocked.value = AppPreferences.isFeatureLocked(ProductId.EXPORT_TO_CSV)
    }
}
