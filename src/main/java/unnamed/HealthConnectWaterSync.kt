/*
 * Moves water log rows between the local SQLite water table and Health Connect in both directions.
 * syncWithHealthConnect reads a capped batch of unsynced rows chosen by buildUnsyncedWhereClause.
 * It marks negative-amount rows as synced without sending them, inserts the rest as
 * HydrationRecord batches of 100, and writes the returned Health Connect ids back onto each row.
 * syncWater goes the other way: it matches incoming HydrationRecords to rows by their stored
 * Health Connect id, rewrites the changed matches and inserts unmatched records as new rows. It
 * also archives rows whose ids are reported stale, then removes their linked nutrient and caffeine
 * data.
 */
package unnamed

import android.content.ContentValues
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.HydrationRecord
import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.LoggedNutrientsPayload
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.UUID
import kotlin.math.abs
import kotlinx.coroutines.delay

object HealthConnectWaterSync : HealthConnectSync {

    /**
     * Uses the same WHERE clause as getAllLocalUpdates but has no LIMIT, so the count can be
     * larger than what one sync pass handles; it returns 0 when the cursor yields no row.
     */
    fun countUnsyncedWater(): Int {
        val db = WMApplication.getInstatnce().dataBaseManager
        val sql = buildString {
            append("SELECT COUNT(*) FROM ${db.getTABLE_WATER()} ")
            append(buildUnsyncedWhereClause(db))
        }
        val cursor = db.writableDatabase.rawQuery(sql, null)
        val count = cursor.use { if (it.moveToFirst()) it.getInt(0) else 0 }
        return count
    }

