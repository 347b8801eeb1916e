/*
 * Holds three separate suspend helpers. The first collects one indexed flow into a shared channel.
 * The second loads a drink entry into view-model state and saves it. The third loads settings on
 * the IO dispatcher before publishing the day reset time.
 */
package unnamed

import com.ralvotia.waterminder.common.model.water.Water
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update
import java.util.concurrent.atomic.AtomicInteger

// Collects one of the combined flows into the shared channel; the last collector to finish closes it.
private suspend fun collectIndexedFlow(
    flows: Array<Flow<Any?>>,
    index: Int,
    remaining: AtomicInteger,
    channel: Channel<Any?>,
) {
    try {
        flows[index].collect(IndexedFlowCollector(channel, index))
    } finally {
        // Decrementing in finally also counts collectors that fail or are cancelled. If remaining
        // starts at 3, only the third collector to finish sees 0 and closes the channel.
        if (remaining.decrementAndGet() == 0) {
            channel.close()
        }

    }
}

private suspend fun saveWaterEntry(
    viewModel: LogOtherDrinkViewModel,
    water: Water?,
    dateText: String,
    refreshFrom: Int,
) {
    viewModel.setWaterObj(water)
    val addLogDate = if (water == null) {
        DateTimeUtil.parseDate(dateText)
    } else {
        water.date
    }
    // first throws NoSuchElementException if no RefreshTarget has a matching rawValue.
    val refreshTarget = RefreshTarget.entries.first { it.rawValue == refreshFrom }
    viewModel.uiState.update { state ->
        state.copy(
            selectedDate = addLogDate,
            isFeatureUnlock = SettingandPurchaseUtil.getInstance().isCaffeineTracked() && water == null,
            refreshTarget = refreshTarget
        )
    }
    viewModel.save()
}

private suspend fun loadDayResetTime(
    scope: CoroutineScope,
    viewModel: SettingsScreenState,
    activeLocation: Int,
    settings: SettingsViewModel,
) {
    scope.async(Dispatchers.IO) {
        viewModel.loadSettingsFor(
            activeLocation,
            settings
        )
    }.await()
    viewModel.dayResetTime.value = UserSettings.dayStartAt
}
