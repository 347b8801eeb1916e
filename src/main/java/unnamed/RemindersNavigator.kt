/*
 * Holds the reminders screen's state and turns user actions into stored changes. Type, interval
 * and window changes each read the settings fresh, change one field, save them through
 * saveSettings and then reschedule. Time edits write to ReminderStore on IO, close the picker,
 * reload the rows and reschedule. The open sheet is a single bottomSheet value: each open function
 * sets it and each onDismiss function puts it back to None. Scheduling work always runs on
 * Dispatchers.IO inside viewModelScope.
 */
package unnamed

import android.app.Activity
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderNew
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderSettingModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.Date

/** The sheet or picker open over the reminders screen. */
enum class RemindersBottomSheet {
    /**
     * No sheet is shown; every dismiss and onScreenDisposed return here.
     */
    None,
    IntervalSelection,
    ReminderTypeSelection,
    ReminderTimePicker,
    IntervalTimePicker
}

/**
 * State and actions of the reminders screen (RemindersInitView / RemindersCommonVew): the stored
 * reminder rows split into default and user-added ones, the reminder type and interval kept in the
 * profile's other-settings JSON, the permission states, and which sheet is open.
 */
class RemindersNavigator : ViewModel() {
    /**
     * Used for the preferences, the permission checks and the profile update.
     */
    private val app = WMApplication.getInstatnce()
    /**
     * Both lists hold the rows in minute-of-day order as loadReminders set them.
     */
    private val staticReminders = MutableStateFlow<List<ReminderNew>>(emptyList())
    private val intervalReminders = MutableStateFlow<List<ReminderNew>>(emptyList())
    /**
     * Stays STATIC until loadReminders reads the stored type.
     */
    private val reminderTypeState = mutableStateOf(ReminderType.STATIC.rawValue)
    /**
     * 0 until the top bar reports its height.
     */
    private val topBarHeightState = mutableIntStateOf(0)

    /** Default reminder rows (the seeded slots). */
    val staticReminderList: StateFlow<List<ReminderNew>> = staticReminders
    /** Reminder rows the user added. */
    val intervalReminderList: StateFlow<List<ReminderNew>> = intervalReminders

    /**
     * Becomes true only at the end of loadReminders, once the rows and type are set.
     */
    var shouldShowScreen by mutableStateOf(false)
        private set
    var bottomSheet by mutableStateOf(RemindersBottomSheet.None)
    /** The row whose time is being edited (none for a new reminder). */
    var selectedReminderObj: ReminderNew? by mutableStateOf(null)
    /** The interval window bound being edited (start or end). */
    var intervalDateObj: Date? by mutableStateOf(null)
        private set
    /**
     * Not observed by Compose. openIntervalTimePicker sets it and onIntervalTimeConfirmed reads
     * it, so a confirm applies to the bound most recently opened.
     */
    private var editingIntervalStart = true
    /** The stored reminder settings as last read or saved (the interval rows show them). */
    var reminderSettings by mutableStateOf(ReminderSettingModel())
        private set

    /** Raw value of the selected reminder type, the checked row of the type sheet. */
    val selectionState: State<Int> = reminderTypeState
    /**
     * Both start as granted until onScreenResumed or onActivityResult reads the real values.
     */
    val isNotificationPermissionGranted = mutableStateOf(true)
    val isExactAlarmPermissionGranted = mutableStateOf(true)

    val topBarHeight: Int get() = topBarHeightState.intValue

    /**
     * A raw value that matches no ReminderType falls back to STATIC.
     */
    val selectedReminderType: ReminderType
        get() = ReminderType.values().firstOrNull { it.rawValue == reminderTypeState.value } ?: ReminderType.STATIC

    /** Reminders are on unless the "wremen" preference was switched off. */
    fun isReminderEnabled(): Boolean = reminderEnabledState.value

    /**
     * Read once when the model is created; after that, only setReminderEnabled changes it.
     */
    private val reminderEnabledState = mutableStateOf(app.preferences.getBoolean("wremen", true))

