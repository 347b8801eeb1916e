/*
 * Mirrors a water entry's logged nutrients into Health Connect as a NutritionRecord and writes the
 * resulting record id back into the entry's nutrients JSON in the local database. syncNutrition
 * updates when the payload already carries a record id, inserts otherwise, and deletes when
 * nothing positive is logged; pushNutrition only inserts, and deleteNutrition only removes. Each
 * path parses water.nutrients first and passes that same original string to saveNutrientsPayload,
 * which writes only if the row still holds it. Health Connect exceptions are swallowed, and a null
 * client skips every remote call.
 */
package unnamed

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.NutritionRecord
import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.LoggedNutrientsPayload
import java.util.Date

class HealthConnectNutritionSync(val hcClient: HealthConnectClient?, val appData: WMApplication) {

    suspend fun syncNutrition(water: Water) {
        val payload = LoggedNutrientsPayload.fromJsonString(water.nutrients)
        // An unparsable payload (null) and one with no positive amount are handled alike: the
        // record is deleted both by its stored id and by the entry's client record id.
        if (payload == null || !payload.hasAnyPositiveAmount()) {
            deleteHealthConnectRecords(payload?.healthConnectId, water.getuniqueid())
            return
        }

        // A null date range ends the call before any Health Connect or database write.
        val dateTimeRange = DateRangeUtils.getDateRange(water.date, true) ?: return
        val (startTime, endTime) = dateTimeRange

        try {
            val existingId = payload.healthConnectId

            // An empty id counts as missing, so such an entry takes the insert path.
            if (!existingId.isNullOrEmpty()) {
                // The remote update runs only with a client, but the payload below is saved either
                // way, which also re-stamps the row's sync columns.
                if (hcClient != null) {
                    hcClient.updateRecords(
                        listOf(
                            MediaUtils.buildNutritionRecord(
                                /* water = */ water,
                                /* payload = */ payload,
                                /* isUpdate = */ true,
                                /* startTime = */ startTime,
                                /* endTime = */ endTime
                            )
                        )
                    )
                }
                // The record keeps its existing Health Connect id
                saveNutrientsPayload(
                    water.getuniqueid(),
                    water.nutrients,
                    payload.withHealthConnectRecord(existingId)
                )
            } else {
                if (hcClient != null) {
                    val response = hcClient.insertRecords(
                        listOf(
                            MediaUtils.buildNutritionRecord(
                                /* water = */ water,
                                /* payload = */ payload,
                                /* isUpdate = */ false,
                                /* startTime = */ startTime,
                                /* endTime = */ endTime
                            )
                        )
                    )
                    // One record is inserted, so only the first returned id is kept; with no id
                    // the database row is left unchanged.
                    val recordId = response.recordIdsList.firstOrNull()
                    if (recordId != null) {
                        saveNutrientsPayload(
                            water.getuniqueid(),
                            water.nutrients,
                            payload.withHealthConnectRecord(recordId)
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Health Connect failures are ignored
        }
    }

    /**
     * Unlike syncNutrition, a missing or all-zero payload is a no-op rather than a deletion, any
     * id already in the payload is ignored so a new record is inserted, and getDateRange receives
     * false instead of true.
     */
    suspend fun pushNutrition(water: Water) {
        val payload = LoggedNutrientsPayload.fromJsonString(water.nutrients) ?: return
        if (!payload.hasAnyPositiveAmount()) return

        val dateTimeRange = DateRangeUtils.getDateRange(water.date, false) ?: return
        val (startTime, endTime) = dateTimeRange

        try {
            if (hcClient != null) {
                val response = hcClient.insertRecords(
                    listOf(
                        MediaUtils.buildNutritionRecord(
                            /* water = */ water,
                            /* payload = */ payload,
                            /* isUpdate = */ false,
                            /* startTime = */ startTime,
                            /* endTime = */ endTime
                        )
                    )
                )
                val recordId = response.recordIdsList.firstOrNull()
                if (recordId != null) {
                    saveNutrientsPayload(
                        water.getuniqueid(),
                        water.nutrients,
                        payload.withHealthConnectRecord(recordId)
                    )
                }
            }
        } catch (e: Exception) {
            // Health Connect failures are ignored
        }
    }

    suspend fun deleteNutrition(water: Water) {
        val payload = LoggedNutrientsPayload.fromJsonString(water.nutrients)
        deleteHealthConnectRecords(payload?.healthConnectId, water.getuniqueid())
    }

    suspend fun deleteHealthConnectRecords(healthConnectId: String?, fallbackClientId: String?) {
        // An empty id becomes null so the request carries only the client id match; for example,
        // unique id "abc" targets client record id "abc_nutrition".
        val recordId = healthConnectId?.ifEmpty { null }
        try {
            if (hcClient != null) {
                hcClient.deleteRecords(
                    recordType = NutritionRecord::class,
                    recordIdsList = if (recordId != null) listOf(recordId) else emptyList(),
                    clientRecordIdsList = listOf("${fallbackClientId ?: ""}_nutrition")
                )
            }
        } catch (e: Exception) {
            // Health Connect failures are ignored
        }
    }

    fun saveNutrientsPayload(
        uniqueId: String?,
        expectedPayload: String?,
        payload: LoggedNutrientsPayload
    ) {
        // A null JSON result, database manager or writable database skips the save without error.
        val jsonString = payload.toJsonString() ?: return
        val dbManager = appData.dbManager ?: return
        val database: SQLiteDatabase = dbManager.writableDatabase ?: return

        val cv = ContentValues().apply {
            put(dbManager.getKEY_NUTRIENTS(), jsonString)
            // Alongside the new JSON, the CloudKit sync column is set to 0, the update column to
            // 1, and the update date to the current time as formatted by WaterUtils.
            put(dbManager.getKEY_ISCLOUDKITSYNC(), 0)
            put(dbManager.getKEY_ISCLOUDKITUPDATE(), 1)
            put(dbManager.getKEY_UPDATEDATE(), WaterUtils.formatDateTime(Date()))
        }

        val where =
            dbManager.getKEY_UNIQUEID() + " = ? AND " + dbManager.getKEY_NUTRIENTS() + " = ?"
        // Null arguments become empty strings, so a null expected payload matches only a row whose
        // stored nutrients are the empty string.
        val whereArgs = arrayOf(uniqueId ?: "", expectedPayload ?: "")

        // No row is updated when the stored payload changed in the meantime; the write is then deferred
        database.update(dbManager.getTABLE_WATER(), cv, where, whereArgs)
    }
}
