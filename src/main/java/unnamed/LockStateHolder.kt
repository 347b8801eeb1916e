/*
 * Keeps the shortcut screen's Compose state: two observable lists that refreshShortcuts rebuilds
 * together, plus flags the UI sets. The init block, the removal method and the broadcast hook all
 * end in the same refresh. That refresh reads cups and launcher shortcuts on IO and swaps each
 * list on the main dispatcher.
 */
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
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel
import com.ralvotia.waterminder.screen.settings.subScreens.shortcuts.models.ActiveShortcutsModel
import com.ralvotia.waterminder.screen.settings.subScreens.shortcuts.models.QuickShortcutModel
import com.ralvotia.waterminder.R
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

    /** The user's cups, each offered as a "Log <size> of <drink>" shortcut. */
    val quickShortcutList: SnapshotStateList<QuickShortcutModel> = mutableStateListOf()

    /**
     * init sits after the fields, so appData and both lists exist when the first refresh starts.
     */
    init {
        refreshShortcuts()
    }

    /** Reloads the cups and the dynamic shortcuts off the main thread and replaces the lists. */
    fun refreshShortcuts() {
        // Each call starts its own coroutine; overlapping refreshes each replace whole lists, so
        // whichever finishes last decides the content.
        viewModelScope.launch {
            val cups = withContext(Dispatchers.IO) {
                val unit = ProfileSettingsRepository.instance.getUnitLabelFor(-1)
                // Every loaded cup must be a CommonCup; any other type makes the cast throw and
                // ends this refresh.
                CupRepository.loadCups(appData, true).map { it as CommonCup }.map {
                    val size = WaterVolumes.formatVolume(WaterVolumes.toDisplayVolume(it.drinkType, it.cupsize))
                    // The unit follows the size with no space, so a 250 cup in ml gives "… 250ml
                    // of …".
                    QuickShortcutModel(it.id.toString(), appData.getString(R.string.str_log) + " " + size + unit + " "
                        + appData.getString(R.string.str_of) + " " + OtherDrinkModel.getDrinkNameForDisplay(it.cupName, appData), it.cupIcon, it.cupColor)
                }
            }
            // clear and addAll run back to back on the main dispatcher, so no frame shows a
            // half-filled list.
            quickShortcutList.clear()
            quickShortcutList.addAll(cups)
            val list = withContext(Dispatchers.IO) {
                ShortcutManagerCompat.getDynamicShortcuts(appData).map {
                    // A shortcut with no long label gets an empty one.
                    ActiveShortcutsModel(it.shortLabel.toString(), it.longLabel?.toString() ?: "", it.id)
                }
            }
            activeShortcutList.clear()
            activeShortcutList.addAll(list)
        }
    }

    /** Re-reads the unlock, e.g. after a purchase. */
    fun refreshLockState() {
        // The unlock is read once at construction; only this call updates it.
        isUnlocked.value = AppPreferences.isFeatureLocked(ProductId.SHORTCUTS)
    }

    /** Removes one dynamic shortcut and reloads the list. */
    fun removeShortcut(shortcutId: String) {
        // The removal finishes before the refresh starts, so the reloaded list no longer has this
        // shortcut.
        ShortcutManagerCompat.removeDynamicShortcuts(appData, listOf(shortcutId))
        refreshShortcuts()
    }

    /** Called when a "refreshShortcuts" broadcast says a shortcut was made: reloads the list. */
    fun reset() {
        refreshShortcuts()
    }
}
