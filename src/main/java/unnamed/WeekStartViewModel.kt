/*
 * The selection is read from AppPreferences once, when the view model is created. After that,
 * selectWeekStart is the only writer of selectedValue, and it stores the preference before
 * updating the state, so storage and screen agree.
 */
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

/**
 * View model of the week start screen: the selected first day of the week (a
 * WeekStartEntryProvider raw value, Sunday 1 to Saturday 7, the "weekStartIndex" preference that
 * the history's week reads) and the measured top bar height in dp.
 */
class WeekStartViewModel : ViewModel() {
    var selectedValue by mutableIntStateOf(AppPreferences.instance.weekStartIndex)
        private set
    /**
     * Stays 0 until the top bar has been measured.
     */
    var topBarHeight by mutableIntStateOf(0)

    /** Set once the week start changed, so the screen's closing reloads the settings rows. */
    var weekStartUpdated = false

    /** Stores the week start and marks it changed, so the history rebuilds its week. */
    fun selectWeekStart(rawValue: Int) {
        AppPreferences.instance.weekStartIndex = rawValue
        AppPreferences.instance.setIsChangedWeekStart(true)
        selectedValue = rawValue
        // A plain field, not snapshot state, so setting it does not redraw the screen.
        weekStartUpdated = true
    }
}