    /** Stores the switch; on reschedules the alarms of the current type, off cancels them all. */
    fun setReminderEnabled(enabled: Boolean) {
        // Writes the preference first, then the state, and then starts the alarm work.
        AppPreferences.instance.setRemindersEnabled(enabled)
        reminderEnabledState.value = enabled
        if (enabled) {
            reschedule(reminderTypeState.value)
        } else {
            viewModelScope.launch(Dispatchers.IO) { ReminderAlarms.cancelAllReminderAlarms() }
        }
    }

    /**
     * Reads the stored JSON on every call instead of using reminderSettings; an empty string gives
     * the defaults.
     */
    private fun settings(): ReminderSettingModel {
        val json = ProfileSettingsRepository.instance.getOtherSettingsJson()
        return if (json.isEmpty()) ReminderSettingModel() else ReminderSettingModel.convertJsonToObj(json)
    }

    private fun saveSettings(settings: ReminderSettingModel) {
        val repository = ProfileSettingsRepository.instance
        // With no profile, nothing is saved and reminderSettings is unchanged, but the callers
        // still dismiss and reschedule.
        val profile = repository.getProfile() ?: return
        profile.otherSettings = ReminderSettingModel.convertObjToJson(settings)
        // Updated before the profile is written, so the interval card shows the new value at once.
        reminderSettings = settings
        // 24: no activity, sync on.
        ProfileStore.updateProfile(app, ProfileModel.UPDATE_OTHER_SETTINGS, profile, null, 24)
    }

    /** Reads the rows and the reminder type, then shows the screen. */
    fun loadReminders() {
        viewModelScope.launch {
            // The store is read on IO, and the states below are set back on the scope's main
            // context.
            val rows = withContext(Dispatchers.IO) {
                @Suppress("UNCHECKED_CAST")
                ReminderStore.getUnarchivedReminders() as ArrayList<ReminderNew>
            }
            // Sorting uses time of day only: 07:30 on any date gives 450 and sorts before 09:00
            // (540). A null time gives 0 and sorts first.
            val byTime = rows.sortedBy { minuteOfDay(it.reminderTime) }
            // Both filters keep the time order, so each list stays sorted.
            staticReminders.value = byTime.filter { it.isDefaultReminder }
            intervalReminders.value = byTime.filter { !it.isDefaultReminder }
            reminderSettings = settings()
            reminderTypeState.value = reminderSettings.reminderType
            shouldShowScreen = true
        }
    }

    /**
     * Uses the device's default time zone.
     */
    private fun minuteOfDay(date: Date?): Int {
        if (date == null) return 0
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
    }

    /** Re-reads both permissions, which may have changed in system settings. */
    fun onScreenResumed(activity: Activity) {
        // Uses the activity as context; onActivityResult makes the same checks with the
        // application.
        isNotificationPermissionGranted.value = NotificationManagerCompat.from(activity).areNotificationsEnabled()
        isExactAlarmPermissionGranted.value = ReminderAlarms.canScheduleExactAlarms(app)
    }

    /** A permission request or the system settings page returned: both permissions are read again. */
    fun onActivityResult() {
        isNotificationPermissionGranted.value = NotificationManagerCompat.from(app).areNotificationsEnabled()
        isExactAlarmPermissionGranted.value = ReminderAlarms.canScheduleExactAlarms(app)
    }

    /** Leaving the screen closes any open sheet. */
    fun onScreenDisposed(activity: Activity) {
        // The activity is not used; only the sheet is closed.
        bottomSheet = RemindersBottomSheet.None
    }

    /** The top bar reports its measured height so the list starts below it. */
    fun onTopBarAction(height: Int) {
        topBarHeightState.intValue = height
    }

    fun openTypeSelection() { bottomSheet = RemindersBottomSheet.ReminderTypeSelection }
    fun openIntervalSelection() { bottomSheet = RemindersBottomSheet.IntervalSelection }

    /** Opens the time picker for a new, user-added reminder (none selected). */
    fun openAddReminder() {
        // A null selection makes onTimeConfirmed add a new row instead of editing one.
        selectedReminderObj = null
        bottomSheet = RemindersBottomSheet.ReminderTimePicker
    }

    fun openTimePicker(reminder: ReminderNew) {
        selectedReminderObj = reminder
        bottomSheet = RemindersBottomSheet.ReminderTimePicker
    }

