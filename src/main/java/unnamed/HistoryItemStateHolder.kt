/*
 * Keeps the screen values of one pick as untyped entries under string keys, and makes the current
 * holder available to the sheet's content through a composition local.
 */
package unnamed

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * UI state kept for one picked log of the History View All sheet while its screen is shown. The
 * sheet makes a new holder for each picked log, so a later pick starts from fresh state.
 */
class HistoryItemStateHolder {
    /**
     * This is a plain map, not Compose state, so changing a value here triggers no recomposition.
     */
    private val values = HashMap<String, Any?>()

    /** The value stored under key, made by init on first use. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getOrPut(key: String, init: () -> T): T = values.getOrPut(key) { init() } as T
}

/** The picked log's state holder inside the History View All sheet; null elsewhere. */
val LocalHistoryViewAllSaveableStateHolder = staticCompositionLocalOf<HistoryItemStateHolder?> { null }
