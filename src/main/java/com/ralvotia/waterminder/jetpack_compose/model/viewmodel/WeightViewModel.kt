/*
 * Backs a weight picker. Construction sets a kg or lbs label from the app's metric setting and,
 * after a short delay, fills a weight list of 1 to 700 and a two-entry unit list. onDoneClick
 * turns the chosen number and unit index into a weight in lbs and stores both weight and unit in
 * the profile without a Firestore update. It then saves, hides progress and pops the screen. The
 * order of the unit list fixes what each index means, so buildUnitOptions and onDoneClick have to
 * agree on it.
 */
package com.ralvotia.waterminder.jetpack_compose.model.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel
import storage.ProfileDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WeightViewModel : ViewModel() {
    private var selectedWeight = mutableStateOf(0)
    private var isSaving = mutableStateOf(false)
    val app: WMApplication = WMApplication.getInstance()
    /**
     * Captured once from app.currentWeight when the view model is built, and nothing here
     * refreshes it afterwards.
     */
    private val weightState = mutableStateOf(app.currentWeight)
    /**
     * Assigned in init, so it gets its value before anything outside the class can read it.
     */
    private val unitLabel: MutableState<String>
    private val unitOptions = MutableStateFlow<ArrayList<String>>(arrayListOf())
    private val weightOptions = MutableStateFlow<ArrayList<String>>(arrayListOf())
    val selectedWeightState: MutableState<Int> get() = selectedWeight
    val weightStateState: MutableState<Float> get() = weightState
    val unitLabelState: MutableState<String> get() = unitLabel
    val unitOptionsFlow: MutableStateFlow<ArrayList<String>> get() = unitOptions
    val isSavingState: MutableState<Boolean> get() = isSaving
    val weightOptionsFlow: MutableStateFlow<ArrayList<String>> get() = weightOptions


    init {
        val isMetric = app.usesMetricWeight()
        val resId =
            if (isMetric) R.string.unit_kg else R.string.unit_lbs
        // The label text comes from string resources, so it follows the device locale.
        unitLabel = mutableStateOf(app.resources.getString(resId))
        initValue()
    }

    /**
     * Index 0 is lbs and index 1 is kg, and onDoneClick treats index 1 as kilograms and also
     * stores the index itself as weightUnit.
     */
    private fun buildUnitOptions(context: WMApplication): ArrayList<String> {
        val options = arrayListOf<String>()
        options.add(context.resources.getString(R.string.unit_lbs))
        options.add(context.resources.getString(R.string.unit_kg))
        return options
    }

    private fun buildWeightOptions(): ArrayList<String> {
        val options = arrayListOf<String>()
        // Produces 700 entries, so index i shows a weight of i + 1.
        for (weight in 1..700) {
            options.add("$weight")
        }
        return options
    }

    /**
     * Public and also called from init. Each call waits 200 ms, rebuilds both lists and replaces
     * the flow values.
     */
    fun initValue() {
        viewModelScope.launch {
            delay(200)
            val weightOptionsVal: ArrayList<String> = buildWeightOptions()

            val context = WMApplication.getInstance()
            val unitOptionsVal: ArrayList<String> = buildUnitOptions(context)

            weightOptions.value = weightOptionsVal
            unitOptions.value = unitOptionsVal
        }
    }

    /**
     * Inside this method, selectedWeight refers to the parameter rather than the field of the same
     * name.
     */
    fun onDoneClick(selectedWeight: Int, selectedIndex: Int, navHostController: NavHostController) {
        viewModelScope.launch {
            val profile = ProfileModel()
            // Step 1: store weight in lbs
            val weightInLbs = if (selectedIndex == 1) selectedWeight * app.getKGTOLBS() else selectedWeight.toFloat()
            profile.weight = weightInLbs
            // Step 2: store the selected unit
            profile.weightUnit = selectedIndex

            // Step 3: update and save profile
            ProfileDataStore.updateField(
                app,
                ProfileModel.UPDATE_WEIGHT,
                profile,
                updateToFirestore = false
            )
            // Both fields are written from the same ProfileModel, each under its own update key,
            // and then saved with a single saveProfile call.
            ProfileDataStore.updateField(
                app,
                ProfileModel.UPDATE_WEIGHT_UNIT,
                profile,
                updateToFirestore = false
            )
            app.saveProfile()

            delay(100)

            // Navigation runs on the main dispatcher because NavHostController has to be used from
            // the main thread.
            app.hideProgress()
            withContext(Dispatchers.Main) {
                navHostController.popBackStack()
            }

        }

    }
}
