/*
 * Groups small suspend helpers. Some only compute or wait: positivity and range checks and a 100
 * ms delay. Others hand off to IoWork on the IO dispatcher, a scheduled resume, a snapshot waiter
 * or CacheUtils.migrate.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

object TimeoutSpec {
    suspend fun runOnIo() {
        withContext(Dispatchers.IO, IoWork(2, 0, null))
    }

    suspend fun isPositive(value: Int) = value > 0

    suspend fun waitHundredMillis() = delay(100L)

    /**
     * Int.MAX_VALUE itself is excluded, along with zero and negatives.
     */
    suspend fun isInRange(value: Int) = 1 <= value && value < Int.MAX_VALUE

    suspend fun awaitCallback() {
        suspendCancellableCoroutine<Any> { cont ->
            DispatcherSchedule.schedule(ResumeIfActive(cont, 0))
        }
    }

    suspend fun awaitSnapshot() {
        SnapshotSettleWaiter.await()
    }

    suspend fun migrate() {
        CacheUtils.migrate()
    }
}
