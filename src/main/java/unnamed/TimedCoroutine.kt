/*
 * Runs one of several suspendable actions chosen by an integer kind, using an int parameter and
 * two untyped arguments that each branch casts to the types it needs. Kinds 0 to 4 have their own
 * branches, and any other value runs a stepped counter followed by a celebration flag. Callers
 * must pass arguments that match the kind, because a wrong pairing fails at the cast.
 */
package unnamed

import android.content.Context
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.ralvotia.waterminder.common.util.WMApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal class TimedCoroutine(private val kind: Int, private val intParam: Int, private val firstArg: Any?, private val secondArg: Any?) {
    suspend fun run() {
        when (kind) {
            0 -> {
                val sheetState = firstArg as SheetState
                val onEditPatternItem = secondArg as (Int) -> Unit
                // hide suspends until the sheet is hidden, then a 20 ms pause passes before the
                // callback receives intParam.
                sheetState.hide()
                delay(20L)
                onEditPatternItem(intParam)
            }
            1 -> {
                val scope = firstArg as DayResetState
                val activity = secondArg as PremiumActions
                // The refresh runs on CoroutineDispatchers.io, and run resumes only after it
                // completes.
                withContext(CoroutineDispatchers.io) {
                    CoroutineTaskRunner(intParam, scope, activity).refreshHomeWater()
                }
            }
            2 -> {
                val widget = (firstArg as GlanceWidgetReceiver).glanceAppWidget
                val context = secondArg as Context
                AppWidgetRepository.update(widget, context, intParam)
            }
            3 -> {
                val vm = secondArg as GoogleSyncViewModel
                val coroutineScope = firstArg as CoroutineScope
                // Seeding with the current state means only changes after start are mirrored; a
                // missing sync manager counts as not syncing.
                var lastSyncInProgress = vm.appData.firebaseSyncManager?.syncInProgress ?: false
                // Polls the sync manager and mirrors changes of its state into the view model
                while (coroutineScope.isActive) {
                    delay(500L)
                    val syncInProgress = vm.appData.firebaseSyncManager?.syncInProgress ?: false
                    if (syncInProgress != lastSyncInProgress) {
                        // While vm.syncStarted is true, a change is only recorded in
                        // lastSyncInProgress, not pushed into the view model.
                        if (!vm.syncStarted) {
                            vm.syncing.value = syncInProgress
                            // A sync counts as requested only when sync is enabled and the manager
                            // has gone idle.
                            vm.syncRequested.value = vm.isSyncEnabled() && !syncInProgress
                            if (!syncInProgress) {
                                vm.hasError.value =
                                    WMApplication.instatnce.preferences.getBoolean("is_google_sync_error", false)
                            }
                        }
                        lastSyncInProgress = syncInProgress
                    }
                }
            }
            4 -> {
                val revealSignal = firstArg as MutableState<Int>
                // A signal of 0 skips the reveal; otherwise the wait scales with intParam, so
                // intParam 4 waits 120 ms.
                if (revealSignal.value == 0) return
                delay(30L * intParam)
                (secondArg as MutableState<Boolean>).value = true
            }
            else -> {
                val showCelebration = secondArg as MutableState<Boolean>
                val stepState = firstArg as MutableIntState
                var step = stepState.intValue
                // Counts from the current step up to 3, so a start of 0 waits 100, 200 and 200 ms
                // (500 ms in all), and a start of 3 or more does not wait.
                while (step < 3) {
                    delay(if (step == 0) 100L else 200L)
                    step++
                    stepState.intValue = step
                }
                // If the celebration is already showing, nothing changes; otherwise it is set
                // after another 200 ms.
                if (showCelebration.value) return
                delay(200L)
                showCelebration.value = true
            }
        }
    }
}
