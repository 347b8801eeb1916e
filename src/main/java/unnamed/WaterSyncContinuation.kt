package unnamed

import com.ralvotia.waterminder.common.model.water.Water
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the water task chosen by mode on the IO dispatcher, then refreshes the state.
suspend fun waterSyncContinuation(hr: HomeInsightsState, zk: PremiumActions, water: Water?, mode: Int) {
    // Mode 0 runs the insights task and any other mode runs the record task.
    when (mode) {
        0 -> {
            val io = Dispatchers.IO
            val task = WaterInsightsTask(water, hr, null, 22)
            withContext(io, task)
        }

        else -> {
            val io = Dispatchers.IO
            val task = WaterRecordTask(water, null, 3)
            withContext(io, task)
        }
    }
    // The refresh starts only after the IO task has finished.
    HomeInsightsState.refreshState(hr, zk)
}
