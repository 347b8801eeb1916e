/*
 * Pushes locally logged drink nutrients to Health Connect. syncLocalUpdates reads pending rows
 * through getAllLocalUpdates, whose filter comes from buildWhereClause. It marks rows with no
 * positive amount as synced, builds nutrition records for the rest and inserts them in chunks
 * through retryOnQuota. Each outcome is written back by updateNutrients, which only touches a row
 * whose nutrients JSON still equals the text read earlier. countLocalUpdates counts rows under the
 * same filter, without the per-run limit.
 */
package unnamed

import android.content.ContentValues
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.Record
import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.LoggedNutrientsPayload
import kotlinx.coroutines.delay
import java.util.Date

object HealthConnectSyncer : HealthConnectSync {

    /**
     * Syncs all unsynced local nutrient entries to Health Connect.
     */
    suspend fun syncLocalUpdates(client: HealthConnectClient) {
        val allPending = getAllLocalUpdates()
        if (allPending.isEmpty()) return

        // Step 1: Split records into entries without positive amounts vs needs upload
        val skipUpdates = mutableListOf<Water>()
        val pendingUploads = mutableListOf<PendingUpload>()

        allPending.forEach { record ->
            val payload = LoggedNutrientsPayload.fromJsonString(record.nutrients)
            // A payload that fails to parse counts as nothing to upload and goes to the skip list;
            // step 2 parses it again and updates the row only if that parse yields a payload.
            val shouldUpload = payload != null && payload.hasAnyPositiveAmount()
            val upload = if (!shouldUpload) {
                skipUpdates.add(record)
                null
            } else {
                val recordDate = record.date
                val dateRange = DateRangeUtils.getDateRange(recordDate, false)
                // With no date range the record is neither uploaded nor marked, so the filter
                // keeps selecting it on later runs.
                if (dateRange != null) {
                    val hcRecord = MediaUtils.buildNutritionRecord(
                        /* water = */ record,
                        /* payload = */ payload,
                        /* isUpdate = */ false,
                        /* startTime = */ dateRange.first,
                        /* endTime = */ dateRange.second,
                    )
                    // The original JSON text is kept so the write-back can require the row's
                    // nutrients to be unchanged since this read.
                    PendingUpload(
                        /* uniqueId = */ record.getuniqueid(),
                        /* originalJson = */ record.nutrients,
                        /* payload = */ payload,
                        /* record = */ hcRecord,
                    )
                } else {
                    null
                }
            }
            if (upload != null) {
                pendingUploads.add(upload)
            }
        }

        // Step 2: Mark entries without positive amounts as synced
        skipUpdates.forEach { entity ->
            LoggedNutrientsPayload.fromJsonString(entity.nutrients)?.let { payload ->
                updateNutrients(
                    unique = entity.getuniqueid(),
                    currentNutrients = entity.nutrients,
                    payload = payload.copy(healthConnectSynced = true),
                )
            }
        }

        // Step 3: Upload in batches and update immediately with returned IDs
        var counter = 0
        // Chunks hold at most 100 records, so 250 uploads give windows of 100, 100 and 50.
        pendingUploads.windowed(size = 100, step = 100, partialWindows = true).forEach { chunk ->
            val chunkResponse = retryOnQuota(client, ArrayList<Record>(chunk.size).apply {
                chunk.forEach { pending -> add(pending.record) }
            })
            // A null result means the quota retries ran out; later chunks are left for another
            // run, while rows written for earlier chunks stay written.
            if (chunkResponse == null) {
                return
            }
            // Update each record immediately with its returned record ID
            chunk.forEachIndexed { idx, pending ->
                val returnedId = chunkResponse.getOrNull(idx)
                // Returned IDs are matched to the chunk by position, so an empty list from a
                // non-quota failure leaves every row in the chunk untouched.
                if (returnedId != null) {
                    updateNutrients(
                        unique = pending.uniqueId,
                        currentNutrients = pending.originalJson,
                        payload = pending.payload.withHealthConnectRecord(returnedId),
                    )
                    counter++
                }
            }
        }
    }

