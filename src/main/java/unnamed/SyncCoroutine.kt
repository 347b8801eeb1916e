package unnamed

import com.google.firebase.firestore.DocumentReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

suspend fun FirestoreSyncManager.syncUserDocument(
    dataSyncType: DataSyncType,
    waterDocRef: DocumentReference,
    context: CoroutineScope,
    driverParam: CoroutineDispatcher,
    syncCompleteCallback: (Boolean) -> Unit,
    setSyncStatus: (SyncResult) -> Unit
) {
    syncInProgress = true  // ← Set flag
    // Starts as FAILED so any throw that skips the success line still reports failure in finally.
    val syncResultHolder = SyncResult(SyncStatus.FAILED, false)
    try {
        delay(200)
        // The requested type is synced last
        val orderedSyncTypes = DataSyncType.entries.filter { it != dataSyncType } + dataSyncType

        // 180000 ms is three minutes; on expiry withTimeout throws TimeoutCancellationException,
        // which is handled as a failure below.
        withTimeout(180000) {
            // The types are synced one after another; each has its own syncer and the next starts
            // only once the previous one completed.
            for (type in orderedSyncTypes) {
                val syncer = FirestoreSyncer(driverParam, type, db, waterDocRef, context)
                withContext(driverParam) { syncer.awaitQueryTask() }
            }
        }
        syncResultHolder.status = SyncStatus.SUCCESS
        // what the sync screen shows after "Last sync"
        AppPreferences.instance.setlastGoogleSyncDate(java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.SHORT).format(java.util.Date()))

    } catch (e: Exception) {
        syncInProgress = false  // ← Clear on error
        // TimeoutCancellationException is a CancellationException too, so it is excluded here to
        // have timeouts reported and marked FAILED rather than CANCELLED.
        if(e is CancellationException && e !is TimeoutCancellationException){

        }else {
            FireStoreErrorReporter.setFireStoreException(e)
        }
        syncResultHolder.status = if (e is CancellationException && e !is TimeoutCancellationException) SyncStatus.CANCELLED else SyncStatus.FAILED

    }finally {
        withContext(NonCancellable + Dispatchers.Main) {
            updateSyncState(syncResultHolder, syncCompleteCallback, setSyncStatus)
        }
        context.cancel()
    }
}

/**
 * Ends a sync: clears the in-progress flag, records whether the cloud brought changes, and
 * reports through both callbacks.
 */
private fun FirestoreSyncManager.updateSyncState(
    result: SyncResult,
    syncCompleteCallback: (Boolean) -> Unit,
    setSyncStatus: (SyncResult) -> Unit
) {
    syncInProgress = false
    result.hasChanges = isChanges
    syncCompleteCallback(result.status == SyncStatus.SUCCESS)
    setSyncStatus(result)
}

/**
 * Starts syncUserDocument in scope (for FirestoreSyncManager, which is Java).
 */
fun FirestoreSyncManager.launchUserDocumentSync(
    scope: CoroutineScope,
    dataSyncType: DataSyncType,
    userDocRef: DocumentReference,
    dispatcher: CoroutineDispatcher,
    onDone: (Boolean) -> Unit,
    onResult: (SyncResult) -> Unit
): Job = scope.launch {
    syncUserDocument(dataSyncType, userDocRef, scope, dispatcher, onDone, onResult)
}

/**
 * The pending Firebase migration: the first full sync into the user document. The flag is cleared
 * only when that sync succeeds, so a failed migration runs again next time.
 */
fun FirestoreSyncManager.launchMigration(
    userDocRef: DocumentReference?,
    dataSyncType: DataSyncType,
    onDone: (Boolean) -> Unit,
    onResult: (SyncResult) -> Unit
): Job {
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    return scope.launch {
        if (userDocRef == null || syncInProgress) {
            withContext(Dispatchers.Main) {
                onDone(false)
                onResult(SyncResult(if (userDocRef == null) SyncStatus.FAILED else SyncStatus.SKIPPED, false))
            }
            return@launch
        }
        this@launchMigration.scope = scope
        syncUserDocument(dataSyncType, userDocRef, scope, Dispatchers.IO, onDone) { result ->
            if (result.status == SyncStatus.SUCCESS) {
                AppPreferences.instance.setShouldRunFirebaseMigrationProcess(false)
            }
            onResult(result)
        }
    }
}

