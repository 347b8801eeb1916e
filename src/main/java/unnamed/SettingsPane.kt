/*
 * Drives the pages of the settings detail pane. A composition local hands the PaneNavigator to the
 * pane's content; push stacks a page with a fresh id and its own ViewModelStore; onBackPressed
 * pops the top page or, on an empty stack, calls onPageClosed so the pane itself closes.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.ViewModelStore
import java.lang.ref.WeakReference

/** The navigator of the settings detail pane, or null outside it. */
val LocalSettingsPaneNavigator = staticCompositionLocalOf<PaneNavigator?> { null }

/**
 * One page pushed on the settings detail pane: its id within the stack, and its content, which
 * gets the pane's PremiumActions and a callback that closes the page.
 */
class SettingsPage(
    val id: Int,
    val content: @Composable (actions: PremiumActions, onClose: () -> Unit) -> Unit,
) {
    /** Holds the page's view models until the page is popped (SettingsDetailPane clears it). */
    val viewModelStore = ViewModelStore()
}

/**
 * The page stack of the settings detail pane. The pane shows the root page while the stack is
 * empty, else its top page; back pops a page, and with none pushed it closes the pane through
 * onPageClosed.
 */
class PaneNavigator {
    /**
     * A snapshot list, so the pane recomposes to the new top page on every push and pop.
     */
    val stack: SnapshotStateList<SettingsPage> = mutableStateListOf()
    /**
     * Weak, so the navigator does not keep the actions holder alive.
     */
    var actionsRef: WeakReference<PremiumActions>? = null
    var onPageClosed: () -> Any? = {}

    private var nextId = 0

    /** Ids rise by one per push and are not reused, so they stay distinct within this stack. */
    fun push(content: @Composable (actions: PremiumActions, onClose: () -> Unit) -> Unit) {
        // E.g. three pushes give ids 0, 1, 2; a pop then another push gives 3.
        stack.add(SettingsPage(nextId++, content))
    }

    fun onBackPressed() {
        if (stack.isNotEmpty()) {
            stack.removeAt(stack.lastIndex)
        } else {
            onPageClosed()
        }
    }
}
