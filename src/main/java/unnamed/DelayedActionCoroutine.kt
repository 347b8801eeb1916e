/*
 * Runs one deferred action on target, chosen by caseIndex, sometimes after a fixed delay. Only
 * case 1 returns its own result; every other branch returns Unit.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DelayedActionCoroutine(
    private val caseIndex: Int,
    private val target: Any?,
) {
    /**
     * An index outside 0 to 4 takes the else branch, which waits eight seconds before invoking the
     * target.
     */
    suspend fun run(): Any? {
        when (caseIndex) {
            0 -> {
                delay(500)
                (target as RingProgressViewModel).showRingProgress.value = true
            }
            1 -> return (target as TimeRemaining).await()
            2 -> {
                val model = target as WerActivity
                delay(100)
                // The update is launched in lifecycleScope, not awaited, so run returns without
                // waiting for it.
                model.lifecycleScope.launch { model.update() }
            }
            3 -> (target as AppLogTagViewModel).refresh()
            4 -> {
                val guard = target as GuardedTask
                // The running flag is cleared whether the task completes or fails
                try {
                    guard.runTask()
                } finally {
                    guard.loading.set(false)
                }
            }
            else -> {
                kotlinx.coroutines.delay(8000)
                (target as onCapturedVolumeStopped).invoke()
            }
        }
        return Unit
    }
}
