package unnamed

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderSettingModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Holds the weekday selection for the reminder screen and writes each change to the loaded
 * reminder in the database.
 */
class ReminderViewModel : BaseViewModel(){

    var profileModelObj: ProfileModel? = null
    var reminderSettingObj: ReminderSettingModel? = null
    val appData = WMApplication.getInstatnce()
    private val showScreenState = mutableStateOf(false)
    private val topBarHeightState = mutableIntStateOf(0)
    private val advancedReminder = mutableStateOf(AppPreferences.isFeatureLocked(ProductId.ADVANCED_REMINDER))
    private val weekDayList: SnapshotStateList<WeekDayItem> = mutableStateListOf()
    private val uiState: MutableStateFlow<List<WeekDayItem>> = MutableStateFlow(emptyList())


    /**
     * The two loads run as separate coroutines, so reminderSettingObj may still be null when a
     * click arrives; save() then writes nothing.
     */
    init {
        viewModelScope.launch { loadProfile() }
        viewModelScope.launch { loadReminder() }
    }

    /********** Load the saved reminder settings *********/
    private suspend fun loadReminder() {
        reminderSettingObj = getReminderObjectFromDb()
    }

    /********** Load the saved profile *************/
    private suspend fun loadProfile() {
        profileModelObj = ProfileSettingsRepository.getInstance().getProfile()
    }

    /********************* To change day data tag in weekday************************/
    fun onWeekDayClick(weekDayItem: WeekDayItem) {

        viewModelScope.launch {
            /*********** To change tag isSelectedDay ************************/
            if (weekDayItem.isFortNightDaySelected != weekDayItem.isSelectedDay) {
                weekDayItem.isSelectedDay = weekDayItem.isFortNightDaySelected
            }

            // Order matters: toggle, then store the selected DayValues, then recompute dataTag,
            // which is kept only in memory.
            weekDayList.changeDayItemTag(weekDayItem)
            weekDayList.save()
            weekDayList.updateWeekDayDataTag()
        }
    }

    /**********Function to change data tag day *************/
    private fun SnapshotStateList<WeekDayItem>.updateWeekDayDataTag() {
        // Selected days get dataTag values alternating 1, 2, 1, 2 in list order. If Monday,
        // Wednesday and Friday are selected, they get 1, 2 and 1.
        var count = 1
        this.forEach { weeksDayItem ->
            if (weeksDayItem.isSelectedDay == 1) {
                weeksDayItem.dataTag = count
                if (count < 2) {
                    count++
                } else {
                    count--
                }

            }
        }
    }

    /*********Function to change tag isSelectedDay *************/
    private fun SnapshotStateList<WeekDayItem>.changeDayItemTag(weekDayItem: WeekDayItem) {
        // The toggled value is copied to every item with the same DayValue, in both flags, so
        // repeated entries for one day stay in step.
        val selected = weekDayItem.isSelectedDay
        weekDayItem.isSelectedDay = if (selected == 1) 0 else 1
        val weekDayItemTag =
            weekDayItem.isSelectedDay
        this.forEach { weeksDayItem ->
            if (weeksDayItem.DayValue == weekDayItem.DayValue
            ) {
                weeksDayItem.isSelectedDay =
                    weekDayItemTag
                weeksDayItem.isFortNightDaySelected =
                    weekDayItemTag
            }
        }
    }

    /**
     * Stores the selected DayValues on the reminder row and resets its local sync flag to
     * Const.FALSE.
     */
    private fun SnapshotStateList<WeekDayItem>.save() {
        val selectedDays = filter { it.isSelectedDay == 1 }.map {
            it.DayValue
        }
        val reminderObj = reminderSettingObj
        reminderObj?.apply {
            db!!.updateWeekDaysToReminder(selectedDays, idx)
            db!!.updateReminderSynchOnLocal(
                Const.FALSE
                , idx
            )
        }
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
