/*
 * Syncs each item in list order. For every entry it builds a FirestoreSyncer from the sync
 * manager's db as read at that moment, the device document and both callbacks. It then invokes the
 * syncer inside AppUtils2.withContextUndispatched with onSyncProgress. An empty list does nothing.
 */
package unnamed

import com.google.firebase.firestore.DocumentReference

suspend fun uploadWaterLogsLoop(
    result: ArrayList<DataSyncType>,
    ref: DocumentReference,
    syncManager: FirestoreSyncManager,
    onSyncProgress: CoroutineExecutor,
    onSyncComplete: CoroutineScopeImpl
) {
    // Items are synced one after another, each on the given context.
    for (item in result) {
        val db = syncManager.db
        val syncer = FirestoreSyncer(
            onSyncProgress = onSyncProgress,
            data = item,
            db = db,
            deviceRef = ref,
            onSyncComplete = onSyncComplete
        )
        AppUtils2.withContextUndispatched(onSyncProgress) {
            syncer()
        }
    }
}
