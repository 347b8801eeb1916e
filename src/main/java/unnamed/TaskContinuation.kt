/*
 * Runs a FirestoreSyncer sync, failing its completion on error once, or queries a page and awaits
 * completion.
 */
package unnamed

import java.util.Objects

suspend fun FirestoreSyncer.runSyncTask() {
    try {
        runSync()
    } catch (e: Exception) {
        if (!completion.isCompleted) {
            completion.completeExceptionally(e)
        }
    }
}

suspend fun FirestoreSyncer.awaitQueryTask() {
    Objects.toString(syncType)
    queryPage()
    completion.await()
}
