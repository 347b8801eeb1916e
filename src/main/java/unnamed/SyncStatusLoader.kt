/*
 * Builds four display rows of water-log sync status: the total count, the synced count, the
 * unsynced count, and whether Firebase sync is running. The three counts run in parallel on the IO
 * dispatcher inside one coroutineScope, so load returns only after all of them finish. Any failure
 * cancels the other counts and propagates to the caller.
 */
package unnamed

import com.ralvotia.waterminder.common.util.WMApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class SyncStatusLoader(private val application: WMApplication) {
    suspend fun load(): List<SyncStatusRecord> {
        return coroutineScope {
            // A missing sync manager reads as "No".
            val googleSyncStatus =
                if (application.firebaseSyncManager?.syncInProgress == true) "Yes" else "No"
            // The three record counts are computed concurrently
            val totalRecords =
                async(Dispatchers.IO) { countWater(null) }
            val totalSyncRecords =
                async(Dispatchers.IO) { countWater("1") }
            val totalNotSyncRecords =
                async(Dispatchers.IO) { countWater("0") }
            // The rows keep this fixed order regardless of which count finishes first.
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

    /** Water log rows, all of them or only those whose cloud-sync flag equals [synced]. */
    private fun countWater(synced: String?): String {
        val db = application.dataBaseManager
        // With synced null the query has no placeholder and passes null arguments; "1" or "0" is
        // bound to the single placeholder. The count comes back as a string, or "0" when the
        // cursor has no row.
        val where = if (synced == null) "" else " WHERE " + db.getKEY_ISCLOUDKITSYNC() + " = ?"
        db.readableDatabase.rawQuery("SELECT COUNT(*) FROM " + db.getTABLE_WATER() + where, synced?.let { arrayOf(it) }).use { cursor ->
            return if (cursor.moveToFirst()) cursor.getInt(0).toString() else "0"
        }
    }
}
