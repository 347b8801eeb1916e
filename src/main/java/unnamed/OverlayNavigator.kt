/*
 * Holds two pieces of Compose snapshot state in a view model, so they outlive configuration
 * changes and composables reading them recompose when a click handler changes them.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/**
 * The view model that ViewClickAction3's two clicks act on (written from that handler, which names
 * it Navigator, a name the other files give the reminders screen's RemindersNavigator; the class
 * was not recovered): a screen state that the second click puts back to [ScreenState.DEFAULT],
 * and an overlay, shown or not, that the first click toggles through [AnimationSuspendLambda].
 */
class OverlayNavigator : ViewModel() {
    @JvmField
    val state: MutableState<ScreenState> = mutableStateOf(ScreenState.DEFAULT)

    /**
     * Starts hidden; reads and writes go only through isOverlayShown and setOverlayShown.
     */
    private val overlayShown = mutableStateOf(false)

    fun isOverlayShown(): Boolean = overlayShown.value

    fun setOverlayShown(shown: Boolean) {
        overlayShown.value = shown
    }
}

/** The states of [OverlayNavigator]'s screen; ViewClickAction3 names only the default one. */
enum class ScreenState {
    DEFAULT,
}
