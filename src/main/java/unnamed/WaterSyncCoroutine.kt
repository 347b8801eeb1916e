package unnamed

import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.common.model.water.Water
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Runs the work for [water], waits for it, then turns the page loader off.
 *
 * v == 0  →  the work runs on [Dispatchers.IO].
 * v == 1  →  the work runs on the current dispatcher.
 */
private suspend fun CoroutineScope.waterSyncCoroutine(
    v: Int,
    vm: WaterViewModel,
    base: PremiumActions,
    water: Water,
) {
    // Any v other than 0 takes the else branch.
    when (v) {
        0 -> {
            async(Dispatchers.IO) {
                vm.saveWater(water)
            }.await()
        }
        else -> {
            async {
                water.printOneWeekHistory()
            }.await()
        }
    }
    // Reached only after the work completes; if the work throws, the loader stays on.
    vm.viewModelScope.launch {
        base.setPageLoaderShow(false)
    }
}
