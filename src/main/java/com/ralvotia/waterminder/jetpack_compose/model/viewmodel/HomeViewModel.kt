/*
 * Computes the daily intake progress for the home screen and tracks whether any cups exist.
 * `calculateProgress` reads totals from the application and `ProgressCalculator`, then publishes
 * one immutable `ProgressData` into `progressState`. A `CupListViewModel` can be attached
 * afterwards so that phone-origin refresh broadcasts also rebuild the cup list. The receiver
 * listens on the "refresh_watch_data" action, and the host must pair `registerReceiver` with
 * `unregisterReceiver`.
 */
package com.ralvotia.waterminder.jetpack_compose.model.viewmodel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ralvotia.waterminder.common.util.ProgressCalculator
import com.ralvotia.waterminder.common.util.WMApplication
import goal.CupGoalCalculator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import uimodel.ProgressData

class HomeViewModel : ViewModel() {

    /**
     * Null until `setupCupListViewModel` runs. Because the receiver uses a safe call, an earlier
     * phone refresh only recalculates progress.
     */
    var cupListViewModel: CupListViewModel? = null
        private set
    val app = WMApplication.instance()
    val layoutColumns = 2
    /**
     * True when `cupCount` is zero; it is set in `init` and again on layout-change broadcasts.
     */
    val isEmptyState = mutableStateOf(false)

    /**
     * Units are checked in the order ml, oz, L, and any unit not matched falls back to "oz".
     */
    private fun resolveUnitLabel(app: WMApplication): String {
        return when {
            app.isWaterUnit(WMApplication.WaterUnit.WaterUnitMl) -> "ml"
            app.isWaterUnit(WMApplication.WaterUnit.WaterUnitOz) -> "oz"
            app.isWaterUnit(WMApplication.WaterUnit.WaterUnitL) -> "L"
            else -> "oz"
        }
    }

    fun setupCupListViewModel(cupListViewModel: CupListViewModel) {
        this.cupListViewModel = cupListViewModel
    }

    val progressState = MutableStateFlow(ProgressData())

    fun calculateProgress() {

        // Runs off the main thread; assigning a StateFlow value from a background dispatcher is
        // allowed.
        viewModelScope.launch(Dispatchers.Default) {

            delay(100)

            val (
                totalAmountValue,
                pctValue
            ) = ProgressCalculator.calculate(app)

            // progress calc
            val total = app.totalGoal()
            // The percentage is clamped to 100: a value of 130 gives 100 and progress 1f, 45 gives
            // 0.45f, and 0 or a negative value gives 0f.
            val currentCup = minOf(pctValue, 100)

            val progress = if (currentCup <= 0) 0f
            else (currentCup / 100f).coerceAtMost(1f)

            // UI update
            val unityLabel = resolveUnitLabel(app)
            val hasSubTarget = app.hasSubTarget()

            // The arguments are positional, so their order must match `ProgressData`'s
            // constructor. The remaining amount goes negative once the goal is passed; for
            // example, a total of 2000 with 2300 drunk gives -300.0. The sub-target value is
            // `cupGoal()` only when `hasSubTarget` is true, otherwise 0f.
            progressState.value = ProgressData(
                currentCup,
                progress,
                totalAmountValue.toDouble(),
                (total - totalAmountValue).toDouble(),
                unityLabel,
                total,
                hasSubTarget,
                (if (hasSubTarget) cupGoal() else 0).toFloat(),
                app.progressText()
            )
        }
    }

    /**
     * Delegates to `CupGoalCalculator` using the shared application instance.
     */
    fun cupGoal(): Int = CupGoalCalculator.cupGoal(app)

    private val layoutReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context?,
            intent: Intent
        ) {
            // Broadcasts without extras are ignored, and each flag present is handled
            // independently.
            if (intent.extras != null) {
                if (intent.hasExtra("isLayoutChanged")) {
                    val isLayoutChanged =
                        intent.getBooleanExtra("isLayoutChanged", false)
                    if (isLayoutChanged) {
                        isEmptyState.value = app.cupCount() == 0
                    }
                }
                if (intent.hasExtra("isFromPhone")) {
                    val isFromPhone =
                        intent.getBooleanExtra("isFromPhone", false)
                    if (isFromPhone) {
                        // Rebuilds the attached cup list, if any, before progress is recalculated.
                        cupListViewModel?.preparedCupList()
                        calculateProgress()
                    }
                }
                // A home-origin refresh only recalculates progress and leaves the cup list
                // untouched.
                if (intent.hasExtra("isFromHome")) {
                    val isFromHome =
                        intent.getBooleanExtra("isFromHome", false)
                    if (isFromHome) {
                        calculateProgress()
                    }
                }
            }
        }

    }

    fun registerReceiver(context: Context) {
        LocalBroadcastManager.getInstance(context).registerReceiver(
            layoutReceiver,
            IntentFilter("refresh_watch_data")
        )
    }

    fun unregisterReceiver(context: Context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(
            layoutReceiver
        )
    }

    init {
        isEmptyState.value = app.cupCount() == 0
    }
}
