package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/**
 * View model of the quick-shortcut list. isUnlocked says whether shortcuts are unlocked (the
 * SHORTCUTS feature purchased, or full access); while false the list shows its lock row.
 * refreshLockState reads it again, e.g. when a purchase broadcasts "refreshFromPremium".
 * Only the members that callers in the build use are here so far.
 */
class LockStateHolder : ViewModel() {
    @JvmField
    val isUnlocked = mutableStateOf(AppPreferences.isFeatureLocked(ProductId.SHORTCUTS))

    fun refreshLockState() {
        isUnlocked.value = AppPreferences.isFeatureLocked(ProductId.SHORTCUTS)
    }
}
