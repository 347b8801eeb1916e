/*
 * Holds the state of a first-run profile setup screen and turns it into a saved profile. When
 * created, it fills Compose state holders from the application's stored name, gender, activity,
 * weather and weight, and publishes a fixed menu list. validateInput must succeed before
 * insertProfileData, because only validateInput computes dailyGoal, which insertProfileData copies
 * into the profile and getGoalMessage formats. insertProfileData works on the IO dispatcher: it
 * may schedule reminders, seeds default cups when none are stored, saves the profile, and then
 * switches to the main thread to open the next activity.
 */
package com.ralvotia.waterminder.jetpack_compose.model.viewmodel

import android.text.Html
import android.widget.Toast
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.ProgressCalculator
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.jetpack_compose.activity.NewWelcomeActivity
import com.ralvotia.waterminder.vo.ProfileModel
import i5.CupRepository
import i5.ProfileDataStore
import j5.ReminderScheduler
import j5.WaterGoalCalculator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import m5.ProfileMenuEnum
import java.text.DecimalFormat

class WelcomeViewModel : ViewModel() {

    val setupComplete = mutableStateOf(false)
    var genderState = mutableStateOf("")
    var activityState = mutableStateOf("")
    var weatherState = mutableStateOf("")
    var nameState = mutableStateOf("")
    var weightUnitState = mutableStateOf("")
    /**
     * validateInput treats the exact string "0" as no weight entered.
     */
    var weightState = mutableStateOf("0")
    /**
     * Stays 0.0 until validateInput succeeds, so getGoalMessage called earlier formats "0oz".
     */
    var dailyGoal = mutableStateOf(0.0)
    private val waterApp = WMApplication.getInstance()
    var profile = ProfileModel()
    val menuItems = MutableStateFlow(ArrayList<ProfileMenuEnum>())

    /**
     * Runs after all the property initializers above, so waterApp and the state holders already
     * exist when loadDefaults reads and writes them.
     */
    init {
        loadDefaults()
    }


    private fun loadProfileMenuList() {
        viewModelScope.launch {
            // The order of additions sets the menu order. GOAL is not added, although
            // getProfileMenuValue handles it.
            val tempList = ArrayList<ProfileMenuEnum>()
            tempList.add(ProfileMenuEnum.NAME)
            tempList.add(ProfileMenuEnum.GENDER)
            tempList.add(ProfileMenuEnum.WEIGHT)
            tempList.add(ProfileMenuEnum.ACTIVITY)
            tempList.add(ProfileMenuEnum.WEATHER)

            menuItems.value = tempList
        }
    }

