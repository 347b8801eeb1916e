package unnamed

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderSettingModel
import kotlinx.coroutines.launch

/**
 * Holds the weekday selection for the reminder screen and writes each change to the reminder
 * settings stored in the profile (ProfileModel.otherSettings).
 */
class ReminderViewModel : BaseViewModel(){

    var profileModelObj: ProfileModel? = null
    var reminderSettingObj: ReminderSettingModel? = null
    val appData = WMApplication.getInstatnce()
    private val showScreenState = mutableStateOf(false)
    private val topBarHeightState = mutableIntStateOf(0)
    @JvmField
    val advancedReminder = mutableStateOf(AppPreferences.isFeatureLocked(ProductId.ADVANCED_REMINDER))
    @JvmField
    val weekDayList: SnapshotStateList<WeekDayItem> = mutableStateListOf()


    /**
     * The profile is loaded first, the settings are parsed from it, then the week-day list is
     * built from the settings' weekDaysToInclude.
     */
    init {
        viewModelScope.launch {
            loadProfile()
            loadReminder()
            loadWeekDays()
            showScreenState.value = true
        }
    }

    /********** Load the saved reminder settings *********/
    private fun loadReminder() {
        val otherSettings = profileModelObj?.otherSettings
        reminderSettingObj = if (otherSettings.isNullOrEmpty()) {
            ReminderSettingModel()
        } else {
            ReminderSettingModel.convertJsonToObj(otherSettings)
        }
    }

    /********** Load the saved profile *************/
    private fun loadProfile() {
        val repository = ProfileSettingsRepository.instance
        repository.loadProfile()
        profileModelObj = repository.getProfile()
    }

    /********** One item per weekday, selected when its raw value is in weekDaysToInclude *********/
    private fun loadWeekDays() {
        val included = reminderSettingObj?.weekDaysToInclude ?: emptyList()
        weekDayList.clear()
        weekDayList.addAll(Weekday.values().map { WeekDayItem(it, included.contains(it.rawValue)) })
    }

    /********************* Toggles a weekday and stores the selection ************************/
    fun onWeekDayClick(weekDayItem: WeekDayItem) {
        viewModelScope.launch {
            weekDayItem.isSelected = !weekDayItem.isSelected
            weekDayList.save()
        }
    }

    /**
     * Stores the selected weekdays in the reminder settings and saves them on the profile. An
     * empty selection is not stored, so at least one day always stays on.
     */
    private fun SnapshotStateList<WeekDayItem>.save() {
        val selectedDays = filter { it.isSelected }.map { it.weekday.rawValue }
        val settings = reminderSettingObj ?: return
        val profile = profileModelObj ?: return
        if (selectedDays.isEmpty()) return
        settings.weekDaysToInclude = selectedDays
        profile.otherSettings = ReminderSettingModel.convertObjToJson(settings)
        // 24: no activity, sync on.
        ProfileStore.updateProfile(appData, ProfileModel.UPDATE_OTHER_SETTINGS, profile, null, 24)
    }

    fun getWeekDayList(): SnapshotStateList<WeekDayItem> {
        return weekDayList
    }

    fun getShowScreen(): Boolean {
        return showScreenState.value
    }

    fun getTopBarHeight(): Int {
        return topBarHeightState.intValue
    }

}
