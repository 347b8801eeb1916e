/*
 * Seeds a result holder from retryWorker and runs hmac's pending tasks against a DataInitializer
 * sharing lock, flag and holder. It then marks loading done and returns the value with its hash
 * and tracker count.
 */
package unnamed

internal class ValueLoadContinuation<T>(
    private val retryWorker: RetryWorker<T>,
    private val hmac: HmacParametersBuilder,
) {
    suspend fun load(): HashedValueHolder<T> {
        val mutex = CupFunctions.createLock()
        val loadedState = BooleanHolder2()
        val syncResultHolder = SyncResultHolder<T>()
        syncResultHolder.value = RetryWorker.readHolder(retryWorker, true).value
        val loader = DataInitializer(mutex, loadedState, syncResultHolder, retryWorker)
        // Run every pending task once, then drop them
        hmac.pendingTasks?.forEach {
            it(loader)
        }
        hmac.pendingTasks = null
        mutex.lock()
        try {
            // The flag is set while holding the lock the loader also received.
            loadedState.value = true
        } finally {
            mutex.unlock(null)
        }
        val value = syncResultHolder.value
        // A null value gets hash 0, and the count is narrowed from Number with toInt.
        return HashedValueHolder(value, value?.hashCode() ?: 0, (RetryWorker.tracker(retryWorker).currentCount() as Number).toInt())
    }
}
