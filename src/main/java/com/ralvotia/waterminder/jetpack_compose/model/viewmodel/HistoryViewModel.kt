/*
 * Builds the history chart data and exposes it to Compose through state holders and StateFlows.
 * `preparedBarData` runs in `viewModelScope` and chains `BarDataHelper` calls: dates, then their
 * range and labels, then bar data, then goal data built from the bar result. The two heavy steps
 * run on `Dispatchers.Default`, and each is awaited before the next begins. A local receiver on
 * "refresh_watch_data" calls the same rebuild, so the host must pair `registerReceiver` with
 * `unregisterReceiver`. `hasDataState` is read once at construction and read again on phone-origin
 * refreshes.
 */
package com.ralvotia.waterminder.jetpack_compose.model.viewmodel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import chart.BarDataHelper
import com.ralvotia.waterminder.common.util.AppEventTracker
import com.ralvotia.waterminder.common.util.DateUtil
import com.ralvotia.waterminder.common.util.WMApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import uimodel.BarItem
import uimodel.HistoryItem

class HistoryViewModel : ViewModel() {

    val app = WMApplication.instance()

    /**
     * The whole list is replaced on each rebuild; a StateFlow skips emitting when the new value
     * equals the old one.
     */
    val historyItems = MutableStateFlow(arrayListOf<HistoryItem>())
    /**
     * Taken from the second element of the goal result, not from the bar data.
     */
    val barMaxState = mutableFloatStateOf(0f)
    val barItems = MutableStateFlow(arrayListOf<BarItem>())

    val loadingState = mutableStateOf(false)
    val scaleState = mutableFloatStateOf(0f)
    val selectedIndexState = mutableStateOf(0)
    val hasDataState = mutableStateOf(false)
    val showHintState = mutableStateOf(false)

    private fun refreshHasData() {
        hasDataState.value = app.hasData()
    }

    fun preparedBarData() {
        viewModelScope.launch {
            AppEventTracker.log("Prepared BarData: ")

            // 1. dates
            val dates = BarDataHelper.dates()

            // 2. start / end date
            val (startDate, endDate) =
                BarDataHelper.range(dates)

            // 3. labels
            val labels =
                BarDataHelper.labels(dates)

            // 4. bar data (offloaded)
            val barTask = async(Dispatchers.Default) {
                // The first element of the returned pair is the history list that the goal step
                // consumes.
                BarDataHelper.barData(
                    app, startDate, endDate, labels
                )
            }

            // Awaited before the goal task starts because `goalData` needs these history items.
            val barResult = barTask.await()
            val historyItems = barResult.first

            // 5. goal + bar items
            val goalTask = async(Dispatchers.Default) {
                // `endDate` is passed through `DateUtil.convertDate` here, while the bar step
                // takes it unconverted.
                BarDataHelper.goalData(
                    app, DateUtil.convertDate(endDate), historyItems
                )
            }

            val goalResult = goalTask.await()
            // All three results are published only after both tasks finish, so if either task
            // throws, the old values stay.
            barMaxState.floatValue = goalResult.second

            // The qualifier is required because the local `historyItems` shadows the property.
            this@HistoryViewModel.historyItems.value = historyItems
            barItems.value = goalResult.first
        }
    }

    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context?,
            intent: Intent
        ) {
            // Broadcasts without extras are ignored entirely.
            if (intent.extras != null) {
                // A phone-origin refresh rebuilds the chart and also re-reads `hasData`, while a
                // home-origin one only rebuilds the chart. An intent carrying both flags as true
                // starts two rebuilds.
                if (intent.hasExtra("isFromPhone")) {
                    val isFromPhone =
                        intent.getBooleanExtra("isFromPhone", false)
                    if (isFromPhone) {
                        preparedBarData()
                        refreshHasData()
                    }
                }
                if (intent.hasExtra("isFromHome")) {
                    val isFromHome =
                        intent.getBooleanExtra("isFromHome", false)
                    if (isFromHome) {
                        preparedBarData()
                    }
                }
            }
        }

    }

    fun registerReceiver(context: Context) {
        LocalBroadcastManager.getInstance(context).registerReceiver(
            refreshReceiver,
            IntentFilter("refresh_watch_data")
        )
    }

    fun unregisterReceiver(context: Context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(
            refreshReceiver
        )
    }

    /**
     * Only `hasDataState` is filled at construction; the chart stays empty until `preparedBarData`
     * is called.
     */
    init {
        refreshHasData()
    }
}
