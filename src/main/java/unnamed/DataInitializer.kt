/*
 * Applies one-off updates to a value before initialization completes, serialised by the mutex.
 * Each call fails once dataStore reports initialized. Otherwise it transforms the current value,
 * persists any changed result through the updater, and then stores and returns it.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class DataInitializer(
    val mutex: Mutex,
    val dataStore: BooleanHolder2,
    val dataHolder: SyncResultHolder,
    val updater: RetryWorker,
) {
    suspend fun updateData(transform: suspend (Any?) -> Any?): Any? =
        mutex.withLock {
            if (dataStore.initialized) {
                throw IllegalStateException(
                    "InitializerApi.updateData should not be called after initialization is complete.",
                )
            }

            val transformed = transform(dataHolder.value)
            // Only write when the transform produced a different value
            if (transformed != dataHolder.value) {
                // Write happens first, so if retryWrite throws, dataHolder keeps its old value.
                updater.retryWrite(transformed, false)
                dataHolder.value = transformed
            }
            // Returns the current value whether or not the transform changed it.
            dataHolder.value
        }
}
