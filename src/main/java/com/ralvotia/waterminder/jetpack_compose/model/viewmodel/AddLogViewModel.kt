/*
 * Backs the add-drink screen: on creation it loads the configurable other drinks and stored log
 * names into state flows for the UI. addWaterLog scales the entered amount for metric units,
 * writes the log on the IO dispatcher, then notifies the application and navigates Home.
 */
package com.ralvotia.waterminder.jetpack_compose.model.viewmodel

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.ralvotia.waterminder.common.util.AppEventTracker
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel
import data.CupUpdater
import storage.DefaultSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import navigation.NavRoutes

class AddLogViewModel : ViewModel() {

    val saving: MutableState<Boolean> = mutableStateOf(false)
    private var pendingCount: MutableState<Int> = mutableStateOf(0)
    val otherDrinks = MutableStateFlow(ArrayList<OtherDrinkModel>())
    val logNames = MutableStateFlow(ArrayList<String>())

    val app: WMApplication = WMApplication.getInstance()

    private var unit: String = ""
    init {
        initList()
    }

    private fun initList() {
        viewModelScope.launch {
            // Each assignment swaps in a new list, so collectors get it once loading ends; until
            // then both flows hold empty lists.
            otherDrinks.value = DefaultSettings.getOtherDrinks()
            logNames.value = AppEventTracker.getLogNames(app)
        }
    }

    fun addWaterLog(otherDrinkModel: OtherDrinkModel, count: Int, navHostController: NavHostController, context: Context) {

        viewModelScope.launch {
            // Metric units store the amount scaled by the application's multiplier
            var singleCount =
                if (app.isUnitSet(WMApplication.WaterUnit.WaterUnitMl) || app.isUnitSet(WMApplication.WaterUnit.WaterUnitL))
                    // For example, a count of 3 in ml becomes 3 times the multiplier, while an
                    // ounce count is stored unchanged.
                    count * WMApplication.getMlMultiplier() else count

            // Awaiting the write keeps the application callbacks and navigation from running
            // before the log is stored.
            async(Dispatchers.IO) {
                CupUpdater.addDrinkLog(singleCount, otherDrinkModel)
            }.await()

            delay(100)

            app.onWaterLogged()
            app.refreshAfterLog()
            navHostController.navigate(NavRoutes.Destination.Home.route)

        }
    }

    fun getUnit(): String {
        // Liters also yield "ml" and every other unit yields "oz"; the result is kept in unit as
        // well.
        unit = if (app.isUnitSet(WMApplication.WaterUnit.WaterUnitMl) || app.isUnitSet(WMApplication.WaterUnit.WaterUnitL)) "ml" else "oz"
        return unit
    }

}
