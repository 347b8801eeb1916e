package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.shortcuts.models.ActiveShortcutsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model of the shortcut list screen: the app's dynamic launcher shortcuts, whether the
 * shortcuts feature is unlocked, and the screen's fade-in flag and measured top-bar height.
 */
class LockStateHolder : BaseViewModel() {
    val appData = WMApplication.getInstatnce()

    /** Set true after the first composition, so the list fades in. */
    var shouldShowScreen by mutableStateOf(false)

    /** Measured top-bar height, the list's top padding. */
    var topBarHeight by mutableIntStateOf(0)

    /** AppPreferences.isFeatureLocked answers true when the feature is unlocked. */
    val isUnlocked = mutableStateOf(AppPreferences.isFeatureLocked(ProductId.SHORTCUTS))

    /** The dynamic shortcuts made by the app, in the launcher's order. */
    val activeShortcutList: SnapshotStateList<ActiveShortcutsModel> = mutableStateListOf()

    init {
        refreshShortcuts()
    }

    /** Reloads the dynamic shortcuts off the main thread and replaces the list. */
    fun refreshShortcuts() {
        viewModelScope.launch {
            val list = withContext(Dispatchers.IO) {
                ShortcutManagerCompat.getDynamicShortcuts(appData).map {
                    ActiveShortcutsModel(it.shortLabel.toString(), it.longLabel?.toString() ?: "", it.id)
                }
            }
            activeShortcutList.clear()
            activeShortcutList.addAll(list)
        }
    }

    /** Re-reads the unlock, e.g. after a purchase. */
    fun refreshLockState() {
        isUnlocked.value = AppPreferences.isFeatureLocked(ProductId.SHORTCUTS)
    }

    /** Removes one dynamic shortcut and reloads the list. */
    fun removeShortcut(shortcutId: String) {
        ShortcutManagerCompat.removeDynamicShortcuts(appData, listOf(shortcutId))
        refreshShortcuts()
    }

    /** Called when a "refreshShortcuts" broadcast says a shortcut was made: reloads the list. */
    fun reset() {
        refreshShortcuts()
    }
}
