/*
 * Exposes today's water-wave entries as LiveData: a plain call loads them in a coroutine tied to
 * the ViewModel, and a refresh call re-emits the current entries with their second field zeroed.
 */
package com.ralvotia.waterminder.vo.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.vo.water.WaterWaveClassModel
import com.ralvotia.waterminder.vo.water.WaterWaveModel
import kotlinx.coroutines.launch

class WaterProgressModel : ViewModel() {

    val drinkData: MutableLiveData<ArrayList<WaterWaveModel>> = MutableLiveData<ArrayList<WaterWaveModel>>()

    /**
     * Returns drinkData at once; after a load call its value is set only when the coroutine
     * finishes, and a refresh before any load leaves it unchanged.
     */
    fun getDrinkListData(isRefresh: Boolean = false): MutableLiveData<ArrayList<WaterWaveModel>> {
        if (isRefresh) {
            if (drinkData.value != null) {
                val arrayList: ArrayList<WaterWaveModel> = ArrayList()
                // Re-emit copies of the current entries with the second field reset to 0
                drinkData.value?.forEach {
                    arrayList.add(it.copy(it.component1(), 0f))
                }
                drinkData.value = arrayList
            }
        } else {
            viewModelScope.launch {
                drinkData.value =
                    WaterWaveClassModel.fetchTodayWaterLog()
            }
        }
        return drinkData
    }
}