    /**
     * Flags are written before any Health Connect call, so negative-amount rows are settled even
     * if the later insert step fails or throws.
     */
    suspend fun syncWithHealthConnect(healthClient: HealthConnectClient) {
        val allWater = getAllLocalUpdates()
        
        val app = WMApplication.getInstatnce()
        // An empty batch returns before any database write or Health Connect call.
        if (allWater.isEmpty()) return

        // Split into immediate DB flags vs pending upsert records
        val (localFlagsUpdate, pendingUpsertList) = allWater.partition { it.amount < 0 }

        // 1. Entries with a negative amount are only marked as synced
        if (localFlagsUpdate.isNotEmpty()) {
            // One transaction covers all negative-amount rows, and each row is matched by its
            // unique id.
            val db = app.dataBaseManager.writableDatabase
            db.beginTransaction()
            try {
                // An exception from any update ends the loop, and rows after it keep their flag at
                // 0. The swallowed exception still lets the transaction be marked successful, so
                // those later rows are simply selected again on the next pass.
                try {
                    for (item in localFlagsUpdate) {
                        val whereArgs = arrayOf(item.getuniqueid())
                        val values = ContentValues().apply {
                            // The Health Connect flag goes to 1, the cloud-sync flag to 0, the
                            // cloud-update flag to 1, and the update date to now.
                            put(app.dataBaseManager.getKEY_IS_HEALTH_CONNECT_SYNC(), 1)
                            put(app.dataBaseManager.getKEY_ISCLOUDKITSYNC(), 0)
                            put(app.dataBaseManager.getKEY_ISCLOUDKITUPDATE(), 1)
                            put(app.dataBaseManager.getKEY_UPDATEDATE(), WaterUtils.formatDateTime(Date()))
                        }
                        db.update(app.dataBaseManager.getTABLE_WATER(), values, "${app.dataBaseManager.getKEY_UNIQUEID()} = ?", whereArgs)
                    }
                } catch (e: Exception) {
                    // Rows updated before the failure are still committed
                }
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }

        // When every selected row had a negative amount, the flag pass above is the whole sync.
        if (pendingUpsertList.isEmpty()) return

        // 2. Batch insert the remaining records into HC, capture assigned HC UUIDs, update SQLite
        val responseRefs = HashMap<String, String>()
        // The date string from WaterUtils.formatDateTime is parsed back with this pattern. If the
        // two formats ever differ, parse throws inside mapNotNull and the exception leaves this
        // method, after the negative-amount flags were already committed.
        val formatter = DateTimeFormatter.ofPattern(DateProvider.dbDateTimeString)

        val records = pendingUpsertList
            .mapNotNull { water ->
                val startDateStr = WaterUtils.formatDateTime(water.date)
                val parsedStart = LocalDateTime.parse(startDateStr, formatter)
                // The wall-clock time stored in SQLite is read in the device's current zone.
                val startTime = ZonedDateTime.of(parsedStart, ZoneId.systemDefault())
                val endTime = startTime.plusSeconds(1)
                
                // A row dated later than now is dropped from this pass without being flagged, so
                // it stays unsynced and is read again on later passes once its time has passed.
                if (endTime.isAfter(startTime) && ZonedDateTime.now().isAfter(startTime)) {
                    // The local unique id travels with its record so that returned Health Connect
                    // ids can be matched back to rows by position.
                    water.getuniqueid() to MediaUtils.buildHydrationRecord(water, false, startTime, endTime, app)
                } else {
                    null
                }
            }
            
        // Non-overlapping windows of up to 100 with a short final window; for example, 250 records
        // give chunks of 100, 100 and 50.
        val chunks = records.windowed(100, 100, true)
        
        for (chunkPairs in chunks) {
            val chunkRecords = chunkPairs.map { it.second }
            val results = insertRecordsWithRetry(healthClient, ArrayList(chunkRecords))
            if (results is InsertSuccess) {
                // Ids are paired by index, which relies on the client returning ids in input
                // order. If fewer ids come back than records were sent, the rows without one are
                // left unsynced.
                chunkPairs.forEachIndexed { i, (uuid, _) ->
                    results.recordIds.getOrNull(i)?.let { responseRefs[uuid] = it }
                }
            } else if (results == InsertFailurePermanent) {
                // A permanent failure stops all remaining chunks, but ids already gathered from
                // earlier chunks are still written back below.
                break
            } else {
                // On a transient failure each record in the chunk is inserted alone, so a single
                // failing record costs only its own row.
                for ((uuid, record) in chunkPairs) {
                    val id = insertSessionAndGetId(healthClient, record)
                    if (id != null) responseRefs[uuid] = id
                }
            }
        }

        if (responseRefs.isNotEmpty()) {
            // One update is built per local unique id that received a non-empty Health Connect id;
            // it carries that id, the app's package name and the current time.
            val updateList = responseRefs.filter { it.value.isNotEmpty() }.map { (uuid, recordId) ->
                WaterSyncUpdate(
                    1, recordId, WaterUtils.instance.packageName, 0, 1,
                    WaterUtils.formatDateTime(Date()), uuid
                )
            }
            
            val db = app.dataBaseManager.writableDatabase
            db?.let {
                db.beginTransaction()
                try {
                    // As in the flag pass, an exception stops the loop but the rows updated before
                    // it still commit, and the rest keep their Health Connect flag at 0 for the
                    // next pass.
                    try {
                        for (item in updateList) {
                            val whereArgs = arrayOf(item.waterLogUniqueId)
                            val values = ContentValues().apply {
                                put(app.dataBaseManager.getKEY_IS_HEALTH_CONNECT_SYNC(), item.isHealthConnectSync)
                                put(app.dataBaseManager.getKEY_HEALTH_CONNECT_UUID(), item.healthConnectUUID)
                                put(app.dataBaseManager.getKEY_HEALTH_CONNECT_DATA_ORIGIN(), item.healthConnectDataOrigin)
                                put(app.dataBaseManager.getKEY_ISCLOUDKITSYNC(), item.isCloudKitSync)
                                put(app.dataBaseManager.getKEY_ISCLOUDKITUPDATE(), item.isCloudKitUpdate)
                                put(app.dataBaseManager.getKEY_UPDATEDATE(), item.lastUpdatedDate)
                            }
                            db.update(app.dataBaseManager.getTABLE_WATER(), values, "${app.dataBaseManager.getKEY_UNIQUEID()} = ?", whereArgs)
                        }
                    } catch (e: Exception) {
                        // Rows updated before the failure are still committed
                    }
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }
        }
    }

    /**
     * Applies inbound Health Connect changes. Changed hydration records update or create local
     * rows, and stale ids archive the matching rows and then clean up their nutrient and caffeine
     * links.
     */
    override suspend fun syncWater(
        application: WMApplication,
        changedRecords: List<Any>,
        changedStaleIds: List<String>,
        healthClient: HealthConnectClient
    ) {
        if (changedRecords.isNotEmpty()) {
            // Records of any other type in changedRecords are ignored.
            val recordsList = changedRecords.filterIsInstance<HydrationRecord>()
            val originalIds = recordsList.map { it.metadata.id }
            val conditionSql = toSqlInList(originalIds)
            
            val waterLogsArray = queryWaterByUuids(conditionSql)
            // associateBy keeps the last row for a repeated id. Because the query sorts by date
            // descending, the row with the earliest date wins when two rows share a Health Connect
            // id.
            val waterLogsMap = waterLogsArray.associateBy { it.healthConnectUUID }

            // A record whose id is already stored on a row is treated as an update; every other
            // record becomes a new row.
            val (toUpdate, newRecords) = recordsList.partition { waterLogsMap.containsKey(it.metadata.id) }
            val processedWaters = mutableListOf<Water>()

            for (record in toUpdate) {
                var obj = waterLogsMap[record.metadata.id]
                val recordStartDate = Date.from(record.startTime)
                val recordLiters = record.volume.inLiters.toFloat()
                val recordAmount = recordLiters * WMApplication.usOzPerL

                // The !! cannot fail, because toUpdate only holds records whose id is a key of the
                // map. A row is left alone when its date matches the record start to the second
                // and its amount differs by less than 0.001.
                val skipUpdate =
                    obj!!.date != null && (obj.date!!.time / 1000L) == record.startTime.epochSecond && abs(obj.amount - recordAmount) < 0.001f

                if (skipUpdate) {
                    // Clearing obj keeps the row out of processedWaters, so an unchanged row is
                    // not written and does not get a new update date.
                    obj = null
                } else {
                    val app = WMApplication.getInstatnce()
                    val parsedDate = recordStartDate
                    val amountVal = recordLiters * WMApplication.usOzPerL
                    obj.date = parsedDate
                    obj.setupdatedDate(WaterUtils.formatDateTime(Date()))
                    obj.amount = amountVal
                    // The cloud-sync flag goes to 0 and the cloud-update flag to 1, matching what
                    // the outbound path sets.
                    obj._isCloudKitSync = 0
                    obj._isCloudKitupdate = 1
                    obj.dateString = WaterUtils.formatDate(parsedDate)
                    obj.setdtMonth(WaterUtils.formatMonthYear(parsedDate))
                }
                obj?.let { processedWaters.add(it) }
            }

            val mappedForUpsert = newRecords.map { record ->
                val app = WMApplication.getInstatnce()
                val recordStartDate = Date.from(record.startTime)
                val recordLiters = record.volume.inLiters.toFloat()
                val amountVal = recordLiters * WMApplication.usOzPerL

                // A record's clientRecordId becomes the new row's unique id when present;
                // otherwise a random UUID is used.
                var newUUID = record.metadata.clientRecordId
                if (newUUID.isNullOrBlank()) {
                    newUUID = UUID.randomUUID().toString()
                }

                Water().apply {
                    setuniqueid(newUUID)
                    healthConnectUUID = record.metadata.id
                    healthConnectDataOrigin = record.metadata.dataOrigin.packageName
                    isHealthConnectSync = 1
                    date = recordStartDate
                    setupdatedDate(WaterUtils.formatDateTime(Date()))
                    amount = amountVal
                    _isCloudKitSync = 0
                    _isCloudKitupdate = 1
                    caffeineValue = 0.0
                    dateString = WaterUtils.formatDate(recordStartDate)
                    // The goal is read at import time, so the stored goal reflects the current
                    // settings rather than the record's date.
                    sugAmount = ProfileSettingsRepository.instance.getEffectiveGoal()
                    setotherDrinkValue(amountVal)
                    sethydrationFactor(1.0f)
                    setdrinkType("Water")
                    setcupColor("#3498db")
                    setcupName("Water")
                    setcupIcon("water")
                    setisArchived(0)
                    setdtMonth(WaterUtils.formatMonthYear(recordStartDate))
                    drinkRecordType = 0
                    // buildUnsyncedWhereClause only selects the mobile and watch sources, so rows
                    // created here with this source are not sent back to Health Connect.
                    setsource(AppTitles.HealthConnect.title)
                }
            }
            // Inserts run before updates, each in its own transaction. An insert failure rethrows
            // out of upsertWaterLogs, so the updates and the stale-id step never run.
            if (mappedForUpsert.isNotEmpty()) {
                upsertWaterLogs(ArrayList(mappedForUpsert), application, false)
            }
            if (processedWaters.isNotEmpty()) {
                upsertWaterLogs(ArrayList(processedWaters), application, true)
            }
        }

        // Stale rows are archived rather than deleted, and they are matched by Health Connect id
        // instead of unique id.
        if (changedStaleIds.isNotEmpty()) {
            val db = WMApplication.getInstatnce().dataBaseManager.writableDatabase
            db.beginTransaction()
            try {
                for (uuid in changedStaleIds) {
                    db.update(
                        WMApplication.getInstatnce().dataBaseManager.getTABLE_WATER(),
                        ContentValues().apply {
                            put(WMApplication.getInstatnce().dataBaseManager.getKEY_ISCLOUDKITSYNC(), 0)
                            put(WMApplication.getInstatnce().dataBaseManager.getKEY_ISCLOUDKITUPDATE(), 1)
                            put(WMApplication.getInstatnce().dataBaseManager.getKEY_ISARCHIVED(), 1)
                            put(WMApplication.getInstatnce().dataBaseManager.getKEY_UPDATEDATE(), WaterUtils.formatDateTime(Date()))
                        },
                        "${WMApplication.getInstatnce().dataBaseManager.getKEY_HEALTH_CONNECT_UUID()} = ?",
                        arrayOf(uuid)
                    )
                }
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
            // This runs after archiving; queryWaterByUuids does not filter on the archived flag,
            // so the archived rows are still found.
            syncCaffeineRecords(changedStaleIds, application)
        }
    }

    /**
     * Sorted oldest first, with the row id breaking ties, and capped at the hydration sync limit,
     * so a large backlog is drained over several calls.
     */
    private fun getAllLocalUpdates(): List<Water> {
        val db = WMApplication.getInstatnce().dataBaseManager
        val query = buildString {
            append("SELECT * FROM ${db.getTABLE_WATER()} ")
            append(buildUnsyncedWhereClause(db))
            append("ORDER BY ${db.getKEY_DATE()} ASC, ${db.getKEY_ID()} ASC ")
            append("LIMIT ${ConsumerState.HYDRATION.syncLimit}")
        }
        return CursorListHelper.queryWaterList(query, null)
    }

    /**
     * Each fragment ends with a space because callers append further clauses straight after it,
     * such as getAllLocalUpdates adding ORDER BY.
     */
    fun buildUnsyncedWhereClause(db: DataBaseManager): String {
        val sb = StringBuilder()
        sb.append("WHERE ${db.getKEY_IS_HEALTH_CONNECT_SYNC()} = 0 ")
        sb.append("AND ${db.getKEY_SOURCE()} IN ('${AppTitles.MobileApp.title}', '${AppTitles.WatchApp.title}') ")
        sb.append("AND ${db.getKEY_AMOUNT()} <= 3381 ")
        sb.append("AND ${db.getKEY_DRINK_RECORD_TYPE()} = 0 ")
        sb.append("AND ${db.getKEY_ISARCHIVED()} = 0 ")
        return sb.toString()
    }

    /**
     * Quotes each id and doubles embedded single quotes; for example, [a, b'c] becomes
     * ('a','b''c').
     */
    private fun toSqlInList(ids: List<String>): String =
        ids.joinToString(",", "(", ")") { "'" + it.replace("'", "''") + "'" }

    /**
     * conditionSql is pasted into the query as is, so it must already be a parenthesised list such
     * as the one toSqlInList produces.
     */
    fun queryWaterByUuids(conditionSql: String): ArrayList<Water> {
        val db = WMApplication.getInstatnce().dataBaseManager
        val selectQuery = buildString {
            append("SELECT  * FROM ${db.getTABLE_WATER()} ")
            append("WHERE ${db.getKEY_HEALTH_CONNECT_UUID()} in $conditionSql ")
            append("ORDER BY ${db.getKEY_DATE()} DESC, ${db.getKEY_ID()} ASC")
        }
        return CursorListHelper.queryWaterList(selectQuery, null)
    }

    /**
     * Writes the whole batch in one transaction. Any exception is rethrown before
     * setTransactionSuccessful is reached, so the batch is all-or-nothing, unlike the flag loops
     * in syncWithHealthConnect.
     */
    fun upsertWaterLogs(items: ArrayList<Water>, app: WMApplication, isUpdate: Boolean) {
        val db = app.dataBaseManager.writableDatabase
        db.beginTransaction()
        try {
            for (info in items) {
                val values = ContentValues().apply {
                    put(app.dataBaseManager.getKEY_AMOUNT(), info.amount)
                    put(app.dataBaseManager.getKEY_DATE(), info.dateTime)
                    put(app.dataBaseManager.getKEY_DTSTRING(), info.dateString)
                    put(app.dataBaseManager.getKEY_SUGAMT(), info.sugAmount)
                    put(app.dataBaseManager.getKEY_OTHERDRINKVALUE(), info.getotherDrinkValue())
                    put(app.dataBaseManager.getKEY_HYDRATIONFACTOR(), info.gethydrationFactor())
                    put(app.dataBaseManager.getKEY_DRINKTYPE(), info.getdrinkType())
                    put(app.dataBaseManager.getKEY_CUPNAME(), info.getcupName())
                    put(app.dataBaseManager.getKEY_CUPICON(), info.getcupIcon())
                    put(app.dataBaseManager.getKEY_CUPCOLOR(), info.getcupColor())
                    put(app.dataBaseManager.getKEY_SOURCE(), info.getsource())
                    put(app.dataBaseManager.getKEY_DTMONTH(), info.getdtMonth())
                    put(app.dataBaseManager.getKEY_UPDATEDATE(), info.updatedDate)
                    put(app.dataBaseManager.getKEY_CAFFEINE_VALUE(), info.caffeineValue)
                    put(app.dataBaseManager.getKEY_DRINK_RECORD_TYPE(), info.drinkRecordType)
                    put(app.dataBaseManager.getKEY_HEALTH_CONNECT_UUID(), info.healthConnectUUID)
                    put(app.dataBaseManager.getKEY_HEALTH_CONNECT_DATA_ORIGIN(), info.healthConnectDataOrigin)
                    put(app.dataBaseManager.getKEY_IS_HEALTH_CONNECT_SYNC(), info.isHealthConnectSync)
                    put(app.dataBaseManager.getKEY_ISARCHIVED(), info.getisArchived())
                    put(app.dataBaseManager.getKEY_ISCLOUDKITUPDATE(), info._isCloudKitupdate)
                    put(app.dataBaseManager.getKEY_ISCLOUDKITSYNC(), info._isCloudKitSync)
                    put(app.dataBaseManager.getKEY_SAMSUNGHEALTHSYNC(), info.isSamsungHealthSync)
                    put(app.dataBaseManager.getKEY_SAMSUNGHEALTH_DATA_ORIGIN(), info.samsungHealthDataOrigin)
                    put(app.dataBaseManager.getKEY_SAMSUNGHEALTH_UUID(), info.samsungHealthUUID)
                    put(app.dataBaseManager.getKEY_NUTRIENTS(), info.nutrients)
                }
                // An update matches by unique id and does not rewrite that column; when no row
                // matches, nothing changes.
                if (isUpdate) {
                    db.update(app.dataBaseManager.getTABLE_WATER(), values, "${app.dataBaseManager.getKEY_UNIQUEID()}=?", arrayOf(info.getuniqueid()))
                } else {
                    values.put(app.dataBaseManager.getKEY_UNIQUEID(), info.getuniqueid())
                    // An insert adds the unique id to the values, and insertOrThrow raises on a
                    // constraint violation, which rolls back the whole batch.
                    db.insertOrThrow(app.dataBaseManager.getTABLE_WATER(), null, values)
                }
            }
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            throw e
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Local nutrient logs are deleted for every matched row before Health Connect availability is
     * checked, so that step happens even when the Health Connect deletions are skipped.
     */
    suspend fun syncCaffeineRecords(changedStaleIds: List<String>, app: WMApplication) {
        val idsCondition = toSqlInList(changedStaleIds)
        val waterLogs = queryWaterByUuids(idsCondition)
        if (waterLogs.isEmpty()) return

        for (water in waterLogs) {
            // A row with a null unique id is passed on as an empty string.
            NutrientLogHelper.deleteNutrientLog(water.getuniqueid() ?: "")
        }

        // An unavailable SDK, or an exception while checking it or creating the client, ends the
        // method quietly.
        val healthClient = try {
            if (HealthConnectHost.getSdkStatus(app) == HealthConnectClient.SDK_AVAILABLE) HealthConnectHost.getOrCreate(app) else null
        } catch (e: Exception) {
            null
        } ?: return

        // A failed permission lookup is treated the same as missing caffeine write permission.
        val hasWriteCaffeine = try {
            val granted = healthClient.permissionController.getGrantedPermissions()
            granted.contains(HealthConnectPermissions.caffeineWritePermission)
        } catch (e: Exception) {
            false
        }
        if (!hasWriteCaffeine) return

        val nutritionSync = HealthConnectNutritionSync(healthClient, app)
        for (water in waterLogs) {
            val payload = LoggedNutrientsPayload.fromJsonString(water.nutrients)
            // Nutrition is deleted only when the stored JSON parses and has at least one positive
            // amount.
            if (payload != null && payload.hasAnyPositiveAmount()) {
                nutritionSync.deleteNutrition(water)
            }
        }

        val checker = CaffeineRecordChecker(healthClient)
        // Only this app's own entries are considered, and only if they have a caffeine value, a
        // stored caffeine Health Connect id, or the caffeine sync flag set.
        val validWaterRecords = waterLogs.filter { HealthConnectPermissions.isOwnHealthConnectEntry(it) && (it.caffeineValue > 0.0 || it.caffeineHealthConnectUUID.isNotEmpty() || it.isCaffeineHCSync == 1) }

        for (water in validWaterRecords) {
            val deleted = checker.deleteCaffeineRecord(water)
            if (deleted) {
                // The local link is cleared only when the checker reports the record deleted, so a
                // failed delete keeps the link for a later attempt.
                CaffeineRecordChecker.clearCaffeineLink(water)
            }
        }
    }

    /**
     * Returns InsertSuccess with the ids, InsertFailurePermanent or InsertFailureTransient. An
     * empty list returns success without calling the client.
     */
    suspend fun insertRecordsWithRetry(
        healthClient: HealthConnectClient,
        records: ArrayList<HydrationRecord>
    ): Any {
        if (records.isEmpty()) return InsertSuccess(emptyList())

        var attempt = 0
        while (true) {
            try {
                val responseRefs = healthClient.insertRecords(records)
                return InsertSuccess(responseRefs.recordIdsList)
            } catch (e: Exception) {
                val msg = e.message ?: ""
                // Quota errors are recognised only by the word "quota" in the exception message,
                // in any case.
                val isQuota = msg.contains("quota", ignoreCase = true)

                // Quota errors are retried up to three times with a growing delay
                if (isQuota && attempt < 3) {
                    // Waits 1500, 3000 and then 4500 ms, so there are four calls in total. A
                    // fourth quota error returns permanent, while any non-quota error returns
                    // transient at once.
                    attempt++
                    delay(1500L * attempt)
                } else {
                    val logMsg = e.message
                    return if (isQuota) InsertFailurePermanent else InsertFailureTransient
                }
            }
        }
    }

    /**
     * Inserts one record and returns its new id. It returns null on any exception or an empty
     * result, and the caller then leaves that row unsynced.
     */
    suspend fun insertSessionAndGetId(
        healthClient: HealthConnectClient,
        record: HydrationRecord
    ): String? {
        return try {
            val responseRefs = healthClient.insertRecords(listOf(record))
            responseRefs.recordIdsList.firstOrNull()
        } catch (e: Exception) {
            val logMsg = e.message
            null
        }
    }
}
