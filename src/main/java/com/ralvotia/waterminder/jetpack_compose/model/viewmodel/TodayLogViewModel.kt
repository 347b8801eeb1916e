/*
 * Loads today's water log on IO and publishes it to todayLogList. A screen sets selectedWater to
 * an entry, and deleteWaterData marks that entry archived, writes it on IO, then reloads the list.
 */
package com.ralvotia.waterminder.jetpack_compose.model.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.common.util.DateHelper
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.vo.water.Water
import data.CupUpdater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.util.Date

class TodayLogViewModel: ViewModel() {

    val loadingFlag = mutableStateOf<Boolean>(false)
    val todayLogList = kotlinx.coroutines.flow.MutableStateFlow<ArrayList<Water>>(arrayListOf())
    val syncingFlag = mutableStateOf<Boolean>(false)

    private var dateText = mutableStateOf<String>("")

    /**
     * The setter is private, but the MutableState itself is exposed, so callers choose the entry
     * by assigning its value.
     */
    var selectedWater: MutableState<Water> = mutableStateOf<Water>(Water())
        private set

    val application: WMApplication = WMApplication.instance()

    init {
        fetchTodayLog()

    }

    fun deleteWaterData(){
        viewModelScope.launch {
            // An entry with an empty unique id is skipped, and nothing is written or reloaded.
            if(selectedWater.value.get_uniqueid().length > 0){
                val water = selectedWater.value
                // The entry is not removed. It is marked archived, its update and sync fields are
                // reset and its updated date is stamped before it is saved.
                water.setArchived(1)
                water.set_isCloudKitupdate(1)
                water.set_isCloudKitSync(0)
                water.setSynced(0)
                water.setupdatedDate(DateHelper.getCurrentDate())

                var job = async(Dispatchers.IO) {
                    CupUpdater.updateDeletionStatus(
                        water,
                        application
                    )
                }
                // Waiting here ensures the write has finished before the reload is scheduled.
                job.await()

                // The reload and the app-wide change notice run on the main looper 100 ms later,
                // outside the coroutine.
                Handler(Looper.getMainLooper()).postDelayed({
                    fetchTodayLog()
                    application.notifyDataChanged()
                }, 100)
            }

        }
    }

    /**
     * Date() is taken on each call, so the day used is the current one when this is called. The
     * result replaces the whole list.
     */
    fun fetchTodayLog(){
        viewModelScope.launch {
            var job = async(Dispatchers.IO) {
                CupUpdater.fetchTodayLogFromOfflineDB(Date())
            }
            val result = job.await()
            todayLogList.value = result
        }
    }

}
