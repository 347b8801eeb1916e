/*
 * View model for the advanced reminder settings. On creation it launches a load in viewModelScope
 * that reads the stored profile and parses its reminder settings. The load then publishes one
 * ReminderAdvancedSettingModel per NotificationMode through reminderAdvancedSettings. Its other
 * fields hold the loaded objects and initial values read from preferences at construction.
 */
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderSettingModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ReminderAdvancedState : BaseViewModel() {
    val appData: WMApplication = WMApplication.getInstatnce()
    val topBarHeight by mutableIntStateOf(0)
    var reminderSettingObj: ReminderSettingModel? = null
    var profileModelObj: ProfileModel? = null

    /**
     * Exposed as a read-only StateFlow but backed by a MutableStateFlow, which the load casts back
     * in order to write. It stays empty until the load finishes.
     */
    val reminderAdvancedSettings: StateFlow<List<ReminderAdvancedSettingModel>> = MutableStateFlow(emptyList())
    /**
     * Seeded once at construction from the feature-lock check for ADVANCED_REMINDER.
     */
    private val selectedReminderType = mutableStateOf(AppPreferences.isFeatureLocked(ProductId.ADVANCED_REMINDER))
    /** Whether the advanced reminders are unlocked (ActionSuspendLambda reads it again). */
    val advancedReminderState get() = selectedReminderType
    val showIntervalDialog by mutableStateOf(false)
    /**
     * Seeded once from the stored snooze time, so later preference changes do not reach this
     * value.
     */
    val intervalTimeIndex by mutableIntStateOf(AppPreferences.instance.reminderSnoozeTime)
    init {
        viewModelScope.launch {
            loadReminderAdvancedState()
        }
    }

    /**
     * Reads the reminder settings from the profile and publishes one row per NotificationMode,
     * each enabled as its stored flag says.
     */
    private fun loadReminderAdvancedState() {
        val repository = ProfileSettingsRepository.instance
        repository.loadProfile()
        profileModelObj = repository.getProfile()
        val otherSettings = profileModelObj?.otherSettings
        // A null or empty otherSettings yields a default ReminderSettingModel instead of a JSON
        // parse.
        reminderSettingObj = if (otherSettings.isNullOrEmpty()) ReminderSettingModel() else ReminderSettingModel.convertJsonToObj(otherSettings)
        val prefs = AppPreferences.getPreferences()
        // The when covers every NotificationMode, so rows follow the enum's declaration order.
        // Each preference-backed flag defaults to false.
        val rows = NotificationMode.values().map { mode ->
            val enabled = when (mode) {
                NotificationMode.Stop100Percent -> prefs.getBoolean("wmdnogr", false)
                NotificationMode.Snooze -> prefs.getBoolean("isSnoozeTimeEnabled", false)
                // Only this mode reads the parsed reminder settings. It counts as enabled only
                // when summaryNotification equals 1, and a null object gives false.
                NotificationMode.SummaryNotification -> reminderSettingObj?.summaryNotification == 1
                NotificationMode.StopWhenAbovePercentage -> prefs.getBoolean("isStopReminderWhenAboveWaterLevel", false)
                NotificationMode.AlwaysShowNotification -> prefs.getBoolean("wmtne", false)
            }
            ReminderAdvancedSettingModel(mode, enabled)
        }
        (reminderAdvancedSettings as MutableStateFlow).value = rows
    }
}