    fun validateInput(app: WMApplication): Boolean {

        // The name is checked first, so when both name and weight are missing, only the name toast
        // is shown.
        if (nameState.value.isNotEmpty()) {
            // The exact string "0" and any value that does not parse as a float are rejected.
            val weightValue = weightState.value.toFloatOrNull()
            if (weightValue != null && weightState.value != "0") {
                // This is the only place dailyGoal is computed. It receives the raw display labels
                // and unit text, not the indexes that insertProfileData stores.
                dailyGoal.value = WaterGoalCalculator.calculate(
                    gender = genderState.value,
                    weight = weightValue,
                    weightLabel = weightUnitState.value,
                    activity = activityState.value,
                    weather = weatherState.value,
                    app = app
                ).toDouble()
                return true
            } else {
                Toast.makeText(
                    app,
                    app.resources.getString(R.string.Please_input_your_weight),
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }
        } else {
            Toast.makeText(
                app,
                app.resources.getString(R.string.Please_enter_your_name),
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
    }

    fun getGoalMessage(app: WMApplication): String {
        // The pattern "0.#" keeps at most one decimal, so 64.0 becomes "64" and 64.56 becomes
        // "64.6". The "oz" suffix is always appended, whatever unit was chosen.
        val result = DecimalFormat("0.#").format(dailyGoal.value)
        // Mode 0 parses any markup in the resource string, and toString drops the styling, leaving
        // plain text.
        return Html.fromHtml(
            String.format(
                app.resources.getString(R.string.Your_daily_goal_is),
                result + "oz"
            ),
            0
        ).toString()
    }

    fun insertProfileData(
        appData: WMApplication,
        activity: NewWelcomeActivity // Reference to Activity
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // This calls the activity from the IO dispatcher. Reminders are scheduled only when
            // this check returns false.
            if (!activity.isPermissionPromptAllowed()) {
                ReminderScheduler.scheduleReminders(appData)
            }

            // Default cups are inserted only when the repository returns nothing, so running setup
            // again does not add them twice.
            if (!hasStoredProfiles(appData)) {
                CupRepository.insertDefaults()
            }

            profile.name = nameState.value
            profile.dailyWaterGoal = dailyGoal.value
            // The displayed label is mapped to its default form and then to an index, and that
            // index then picks the character name.
            profile.gender =
                ProfileModel.genderIndex(ProfileModel.genderMultiToDefault(genderState.value))
            profile.selectedCharacter = ProfileModel.getUserCharacterName(profile.gender)

            // Default water unit
            profile.waterUnit = WMApplication.WaterUnit.WaterUnitUSOz.toInt()


            // Weight conversion
            val _isKgEntered =
                weightUnitState.value != appData.resources.getString(R.string.unit_lbs)
            // toFloat throws on non-numeric text. validateInput has already checked the same text
            // with toFloatOrNull, so call this only after validation succeeds.
            var _weight = weightState.value.toFloat()
            _weight = if (_isKgEntered) _weight * appData.getWeightFactor() else _weight

            profile.weight = _weight
            // 1 marks kg and 0 marks lbs, following the unit text rather than isMetric.
            profile.weightUnit = if (_isKgEntered) 1 else 0

            profile.activityLevel =
                ProfileModel.activityIndex(ProfileModel.activityMultiToDefault(activityState.value))
            profile.weather =
                ProfileModel.weatherIndex(ProfileModel.weatherMultiToDefault(weatherState.value))
            profile.dailyWaterGoal = dailyGoal.value

            // Save profile
            ProfileDataStore.saveProfile(
                appData,
                ProfileModel.getUserProfileData(profile),
                true
            )

            // Navigate on the main thread
            withContext(Dispatchers.Main) {
                // Waits 200 ms on the main thread before leaving the screen.
                delay(200)
                activity.openMainActivity()
            }
        }
    }

    /**
     * True if the repository returns any stored entries
     */
    private fun hasStoredProfiles(appData: WMApplication): Boolean {
        val profileList = CupRepository.getCups(appData, true)
        return profileList.isNotEmpty()
    }

    fun getProfileMenuValue(profileMenuEnum: ProfileMenuEnum): String{
        return when(profileMenuEnum){
            ProfileMenuEnum.NAME -> nameState.value
            ProfileMenuEnum.GENDER -> genderState.value
            // The number and unit are joined without a space, so "150" and "lbs" give "150lbs".
            ProfileMenuEnum.WEIGHT -> weightState.value+""+weightUnitState.value
            ProfileMenuEnum.ACTIVITY -> activityState.value
            ProfileMenuEnum.WEATHER -> weatherState.value
            // As a when expression over the enum, this must stay exhaustive, so any new
            // ProfileMenuEnum entry needs a branch here.
            ProfileMenuEnum.GOAL -> ""
        }
    }


    private fun loadDefaults() {
        loadProfileMenuList()
        nameState.value = waterApp.getUserName()
        genderState.value = "" + waterApp.getLabel(waterApp.getGender())
        activityState.value = "" +waterApp.getLabel(waterApp.getActivity())
        weatherState.value = "" + waterApp.getLabel(waterApp.getWeather())
        weightState.value = "" + ProgressCalculator.formatWeight(waterApp.getWeight())

        // This label is what insertProfileData compares against unit_lbs to decide whether to
        // convert the weight.
        val weightLabel =
            if (waterApp.isMetric()) waterApp.resources.getString(R.string.unit_kg) else
                waterApp.resources.getString(R.string.unit_lbs)

        weightUnitState.value = weightLabel

    }

}