    /**
     * The result is 0 when the cursor has no row and is never null here.
     */
    fun countLocalUpdates(): Int? {
        val database = WMApplication.getInstatnce().dataBaseManager
        val db = database.getWritableDatabase()
        val whereClause = buildWhereClause(database)
        db.rawQuery("SELECT COUNT(*) FROM ${database.getTABLE_WATER()} $whereClause", null).use { cursor ->
            return if (cursor.moveToFirst()) cursor.getInt(0) else 0
        }
    }

    override suspend fun syncWater(
        application: WMApplication,
        dataToMigrate: List<Any>,
        allRecords: List<String>,
        client: HealthConnectClient,
    ) {
    }

    /**
     * Fetches non-archived drink entries whose nutrients are not yet marked as
     * synced to Health Connect, oldest first, up to the nutrition sync limit.
     */
    private fun getAllLocalUpdates(): List<Water> {
        val database = WMApplication.getInstatnce().dataBaseManager
        val query = buildString {
            append("SELECT * FROM ")
            append("${database.getTABLE_WATER()} ")
            append(buildWhereClause(database))
            // Ordering by oldest date, then by id, gives each run a stable slice of the pending
            // rows.
            append("ORDER BY ${database.getKEY_DATE()} ASC, ${database.getKEY_ID()} ASC ")
            append("LIMIT ${ConsumerState.NUTRITION.syncLimit}")
        }
        return CursorListHelper.queryWaterList(query, null)
    }

    fun buildWhereClause(database: DataBaseManager): String {
        // Every clause ends with a space because getAllLocalUpdates appends ORDER BY directly
        // after it. The last clause matches the literal text "healthConnectSynced":false inside
        // the nutrients JSON.
        return "WHERE ${database.getKEY_DRINK_RECORD_TYPE()} = 0 " +
            "AND ${database.getKEY_ISARCHIVED()} = 0 " +
            "AND ${database.getKEY_NUTRIENTS()} LIKE '%\"healthConnectSynced\":false%' "
    }

    fun updateNutrients(unique: String?, currentNutrients: String?, payload: LoggedNutrientsPayload) {
        // The method returns silently if the payload can't be serialized or the database manager
        // or database is unavailable.
        val payloadJson = payload.toJsonString() ?: return
        val dbManager = WMApplication.getInstatnce().dbManager ?: return
        val db = dbManager.writableDatabase ?: return
        val values = ContentValues().apply {
            put(dbManager.getKEY_NUTRIENTS(), payloadJson)
            // Sets the cloud-sync flag to 0 and the cloud-update flag to 1, and stamps a fresh
            // update date.
            put(dbManager.getKEY_ISCLOUDKITSYNC(), 0)
            put(dbManager.getKEY_ISCLOUDKITUPDATE(), 1)
            put(dbManager.getKEY_UPDATEDATE(), WaterUtils.formatDateTime(Date()))
        }
        // The condition also matches the old nutrients text, so if the row changed after it was
        // read, nothing is updated; a null id or text is bound as an empty string.
        db.update(
            dbManager.getTABLE_WATER(),
            values,
            dbManager.getKEY_UNIQUEID() +
                " = ? AND " +
                dbManager.getKEY_NUTRIENTS() +
                " = ?",
            arrayOf(unique ?: "", currentNutrients ?: ""),
        )
    }

    suspend fun retryOnQuota(
        client: HealthConnectClient,
        records: ArrayList<Record>,
    ): List<String>? {
        var retries = 0
        while (true) {
            try {
                // Health Connect returns the inserted IDs in the same order as the input records.
                return client.insertRecords(records).recordIdsList
            } catch (e: Exception) {
                val isQuota = e.message?.contains("quota", ignoreCase = true) == true
                // Only failures whose message mentions quota are retried, waiting 1.5 s, 3 s and
                // then 4.5 s, for four attempts in all, before returning null. Any other failure
                // returns an empty list at once.
                if (!isQuota || retries >= 3) {
                    if (isQuota) {
                        return null
                    }
                    return emptyList()
                }
                retries++
                delay(retries * 1_500L)
            }
        }
    }
}
