/*
 * Sends water log entries to a client typed uj4 and records in the local water table which rows
 * have been handled. markHealthConnectSynced finds the row by unique id and stores the record id
 * and data origin. It also sets the cloud sync flag to 0, the cloud update flag to 1 and a fresh
 * update time. syncWaterEntry calls the client's f and then marks the row, while writeWaterEntry
 * calls a only for rows that already carry a record id.
 */
package unnamed

import android.content.ContentValues

import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils

import java.util.Date

class WaterHealthConnectSync(val hcClient: uj4?, val appData: WMApplication) {
    companion object {
        /**
         * This returns silently when the database manager or a writable database is unavailable.
         * If no row has that unique id, the update changes nothing.
         */
        @JvmStatic
        fun markHealthConnectSynced(recordId: String, uniqueId: String, dataOrigin: String) {
            val dbManager = WMApplication.getInstatnce().getDbManager() ?: return
            val db = dbManager.writableDatabase ?: return

            val values = ContentValues().apply {
                put(dbManager.KEY_IS_HEALTH_CONNECT_SYNC, 1)
                put(dbManager.KEY_HEALTH_CONNECT_UUID, recordId)
                put(dbManager.KEY_HEALTH_CONNECT_DATA_ORIGIN, dataOrigin)
                put(dbManager.KEY_ISCLOUDKITSYNC, 0)
                put(dbManager.KEY_ISCLOUDKITUPDATE, 1)
                put(dbManager.KEY_UPDATEDATE, WaterUtils.formatDateTime(Date()))
            }

            db.update(
                dbManager.TABLE_WATER,
                values,
                dbManager.KEY_UNIQUEID + " = ?",
                arrayOf(uniqueId)
            )
        }
    }
    suspend fun syncWaterEntry(water: Water) {
        // Negative amounts are only flagged locally with the record id they already have
        if (water.amount < 0) {
            // The origin here is always this app's package name, even if the row had a stored
            // origin.
            markHealthConnectSynced(water.healthConnectUUID, water.uniqueid!!, WaterUtils.packageName)
            return
        }
        // Without a day range the method returns before touching the client or the row.
        val range = Debug2.dayRange(water.date, false) ?: return
        var recordId = ""
        // Without a client, or if this call throws, the row is left unflagged. If the client
        // returns no id, the row is still marked synced with an empty record id.
        if (hcClient == null) return
        // Only one record is sent, so only the first returned id is kept.
        try { hcClient?.f(listOf(MediaUtils.buildHydrationRecord(water, false, range.first, range.second, appData)))?.recordIdsList?.firstOrNull()?.let { recordId = it } } catch (e: Exception) { e.message; return }
        // A failure while marking is swallowed, so the caller cannot tell that the row stayed
        // unflagged.
        try { markHealthConnectSynced(recordId, water.uniqueid!!, WaterUtils.packageName) } catch (e: Exception) { e.message }
    }

    suspend fun writeWaterEntry(water: Water) {
        if (water.amount < 0) {
            // Unlike syncWaterEntry, this keeps the row's stored origin and uses the package name
            // only when that origin is empty.
            markHealthConnectSynced(water.healthConnectUUID, water.uniqueid!!, water.healthConnectDataOrigin.ifEmpty { WaterUtils.packageName })
            return
        }
        // Only rows that already have a record id are sent, with the flag set to true. The local
        // row is not re-marked after this call.
        if (water.healthConnectUUID.isNotEmpty()) {
            val range = Debug2.dayRange(water.date, true) ?: return
            hcClient?.a(listOf(MediaUtils.buildHydrationRecord(water, true, range.first, range.second, appData)))
        }
    }
}
