/*
 * Holds the screen in one immutable DayResetTimeUiState that every call replaces whole, copying
 * the fields it leaves unchanged. selectResetTime writes the chosen time into the profile and sets
 * shouldRefreshMainSettings. onScreenClosed later consumes that flag to broadcast a reload, so a
 * pick must come before the close for the broadcast to go out.
 */
package unnamed

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderSettingModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * View model of the day reset time screen: the hourly "HH:mm" times the user's day may start at,
 * and the selected one, which is dayStartAt in the profile's other-settings JSON (read by
 * DayBoundaries for the day's totals).
 */
class DayResetState : ViewModel() {
    /**
     * The starting index is where the stored day start sits in RESET_TIMES. A stored value not in
     * the list makes indexOf give -1, which falls back to 0, the "00:00" entry. The screen starts
     * hidden with a top-bar height of 0.
     */
    private val state = MutableStateFlow(
        DayResetTimeUiState(false, RESET_TIMES, RESET_TIMES.indexOf(DayBoundaries().getDayStartAt()).coerceAtLeast(0), 0)
    )
    val uiState: StateFlow<DayResetTimeUiState> = state

    /** Set once a new time is stored, so the settings tab reloads its row when the screen closes. */
    var shouldRefreshMainSettings = false
        private set

    fun showScreen() {
        val s = state.value
        state.value = DayResetTimeUiState(true, s.resetTimeList, s.selectedIndex, s.topViewHeight)
    }

    fun onTopBarViewHeightChange(height: Int) {
        val s = state.value
        state.value = DayResetTimeUiState(s.showScreen, s.resetTimeList, s.selectedIndex, height)
    }

    /** Stores the time at index as the start of the user's day and moves the day-reset alarm. */
    fun selectResetTime(index: Int, activity: PremiumActions) {
        val s = state.value
        // index must be within 0..23; any other value throws before the profile is touched.
        val time = s.resetTimeList[index] as String
        // With no profile nothing is stored, the flag stays unset and the selection on screen does
        // not move.
        val profile = ProfileSettingsRepository.instance.getProfile() ?: return
        // A missing or empty JSON starts from default settings; otherwise the stored settings are
        // kept and only dayStartAt changes.
        val settings = profile.otherSettings.takeUnless { it.isNullOrEmpty() }
            ?.let { ReminderSettingModel.convertJsonToObj(it) } ?: ReminderSettingModel()
        settings.dayStartAt = time
        profile.otherSettings = ReminderSettingModel.convertObjToJson(settings)
        // 16: the change is synced.
        ProfileStore.updateProfile(WMApplication.getInstatnce(), ProfileModel.UPDATE_OTHER_SETTINGS, profile, activity, 16)
        ProfileSettingsRepository.instance.notifyProfileChanged()
        // The alarm is moved only after the new time has been stored.
        WidgetRefresher.scheduleDayResetAlarm()
        shouldRefreshMainSettings = true
        // The selection moves only when the code got past the null-profile return.
        state.value = DayResetTimeUiState(s.showScreen, s.resetTimeList, index, s.topViewHeight)
    }

    /**
     * The settings pane closed this page: a picked time asks the main settings to reload, as the
     * day reset time screen's finish does.
     */
    fun onScreenClosed(actions: PremiumActions) {
        if (shouldRefreshMainSettings) {
            // The flag is cleared before broadcasting, so closing again without a new pick sends
            // nothing.
            shouldRefreshMainSettings = false
            LocalBroadcastManager.getInstance(actions).sendBroadcast(Intent("refreshSettingsData"))
        }
    }

    companion object {
        /**
         * Twenty-four entries, "00:00" to "23:00"; Locale.US keeps the digits ASCII whatever the
         * device language is.
         */
        val RESET_TIMES: List<String> = (0..23).map { String.format(java.util.Locale.US, "%02d:00", it) }
    }
}