    /** Opens the time picker on the interval window's start (true) or end (false). */
    fun openIntervalTimePicker(start: Boolean) {
        editingIntervalStart = start
        val settings = settings()
        // The picker starts from the stored settings read fresh, not from reminderSettings.
        intervalDateObj = WaterUtils.parseDateTime(if (start) settings.startTime else settings.endTime)
        bottomSheet = RemindersBottomSheet.IntervalTimePicker
    }

    fun onDismissInterval() { bottomSheet = RemindersBottomSheet.None }
    fun onDismissType() { bottomSheet = RemindersBottomSheet.None }

    /**
     * Clears the selection so the next time picker does not reuse it.
     */
    fun onDismissTime() {
        selectedReminderObj = null
        bottomSheet = RemindersBottomSheet.None
    }

    fun onDismissIntervalTime() {
        intervalDateObj = null
        bottomSheet = RemindersBottomSheet.None
    }

    /** Stores the chosen reminder type and reschedules the alarms for it. */
    fun onTypeSelected(rawValue: Int) {
        val settings = settings()
        settings.reminderType = rawValue
        // The settings are saved first; the state and sheet are updated next, and rescheduling
        // runs last with the new raw value.
        saveSettings(settings)
        reminderTypeState.value = rawValue
        onDismissType()
        reschedule(rawValue)
    }

    /** Stores the chosen interval (a ReminderInterval raw value) and reschedules. */
    fun onIntervalSelected(rawValue: Int) {
        val settings = settings()
        settings.intervalTime = rawValue
        saveSettings(settings)
        onDismissInterval()
        // Reschedules with the type from the settings just read, not with reminderTypeState.
        reschedule(settings.reminderType)
    }

    /** Sets the picked time of day on the selected row, saves it and reschedules. */
    fun onTimeConfirmed(selectedMillis: Long) {
        // With no selected row, it adds a new reminder at the picked time and returns.
        val reminder = selectedReminderObj ?: return addReminderAt(selectedMillis)
        // Keeps the picked instant as a whole date, and the string form through formatDateTime.
        reminder.reminderTime = Date(selectedMillis)
        reminder.reminderTimeString = WaterUtils.formatDateTime(reminder.reminderTime)
        reminder.lastUpdatedDate = Date()
        viewModelScope.launch {
            withContext(Dispatchers.IO) { ReminderStore.saveReminders(arrayListOf(reminder), true) }
            // loadReminders launches its own coroutine, so the reschedule below can start before
            // the reload finishes.
            onDismissTime()
            loadReminders()
            reschedule(reminderTypeState.value)
        }
    }

    /** Adds a user-added reminder at the picked time of day (openAddReminder), then reloads. */
    private fun addReminderAt(selectedMillis: Long) {
        // Only the hour and minute are taken, in the device's time zone: a pick of 18:45 creates a
        // reminder at 18 and 45.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = selectedMillis
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                ReminderStore.createReminderAt(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
            }
            onDismissTime()
            loadReminders()
            reschedule(reminderTypeState.value)
        }
    }

    /** Stores the picked time as the interval window's start or end and reschedules. */
    fun onIntervalTimeConfirmed(selectedMillis: Long) {
        val settings = settings()
        val text = WaterUtils.formatDateTime(Date(selectedMillis))
        // The picked time is stored as a formatted date-time string in the start or the end, as
        // recorded by openIntervalTimePicker.
        if (editingIntervalStart) settings.startTime = text else settings.endTime = text
        saveSettings(settings)
        onDismissIntervalTime()
        reschedule(settings.reminderType)
    }

    /**
     * Any type other than INTERVAL and WATER_LEVEL, STATIC included, leads to
     * rescheduleSummaryReminders.
     */
    private fun reschedule(type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            when (type) {
                ReminderType.INTERVAL.rawValue -> DispatcherSchedule.rescheduleIntervalReminders()
                ReminderType.WATER_LEVEL.rawValue -> DispatcherSchedule.syncWaterLevelAlarms()
                else -> DispatcherSchedule.rescheduleSummaryReminders()
            }
        }
    }
}
