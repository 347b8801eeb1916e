/*
 * Runs one of three suspend tasks on a RetryWorker, chosen by variant. Variant 0 signals the
 * collector's start. Variant 1 waits for the init task and then collects buffered update
 * notifications into an UpdateCollector. Any other value returns the cached state, or initializes
 * the worker and loads it.
 */
package unnamed

class UpdateSyncCollector(
    private val variant: Int,
    private val syncManager: RetryWorker,
) {
    suspend fun run(): Any? {
        when (variant) {
            0 -> {
                syncManager.onCollectorStart()
                return Unit
            }

            1 -> {
                // Waits for initialization before listening to update notifications.
                syncManager.initTask.completion.await()
                FlowUtils.buffered(syncManager.coordinator().updateNotifications, -1).collect(UpdateCollector(syncManager, 0))
                return Unit
            }

            else -> {
                val source = syncManager.cache
                // A final state is returned without reading again.
                if (source.currentState is ResponseSource) {
                    return source.currentState
                }
                try {
                    syncManager.initialize()
                } catch (e: Throwable) {
                    // An error from initialize is returned as a ReadFailure with -1 instead of
                    // being thrown, so loadState is skipped.
                    return ReadFailure(e, -1)
                }
                return syncManager.loadState(false)
            }
        }
    }
}
