/*
 * Drives a water-goal picker. At construction it reads the profile's water unit to choose an "ML"
 * or "Oz" label. Later, setUpWaterValue fills the option list and the preselected index for that
 * label, and onDoneClick writes the chosen value into the profile and closes the screen. The label
 * has to be set before setUpWaterValue runs, because that method branches on it. The list and the
 * index are exposed as Compose state and a StateFlow for the UI to observe, and all asynchronous
 * work runs in viewModelScope.
 */
package com.ralvotia.waterminder.jetpack_compose.model.viewmodel

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.ralvotia.waterminder.common.util.ProgressCalculator
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WMApplication.WaterUnit.WaterUnitL
import com.ralvotia.waterminder.common.util.WMApplication.WaterUnit.WaterUnitMl
import com.ralvotia.waterminder.common.util.WMApplication.WaterUnit.WaterUnitOz
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel
import storage.ProfileDataStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class WaterSelectionViewModel : ViewModel() {
    /**
     * Stays empty until setUpWaterValue fills it, and the picker shows one entry per string.
     */
    private val waterOptions = MutableStateFlow<ArrayList<String>>(arrayListOf())
    /**
     * Holds a zero-based position into waterOptions, so a one-based entry number n is stored as n
     * - 1.
     */
    private val selectedIndex = mutableIntStateOf(0)
    private val isProcessing = mutableStateOf(false)
    private val unitLabel = mutableStateOf("")
    val app: WMApplication = WMApplication.getInstance()
    val waterOptionsFlow: MutableStateFlow<ArrayList<String>> get() = waterOptions
    val selectedIndexState: MutableIntState get() = selectedIndex
    val isProcessingState: MutableState<Boolean> get() = isProcessing
    val unitLabelState: MutableState<String> get() = unitLabel

    init {
        initUnitLabel()
    }

    /**
     * Produces 500 entries from "10" to "5000" in steps of 10, so index i shows (i + 1) * 10 ml.
     */
    private fun buildMlOptions(): ArrayList<String> {
        val options = arrayListOf<String>()
        for (ml in 10..5000 step 10) {
            options.add("$ml")
        }
        return options
    }

    /**
     * Produces 500 entries from "1" to "500", so index i shows i + 1 oz.
     */
    private fun buildOzOptions(): ArrayList<String> {
        val options = arrayListOf<String>()
        for (oz in 1..500) {
            options.add("$oz")
        }
        return options
    }

    /**
     * A value of zero or less does nothing and the screen stays open. Otherwise the goal is stored
     * and the profile saved, then processing is cleared and the back stack popped, and listeners
     * are notified last.
     */
    fun onDoneClick(value: Double, navHostController: NavHostController) {
        viewModelScope.launch {
            if (value > 0) {
                var waterValueInMl: Double
                // For ml or L profiles the value is multiplied by WMApplication.ozInMl before it
                // is stored, and for any other unit it is stored unchanged.
                waterValueInMl =
                    if (app.hasWaterUnit(WMApplication.WaterUnit.WaterUnitMl) || app.hasWaterUnit(
                            WaterUnitL
                        )
                    ) {
                        value * WMApplication.ozInMl
                    } else {
                        value
                    }

                val pm = ProfileModel()
                pm.dailyWaterGoal = waterValueInMl

                ProfileDataStore.update(
                    app,
                    ProfileModel.UPDATE_WATER_GOAL,
                    pm
                )

                app.saveProfile()
                delay(100)

                app.setProcessing(false)
                navHostController.popBackStack()
                app.notifyChange()
            }
        }
    }

    /**
     * After a 500 ms pause, rebuilds the list for the current unit label and selects the entry
     * that matches value, while a value of 0 selects a fixed default instead.
     */
    fun setUpWaterValue(value: Double) {
        viewModelScope.launch {
            delay(500)

            // a value of 0 selects the default entry of the list
            val newSelectedIndex: Int
            val waterValues: ArrayList<String> = if (unitLabel.value == "Oz") {
                newSelectedIndex =
                    if (value == 0.0) 65 else ProgressCalculator.ozIndex(
                        value
                    )
                buildOzOptions()
            } else {
                // The value passes through convertOzToMl and then mlCount, so a result of 250
                // gives 250 / 10 = 25, which is stored as index 24 and shown as "250". Integer
                // division drops any remainder below 10.
                val ml = ProgressCalculator.mlCount(app.convertOzToMl(value.toFloat()))
                newSelectedIndex =
                    if (value == 0.0) 1920 else (ml / 10)
                buildMlOptions()
            }
            waterOptions.value = waterValues
            // Moves the one-based position down by one to index the zero-based list.
            selectedIndex.intValue = newSelectedIndex - 1
        }
    }

    /**
     * Both Ml and L map to the "ML" label, while Oz and any unrecognised unit map to "Oz", and
     * setUpWaterValue then treats that label as ounces.
     */
    private fun initUnitLabel() {
        val wu = app.profile.waterUnit
        val isMl: Boolean = when (wu) {
            WaterUnitMl.toInt() ->
                true

            WaterUnitOz.toInt() ->
                false

            WaterUnitL.toInt() ->
                true

            else ->
                //for unknown value
                false
        }
        unitLabel.value = if (isMl) "ML" else "Oz"
    }
}
