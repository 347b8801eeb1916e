/*
 * Mirrors changed water-intake records from Samsung Health into the local water table, one page of
 * changes at a time. Upserts from other apps either update the stored row with the same Samsung
 * Health uid or create a new row, and deletions archive matching rows. Before anything is applied,
 * each page advances `syncCtx.maxChangeTime`, drops this app's own upserts, flags the health
 * manager when outside changes remain, and calls `requireWaterIntake`. Paging follows the returned
 * token until it is null or empty, or until 100 pages have been read.
 */
package unnamed

import android.content.ContentValues
import android.database.DatabaseUtils
import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.samsung.android.sdk.health.data.data.ChangeType
import com.samsung.android.sdk.health.data.data.HealthDataPoint
import com.samsung.android.sdk.health.data.request.DataType
import java.util.Date
import java.util.UUID

object SamsungHealthSyncJob {
    /**
     * `syncCtx` supplies the data type to read, keeps the `maxChangeTime` watermark across pages,
     * and provides the app used for flagging and saving.
     */
    suspend fun run(syncCtx: HealthSyncTask) {
        var nextPageToken: String? = null
        var pageCount = 0
        // The loop body runs at least once, so the first read uses a null page token.
        do {
            val pageContext = WaterSyncReader.readChangedData(syncCtx.dataType, nextPageToken)
            val list = pageContext.dataList
            nextPageToken = pageContext.pageToken
            val all = syncCtx.maxChangeTime
            val max = list.maxOfOrNull { it.changeTime }
            // The watermark only moves forward and counts this app's own changes too. A stored
            // value of 5 and a page maximum of 8 give 8, and an empty page with no stored value
            // leaves it null.
            syncCtx.maxChangeTime = listOfNotNull(all, max).maxOrNull()
            // Upserts written by this app itself are skipped
            val list2 = list.filter { change ->
                when (change.changeType) {
                    // An upsert whose data source or app id is null never equals the package name,
                    // so it is kept.
                    ChangeType.UPSERT -> change.upsertDataPoint.dataSource?.appId != WaterUtils.instance.packageName
                    ChangeType.DELETE -> true
                }
            }
            if (list2.isNotEmpty()) {
                val app2 = syncCtx.app.shManager
                // Without an `shManager` the flag is skipped, but the changes are still applied.
                if (app2 != null) {
                    app2.setSamsungHealthChanges(true)
                }
            }
            // This runs for every page, including pages where nothing was kept.
            HealthSyncTask.requireWaterIntake(syncCtx)
            val app3 = syncCtx.app
            if (list2.isNotEmpty()) {
                val upsertList = ArrayList<HealthDataPoint>()
                val deletedUids = ArrayList<String>()
                for (change in list2) {
                    when (change.changeType) {
                        ChangeType.UPSERT -> upsertList.add(change.upsertDataPoint)
                        ChangeType.DELETE -> {
                            val deleteDataUid = change.deleteDataUid
                            // Deletions that carry no uid are dropped.
                            if (deleteDataUid != null) {
                                deletedUids.add(deleteDataUid)
                            }
                        }
                    }
                }
                if (upsertList.isNotEmpty()) {
                    // Each uid is quoted and escaped by `sqlEscapeString`, then joined into an IN
                    // list, so uids a and b become ('a','b').
                    val uidList = upsertList.map { it.uid }.joinToString(",", "(", ")") { DatabaseUtils.sqlEscapeString(it) }
                    val nextDb = WMApplication.getInstatnce().dataBaseManager
                    val tableWater = nextDb.getTABLE_WATER()
                    val keySamsungHealthUuid = nextDb.getKEY_SAMSUNGHEALTH_UUID()
                    val keyDate = nextDb.getKEY_DATE()
                    val keyId = nextDb.getKEY_ID()
                    val query = "SELECT  * FROM " + tableWater + " WHERE " + keySamsungHealthUuid + " in " +
                        uidList + " ORDER BY " + keyDate + " DESC, " + keyId + " ASC"
                    val storedWaters = CursorListHelper.queryWaterList(query, null)
                    // When several stored rows share a uuid, `associateBy` keeps the last one.
                    // Under this ordering that is the row with the oldest date, and the highest id
                    // among rows with that date.
                    val watersByUuid = storedWaters.associateBy { it.samsungHealthUUID }
                    // Points with a stored row become updates of that row, and the rest become new
                    // rows.
                    val (existingPoints, newPoints) = upsertList.partition { watersByUuid.containsKey(it.uid) }
                    val updatedWaters = existingPoints.mapNotNull { point ->
                        val water = watersByUuid[point.uid]
                        if (water != null) {
                            val wMApplication = WMApplication.getInstatnce()
                            val amount = point.getValue(DataType.WaterIntakeType.AMOUNT)
                            // Points without an amount are left out of both updates and inserts.
                            if (amount != null) {
                                val date = Date.from(point.startTime)
                                // Millilitres become US fluid ounces: for example, an amount of 250
                                // is stored as 8.45.
                                val waterAmount = amount * WMApplication.usOzPerMl
                                // The stored row keeps its other fields, and only the date,
                                // amount, date strings and the two cloud flags are rewritten.
                                water.setDate(date)
                                water.setupdatedDate(WaterUtils.formatDateTime(Date()))
                                water.setAmount(waterAmount)
                                water._isCloudKitSync = 0
                                water._isCloudKitupdate = 1
                                water.setDateString(WaterUtils.formatDate(date))
                                water.setdtMonth(WaterUtils.formatMonthYear(date))
                                water
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }
                    val newWaters = newPoints.mapNotNull { point ->
                        val wMApplication2 = WMApplication.getInstatnce()
                        val date = Date.from(point.startTime)
                        val amount = point.getValue(DataType.WaterIntakeType.AMOUNT)
                        if (amount != null) {
                            val waterAmount = amount * WMApplication.usOzPerMl
                            var clientDataId = point.clientDataId
                            // A missing or blank client data id is replaced by a random UUID, so
                            // the new row gets a non-empty unique id.
                            if (clientDataId == null || clientDataId.isBlank()) {
                                clientDataId = UUID.randomUUID().toString()
                            }
                            val water = Water()
                            water.setuniqueid(clientDataId)
                            water.samsungHealthUUID = point.uid
                            // A missing source app id is stored as an empty string.
                            water.samsungHealthDataOrigin = point.dataSource?.appId ?: ""
                            water.setDate(date)
                            water.setupdatedDate(WaterUtils.formatDateTime(Date()))
                            water.setAmount(waterAmount)
                            water._isCloudKitSync = 0
                            water._isCloudKitupdate = 1
                            water.setCaffeineValue(0.0)
                            water.setDateString(WaterUtils.formatDate(date))
                            water.setSugAmount(ProfileSettingsRepository.getInstance().getEffectiveGoal())
                            // The drink is recorded as plain water, with the other-drink value
                            // equal to the amount and a hydration factor of 1.
                            water.setotherDrinkValue(waterAmount)
                            water.sethydrationFactor(1.0f)
                            water.setdrinkType("Water")
                            water.setcupColor("#3498db")
                            water.setcupName("Water")
                            water.setcupIcon("water")
                            water.setisArchived(0)
                            water.setdtMonth(WaterUtils.formatMonthYear(date))
                            water.setDrinkRecordType(0)
                            water.isSamsungHealthSync = 1
                            water.setsource(AppTitles.SamsungHealth.title)
                            water
                        } else {
                            null
                        }
                    }
                    // New rows are saved before updated ones, through separate `saveWaters` calls
                    // that differ only in their final flag.
                    if (newWaters.isNotEmpty()) {
                        WaterHealthSync.saveWaters(newWaters, app3, false)
                    }
                    if (updatedWaters.isNotEmpty()) {
                        WaterHealthSync.saveWaters(updatedWaters, app3, true)
                    }
                }
                if (deletedUids.isNotEmpty()) {
                    val dbManager = WMApplication.getInstatnce().dataBaseManager
                    val wri = dbManager.writableDatabase
                    // All archive updates for the page run in one transaction, and
                    // `endTransaction` in the finally block always closes it.
                    wri.beginTransaction()
                    try {
                        // Deleted records are archived rather than removed
                        try {
                            for (uUid in deletedUids) {
                                val cv = ContentValues()
                                cv.put(dbManager.getKEY_ISCLOUDKITSYNC(), 0)
                                cv.put(dbManager.getKEY_ISCLOUDKITUPDATE(), 1)
                                cv.put(dbManager.getKEY_ISARCHIVED(), 1)
                                cv.put(dbManager.getKEY_UPDATEDATE(), WaterUtils.formatDateTime(Date()))
                                // Rows are matched by Samsung Health uuid, so a uid with no stored
                                // row updates nothing.
                                wri.update(
                                    dbManager.getTABLE_WATER(),
                                    cv,
                                    dbManager.getKEY_SAMSUNGHEALTH_UUID() + " = ?",
                                    arrayOf(uUid)
                                )
                            }
                        } catch (exc: Exception) {
                        }
                        wri.setTransactionSuccessful()
                    } finally {
                        wri.endTransaction()
                    }
                }
            }
            // At most 100 pages are read per run, even if a page token remains.
            pageCount++
        } while (!nextPageToken.isNullOrEmpty() && pageCount < 100)
    }
}
