/*
 * Backs a single-choice picker screen whose current content is kept in the Compose states title
 * and selectedIndex and in the items StateFlow. preparedData fills them for the SelectionType of a
 * SelectionItem and records that item, while preparedDataForTutorial fills only the list and index
 * from a given text. When a row is picked, onValueChanged saves the index through
 * ProfileDataStore, DayResetTimes, WMApplication setters or AppEventTracker, then refreshes app
 * data, recalculates the daily goal or sends a local "refresh_watch_data" broadcast as the type
 * requires. preparedData must run first: with no selectedItem, a pick only moves the highlight.
 */
package com.ralvotia.waterminder.jetpack_compose.model.viewmodel

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.AppEventTracker
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WMApplication.WaterUnit
import com.ralvotia.waterminder.jetpack_compose.activity.NewMainActivity
import com.ralvotia.waterminder.vo.OtherDrinkModel
import com.ralvotia.waterminder.vo.ProfileModel
import i5.DefaultSettings
import i5.ProfileDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import l5.DayResetTimes
import m5.CupStyleOptions
import m5.SelectionType
import r5.SelectionItem

class SelectionViewModel: ViewModel() {
    val app: WMApplication = WMApplication.getInstance()
    /**
     * Each prepare call replaces the whole list with a new ArrayList, so collectors get a new
     * value even when the entries are the same.
     */
    val items: MutableStateFlow<ArrayList<String>> = MutableStateFlow(ArrayList())
    /**
     * In the text-matching branches, if no entry matches, this keeps whatever index it held before
     * (initially 0).
     */
    val selectedIndex = mutableIntStateOf(0)
    /**
     * Remembered by preparedData so that onValueChanged knows which setting the chosen index
     * belongs to.
     */
    var selectedItem: SelectionItem? = null
        private set
    /**
     * Pause in milliseconds between app.refreshData() and the daily goal recalculation in
     * onValueChanged.
     */
    val delayMillis : Long = 100
    var title = mutableStateOf("")
        private set
    val isLoading = mutableStateOf(false)
    /**
     * Runs in viewModelScope on the main dispatcher; obj.type picks the title, the list and how
     * the highlighted index is found, and unlisted types leave all state unchanged.
     */
    fun preparedData(obj : SelectionItem, mainActivity: NewMainActivity) {
        selectedItem = obj
        viewModelScope.launch {
            when (obj.type) {
                SelectionType.PHYSICAL_ACTIVITY -> {
                    title.value = app.resources.getString(R.string.Physical_Activity)
                    // Concatenation with "" turns the result of getValueText into a String so it
                    // can be compared with the resource entries; the loop keeps the last equal
                    // position, e.g. a text equal to the second entry gives index 1.
                    val runningDay = "" + app.getValueText(app.activityLevel)

                    val activitylist: List<String>
                    activitylist = app.resources.getStringArray(R.array.activitylist).toList()
                    for ((position, item) in activitylist.withIndex()) {
                        if (runningDay == item)
                            selectedIndex.intValue = position
                    }
                    items.value = ArrayList(activitylist)
                }
                SelectionType.WEATHER -> {
                    title.value = app.resources.getString(R.string.Weather)
                    val runningDay = "" + app.getValueText(app.weather)

                    // Define the selection items
                    val weatherlist: List<String>
                    weatherlist = app.resources.getStringArray(R.array.weatherlist).toList()
                    for ((position, item) in weatherlist.withIndex()) {
                        if (runningDay == item)
                            selectedIndex.intValue = position
                    }
                    items.value = ArrayList(weatherlist)
                }
                SelectionType.GENDER -> {
                    title.value = app.resources.getString(R.string.Select_Gender)
                    val runningDay = "" + app.getValueText(app.gender)
                    // Define the selection items
                    val genderlist: List<String>
                    genderlist = app.resources.getStringArray(R.array.genderlist).toList()
                    for ((position, item) in genderlist.withIndex()) {
                        if (runningDay == item)
                            selectedIndex.intValue = position
                    }
                    items.value = ArrayList(genderlist)
                }
                SelectionType.UNIT -> {
                    title.value = app.resources.getString(R.string.Choose_Unit)
                    // Units are matched by the unit's stored name rather than through
                    // getValueText.
                    val runningDay = app.waterUnitName

                    // Define the selection items
                    val unitlist: List<String>
                    unitlist = app.resources.getStringArray(R.array.unitlist).toList()
                    for ((position, item) in unitlist.withIndex()) {
                        if (runningDay == item)
                            selectedIndex.intValue = position
                    }
                    items.value = ArrayList(unitlist)
                }
                SelectionType.DAT_RESET_TIME -> {
                    title.value = app.getString(R.string.str_dayResetTime)
                    // The index comes from DayResetTimes itself, not from obj.value, and the same
                    // index is used with either list.
                    selectedIndex.intValue = DayResetTimes.selectedResetIndex
                    // The 24-hour or 12-hour list is chosen from the activity's setting each time
                    // this branch runs.
                    if (mainActivity.is24HourFormat) {
                        items.value =
                            ArrayList(DayResetTimes.timesFor24Hour)
                    } else {
                        items.value =
                            ArrayList(DayResetTimes.timesFor12Hour)
                    }
                }
                SelectionType.LAYOUT -> {
                    title.value = app.getString(R.string.str_home_screen)
                    // Two fixed entries, so obj.value 0 highlights the default layout and 1 the
                    // character layout.
                    val arraylist = listOf(
                        app.getString(R.string.str_default),
                        app.getString(R.string.str_character)
                    )
                    selectedIndex.intValue = obj.value
                    items.value = ArrayList(arraylist)
                }

                SelectionType.CUP_STYLE -> {
                    title.value = app.getString(R.string.str_cups_style)
                    selectedIndex.intValue = obj.value
                    items.value = CupStyleOptions.getCupStyles()
                }
                SelectionType.OTHER_DRINK_SELECTION -> {
                    title.value = app.getString(R.string.str_otherDrink)
                    // The drink names shown are built from the list DefaultSettings returns, and
                    // obj.value is used as the index into that list.
                    val clickList = DefaultSettings.getOtherDrinks()
                    selectedIndex.intValue = obj.value
                    items.value = OtherDrinkModel.fetchDrinkNameList(app, clickList)
                }
                SelectionType.OTHER_DRINK_VALUE -> {
                    title.value = app.getString(R.string.value)
                    // The second argument is passed as true; items are set before the index here,
                    // unlike the other branches.
                    items.value = AppEventTracker.getDrinkValues(app, true)
                    selectedIndex.intValue = obj.value
                }
                else -> {}
            }
        }
    }
    /**
     * Matches against the passed text instead of stored settings, and sets neither title nor
     * selectedItem, so only the three profile types are handled.
     */
    fun preparedDataForTutorial(obj : SelectionType, selectedValue : String) {

        viewModelScope.launch {
            when (obj) {
                SelectionType.PHYSICAL_ACTIVITY -> {
                    // A hand-kept counter gives the same positions as withIndex above; for
                    // example, selectedValue equal to the third entry gives index 2.
                    var position = 0

                    val runningDay = "" + selectedValue

                    val activitylist: List<String>
                    activitylist = app.resources.getStringArray(R.array.activitylist).toList()
                    for (item in activitylist) {
                        if (runningDay == item)
                            selectedIndex.intValue = position
                        position++
                    }
                    items.value = ArrayList(activitylist)
                }
                SelectionType.WEATHER -> {
                    var position = 0

                    val runningDay = "" + selectedValue

                    // Define the selection items
                    val weatherlist: List<String>
                    weatherlist = app.resources.getStringArray(R.array.weatherlist).toList()
                    for (item in weatherlist) {
                        if (runningDay == item)
                            selectedIndex.intValue = position
                        position++
                    }
                    items.value = ArrayList(weatherlist)
                }
                SelectionType.GENDER -> {
                    var position = 0

                    val runningDay = "" + selectedValue
                    // Define the selection items
                    val genderlist: List<String>
                    genderlist = app.resources.getStringArray(R.array.genderlist).toList()
                    for (item in genderlist) {
                        if (runningDay == item)
                            selectedIndex.intValue = position
                        position++
                    }
                    items.value = ArrayList(genderlist)
                }
                else -> {}
            }
        }
    }
    /**
     * Sets the highlight first so the UI shows the pick at once, then saves it according to the
     * type of selectedItem; if selectedItem is null nothing is saved and the screen stays open.
     */
    fun onValueChanged(value: Int,navController : NavController, context: Context) {
        viewModelScope.launch {
            selectedIndex.intValue = value
            selectedItem?.let {
                when (it.type) {
                    SelectionType.PHYSICAL_ACTIVITY -> {
                        // A fresh ProfileModel carries only the changed field and is passed to
                        // updateProfile with the matching UPDATE constant and false.
                        val model = ProfileModel()
                        model.activityLevel = value
                        ProfileDataStore.updateProfile(app, ProfileModel.UPDATE_ACTIVITY_LEVEL, model,false)
                        app.refreshData()
                        // After the 100 ms pause, calculateDailyGoal starts its own coroutine and
                        // returns at once; return@launch then skips dismissScreen, so this screen
                        // stays open for activity, weather and gender.
                        delay(delayMillis)
                        calculateDailyGoal(context)
                        return@launch
                    }
                    SelectionType.WEATHER -> {
                        val model = ProfileModel()
                        model.weather = value
                        ProfileDataStore.updateProfile(app, ProfileModel.UPDATE_WEATHER, model,false)
                        app.refreshData()
                        delay(delayMillis)
                        calculateDailyGoal(context)
                        return@launch
                    }
                    SelectionType.GENDER -> {
                        val model = ProfileModel()
                        model.gender = value
                        // Index 0 sets the character to "male0" and 1, 2 or 3 to "female0"; for
                        // example, value 2 stores gender 2 and character "female0".
                        when(value) {
                            0 ->{model.selectedCharacter = "male0"}
                            1,2,3 -> {model.selectedCharacter = "female0"}
                        }
                        ProfileDataStore.updateProfile(app, ProfileModel.UPDATE_GENDER, model,false)
                        // Covers the same 0 to 3 range as the when above, so the character is
                        // written only when one was set; any other index saves the gender alone.
                        when(value) {
                            0,1,2,3 -> {
                                ProfileDataStore.updateProfile(app, ProfileModel.UPDATE_SELECTED_CHARACTER, model,false)
                            }
                        }
                        app.refreshData()
                        delay(delayMillis)
                        calculateDailyGoal(context)
                        return@launch
                    }
                    SelectionType.UNIT -> {
                        val model = ProfileModel()
                        // Index 1 maps to Oz, 2 to Ml, 3 to L, and 0 or any other value to USOz.
                        val unit = when (value) {
                            1 -> WaterUnit.WaterUnitOz
                            2 -> WaterUnit.WaterUnitMl        // ml
                            3 -> WaterUnit.WaterUnitL  // L
                            else -> WaterUnit.WaterUnitUSOz
                        }
                        model.waterUnit = unit.toInt()
                        // Unlike the other updates, this write runs on the IO dispatcher and is
                        // awaited, so refreshData and notifyDataChanged run only after it has
                        // finished.
                        val insertData = async(Dispatchers.IO) {
                            ProfileDataStore.updateProfile(
                                app,
                                ProfileModel.UPDATE_WATER_UNIT,
                                model
                            )
                        }
                        insertData.await()
                        app.refreshData()
                        app.notifyDataChanged()
                        sendRefreshBroadcast(context)
                        return@launch
                    }
                    SelectionType.DAT_RESET_TIME -> {
                        // Hands the index to DayResetTimes, then notifies listeners; like UNIT, it
                        // returns before dismissScreen.
                        DayResetTimes.setResetTime(value,app)
                        sendRefreshBroadcast(context)
                        return@launch
                    }
                    SelectionType.LAYOUT -> {
                        app.setHomeLayout(value)
                        // The only branch that sends the broadcast with the isLayoutChanged extra;
                        // it falls through to dismissScreen.
                        sendRefreshBroadcast(context, true)
                    }
                    SelectionType.CUP_STYLE -> {
                        app.setCupStyle(value)
                    }
                    SelectionType.OTHER_DRINK_SELECTION -> {
                        AppEventTracker.trackOtherDrinkSelection(value)
                    }
                    SelectionType.OTHER_DRINK_VALUE -> {
                        AppEventTracker.trackOtherDrinkValue(value)
                    }
                    else -> {return@launch}
                }
                // Reached only for LAYOUT, CUP_STYLE and the two other-drink types, because every
                // other branch returns from the coroutine before this line.
                dismissScreen(navController)
            }
        }
    }
    /**
     * The goal calculation runs in its own IO coroutine and is not awaited. The refresh broadcast
     * is sent from that coroutine once the calculation has finished.
     */
    private fun calculateDailyGoal(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            app.calculateDailyGoal()
            // Sent from the IO coroutine; LocalBroadcastManager accepts sends from any thread and
            // delivers to receivers on the main thread.
            sendRefreshBroadcast(context)
        }
    }

    private fun dismissScreen(navController: NavController) {
        viewModelScope.launch {
            // Waits 200 ms in a separate coroutine, so the picked row is shown before the screen
            // closes and the caller's coroutine does not wait for navigation.
            delay(200)
            navController.navigateUp()
        }
    }
    /**
     * Receivers registered with LocalBroadcastManager for "refresh_watch_data" in this process get
     * the intent; the extra is added only when isLayoutChanged is true.
     */
    private fun sendRefreshBroadcast(context: Context,isLayoutChanged : Boolean = false) {
        val intent = if (isLayoutChanged) {
            Intent("refresh_watch_data").putExtra("isLayoutChanged",true)
        } else {
            Intent("refresh_watch_data")
        }

// Send the broadcast
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)

    }
}
