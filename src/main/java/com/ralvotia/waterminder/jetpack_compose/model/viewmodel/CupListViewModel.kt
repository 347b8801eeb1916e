/*
 * Supplies the cups the user can pick and logs a picked cup. The list is built once on creation
 * from the repository with a default cup appended, and loggedCup converts the size, stores the
 * log, notifies the application and pops back when a controller is given.
 */
package com.ralvotia.waterminder.jetpack_compose.model.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.vo.Cup
import unnamed.WaterVolumes
import repository.CupRepository
import data.CupUpdater
import defaults.CupDefaults
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CupListViewModel : ViewModel() {

    val saving: MutableState<Boolean> = mutableStateOf(false)
    val cups = MutableStateFlow(ArrayList<Cup>())
    val app: WMApplication = WMApplication.getInstance()

    init {
        preparedCupList()
    }

    fun loggedCup(cup: Cup, navController: NavHostController? = null, isGlassDrink: Boolean = false) {
        viewModelScope.launch {
            // This overwrites cupSize on the passed Cup itself, so the caller's object holds fluid
            // ounces afterwards.
            cup.cupSize = WaterVolumes.toFluidOunces(cup.getdrinkType(), cup.cupSize)

            async {
                CupUpdater.addCupLog(cup)
            }.await()

            app.onCupLogged(isGlassDrink)
            app.refreshAfterLog()

            // With a null controller the cup is still logged but no screen is popped.
            navController?.popBackStack()
        }
    }

    fun preparedCupList() {
        viewModelScope.launch {
            val cupsList = CupRepository.getCups(app, true)
            // The default cup always comes last, after every stored cup.
            cupsList.add(CupDefaults.createCup(app))
            cups.value = cupsList
        }

    }
}
