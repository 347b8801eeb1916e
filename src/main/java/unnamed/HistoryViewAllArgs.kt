/*
 * Carries the options of the history list sheet and serves as a ViewModelStoreOwner. View models
 * created against it are kept in this object's store rather than in an activity's or a fragment's.
 */
package unnamed

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Arguments of the history "view all" sheet shown on tablets: every log or today's only, caffeine
 * logs or drinks, and whether the home screen reloads when the sheet closes. The sheet's view
 * models live in this object's own store, cleared when the sheet goes away.
 */
class HistoryViewAllArgs(
    @JvmField val isViewAll: Boolean,
    @JvmField val isCaffeine: Boolean,
    val refreshHomeOnClose: Boolean,
) : ViewModelStoreOwner {
    /**
     * Each new args object starts with an empty store.
     */
    override val viewModelStore: ViewModelStore = ViewModelStore()
}
