/*
 * Starts one sync run for a consumer. It marks the task started and decides from the stored token
 * whether to read only changes or every record, then stores the chosen work in suspender. A token
 * that is present but stale, for a consumer that rereads, is cleared first, so the run falls
 * through to a full read.
 */
package unnamed

/**
 * The Health Connect sync body of HealthConnectCoroutine, whose types (SyncTask, FullSync,
 * ObjectPool3) are not in the tree under these names and which nothing in the build calls. It is
 * kept here, as recovered, until its real classes are found; the build leaves this file out
 * (build-excluded.txt, "not compiling yet").
 */
suspend fun SyncTask.runSync() {
    started = true
    val backend = ProviderConstants.KIND_ZERO
    val consumer = consumer
    val recordClient = recordClient
    val app = app
    val callback = syncCallback
    // An empty stored string counts as no token, so that consumer always takes the full-read
    // branch.
    val hasToken = TokenStore.loadStoredToken(consumer).isNotEmpty()
    // A token is treated as stale only when one exists and this consumer opts into rereading.
    val staleToken = hasToken && consumer.rereadsOnStaleToken && ObjectPool3.isTokenStale(consumer)
    if (staleToken) {
        // Clear the stale token so that the records are read in full.
        consumer.toString()
        // Clearing the saved token makes the next run do a full read.
        AppPreferences.putStringWithDate(consumer.tokenKey, null)
    }
    // Only a present, non-stale token allows reading changes since the last sync; otherwise every
    // record is read.
    suspender = if (hasToken && !staleToken) {
        backend.syncChanges(consumer, recordClient, app, callback)
    } else {
        // The record-type query and the read of every record reach FullSync.run as lambdas, so
        // neither runs at this point.
        FullSync.run(
            { recordClient.queryRecordType(consumer) },
            { FullSync.readAll(consumer, callback, app, recordClient) },
            { consumer.toString() },
        )
    }
}
