/*
 * Logs a failed check for unfinished work, waits for a delay that grows with n, then returns true.
 */
package unnamed

import kotlinx.coroutines.delay

class UnfinishedWorkChecker {
    suspend operator fun invoke(cause: FlowCollector3, detail: Throwable, n: Long): Boolean {
        LogFactory.get().error(UnfinishedWork.TAG, "Cannot check for unfinished work", detail)
        // An n of 3 waits 90 seconds, capped at UnfinishedWork.MAX_DELAY_MS.
        var waitTimeMs = minOf(n * WAIT_PER_ATTEMPT_MS, UnfinishedWork.MAX_DELAY_MS)
        delay(waitTimeMs);
        return true;
    }

    companion object {
        private const val WAIT_PER_ATTEMPT_MS = 30 * 1_000L
    }
}
