/*
 * Coroutine bodies that read and write through HydrateButtonState. Mode 0 loads cups on the IO
 * dispatcher and hands them back. Mode 1 fans out: it launches a fresh mode-2 instance, calls
 * state.loadCups, and launches WaterIndicatorRefresher.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * One class serves three coroutine bodies of the home cup menu, chosen by mode: 0 reads the cups
 * (and returns them), 1 refreshes the menu (unit label, the cups and the progress texts), 2 refreshes the unit label.
 * An instance is a coroutine body, so it can be launched in the view model's scope.
 */
class AppDataLoadContinuation(
    @JvmField val mode: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    @JvmField val state: HydrateButtonState,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Any mode other than 0 or 1, not just 2, refreshes the unit label.
        when (mode) {
            // withContext returns the loaded cups to whoever awaits this body, while the other
            // modes fall through and return Unit.
            0 -> return withContext(Dispatchers.IO) { CupRepository.loadCups(state.appData, true) }
            1 -> {
                // The jobs are started without waiting for them, so their order is not fixed; the
                // progress texts are read on the IO dispatcher.
                state.viewModelScope.launch { AppDataLoadContinuation(2, null, state).invoke(this) }
                state.loadCups()
                state.viewModelScope.launch(Dispatchers.IO, block = WaterIndicatorRefresher(state, null))
            }
            else -> state.waterUnit.value = ProfileSettingsRepository.instance.getUnitLabelFor(-1)
        }
        return Unit
    }
}
