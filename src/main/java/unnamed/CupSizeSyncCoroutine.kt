/*
 * Converts a cup's size with WaterVolumes.toFluidOunces, saves the cup through CupRepository2 on
 * the IO dispatcher, then winds down the screen refresh. The save is awaited before the refresh
 * indicator is cleared, and fixed delays space the later refreshes.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.screen.activity.MainActivity
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CupSizeSyncCoroutine(
    private val cup: CommonCup,
    private val appDataHolder: HydrateButtonState,
    private val activity: MainActivity
) {
    suspend fun sync(
        scope: CoroutineScope,
    ) {
        val latestSize = WaterVolumes.toFluidOunces(cup.drinkType, cup.cupsize)
        appDataHolder.appData.setUndoWaterIntake(true)
        cup.cupsize = latestSize
        val syncJob = scope.async(Dispatchers.IO) { CupRepository2.updateCup(appDataHolder.appData, cup) }

        syncJob.await()

        delay(400)
        activity.mainViewModel?.setRefreshing(false)

        // Launched in the holder's viewModelScope rather than the caller's scope, so cancelling
        // the caller's scope does not cancel this refresh.
        appDataHolder.viewModelScope.launch(Dispatchers.IO, block = WaterIndicatorRefresher(appDataHolder, null))

        delay(200)
        appDataHolder.appData.refreshData()
    }
}
