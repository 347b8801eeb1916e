package unnamed

import com.ralvotia.waterminder.common.util.WMApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class SyncStatusLoader(private val application: WMApplication) {
    suspend fun load(): List<SyncStatusRecord> {
        return coroutineScope {
            // "Yes" only when the manager exists and reports a sync in progress; a null manager
            // gives "No".
            val googleSyncStatus =
                if (application.firebaseSyncManager?.syncInProgress == true) "Yes" else "No"
            // The three record counts are computed concurrently
            val totalRecords =
                async(block = SyncRecordCountTask(2, 4, null) as suspend CoroutineScope.() -> String)
            val totalSyncRecords =
                async(block = SyncRecordCountTask(2, 5, null) as suspend CoroutineScope.() -> String)
            val totalNotSyncRecords =
                async(block = SyncRecordCountTask(2, 3, null) as suspend CoroutineScope.() -> String)
            // Counts are awaited in list order, so the result order is fixed however the tasks
            // finish. Within coroutineScope, one failing count cancels the others and load throws.
            listOf(
                SyncStatusRecord(
                    type = SyncRecordType.TotalRecords,
                    value = totalRecords.await(),
                ),
                SyncStatusRecord(
                    type = SyncRecordType.TotalSyncRecords,
                    value = totalSyncRecords.await(),
                ),
                SyncStatusRecord(
                    type = SyncRecordType.TotalNotSyncRecords,
                    value = totalNotSyncRecords.await(),
                ),
                SyncStatusRecord(
                    type = SyncRecordType.GoogleSyncStatus,
                    value = googleSyncStatus,
                ),
            )
        }
    }
}
