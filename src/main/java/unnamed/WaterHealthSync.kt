package unnamed

import android.content.ContentValues
import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.samsung.android.sdk.health.data.request.DataTypes
import java.util.Date
import java.util.HashMap

object WaterHealthSync {

    /**
     * Saves a collection of Water objects locally using ContentValues.
     *
     * @param listWater The list of Water items to save.
     * @param context The application context.
     * @param isUpdate A boolean indicating if the operation is an update (`true`) or an insert (`false`).
     */
    @JvmStatic
    fun saveWaters(listWater: List<Water>, context: WMApplication, isUpdate: Boolean) {
        val mDB = context.getDataBaseManager()
        val db = mDB.getWritableDatabase()

        // Begin a transaction to improve performance for bulk database operations.
        db.beginTransaction()
        try {
            // An exception here ends the loop early: rows after the failing one are skipped, yet
            // the transaction is still marked successful below.
            try {
                for (w in listWater) {
                    val values = ContentValues().apply {
                        // Populate the ContentValues object with all values from the Water object.
                        put(mDB.getKEY_AMOUNT(), w.amount)
                        put(mDB.getKEY_DATE(), w.dateTime)
                        put(mDB.getKEY_DTSTRING(), w.dateString)
                        put(mDB.getKEY_SUGAMT(), w.sugAmount)
                        put(mDB.getKEY_OTHERDRINKVALUE(), w.getotherDrinkValue())
                        put(mDB.getKEY_HYDRATIONFACTOR(), w.gethydrationFactor())
                        put(mDB.getKEY_DRINKTYPE(), w.getdrinkType())
                        put(mDB.getKEY_CUPNAME(), w.getcupName())
                        put(mDB.getKEY_CUPICON(), w.getcupIcon())
                        put(mDB.getKEY_CUPCOLOR(), w.getcupColor())
                        put(mDB.getKEY_SOURCE(), w.getsource())
                        put(mDB.getKEY_DTMONTH(), w.getdtMonth())
                        put(mDB.getKEY_UPDATEDATE(), w.updatedDate)
                        put(mDB.getKEY_CAFFEINE_VALUE(), w.caffeineValue)
                        put(mDB.getKEY_DRINK_RECORD_TYPE(), w.drinkRecordType)
                        put(mDB.getKEY_HEALTH_CONNECT_UUID(), w.healthConnectUUID)
                        put(mDB.getKEY_HEALTH_CONNECT_DATA_ORIGIN(), w.healthConnectDataOrigin)
                        put(mDB.getKEY_IS_HEALTH_CONNECT_SYNC(), w.isHealthConnectSync)
                        put(mDB.getKEY_ISARCHIVED(), w.getisArchived())
                        put(mDB.getKEY_ISCLOUDKITUPDATE(), w._isCloudKitupdate)
                        put(mDB.getKEY_ISCLOUDKITSYNC(), w._isCloudKitSync)
                        put(mDB.getKEY_SAMSUNGHEALTHSYNC(), w.isSamsungHealthSync)
                        put(mDB.getKEY_SAMSUNGHEALTH_UUID(), w.samsungHealthUUID)
                        put(mDB.getKEY_SAMSUNGHEALTH_DATA_ORIGIN(), w.samsungHealthDataOrigin)
                    }

                    // Update leaves the unique id out of the values because it is the match key. A
                    // list item with no matching row changes nothing.
                    if (isUpdate) {
                        // Update the existing row based on the unique ID.
                        db.update(mDB.getTABLE_WATER(), values, "${mDB.getKEY_UNIQUEID()}=?", arrayOf(w.getuniqueid()))
                    } else {
                        // Insert a new row.
                        values.put(mDB.getKEY_UNIQUEID(), w.getuniqueid())
                        db.insert(mDB.getTABLE_WATER(), null, values)
                    }
                }
            } catch (e: Exception) {
                // Rows written before the failure are still committed below.
            }
            // Mark the transaction as successful.
            db.setTransactionSuccessful()
        } finally {
            // End the transaction.
            db.endTransaction()
        }
    }

    /**
     * Constructs the SQL WHERE clause to fetch unsynced water entries.
     */
    @JvmStatic
    fun buildUnsyncedFilter(vn: DataBaseManager): String {
        val p1 = "AND "
        val n0 = "0 "
        val quote = "'"
        val comma = ", "
        var filter: String

        // Select entries that are not yet synced with Samsung Health.
        filter = "WHERE ${vn.getKEY_SAMSUNGHEALTHSYNC()} = $n0"

        // Ensure the entry originated from either the mobile or watch app.
        filter += "${p1}${vn.getKEY_SOURCE()} IN (${quote}${AppTitles.MobileApp.title}${quote}${comma}${quote}${AppTitles.WatchApp.title}${quote}) "

        // Only include entries with drink record type 0.
        filter += "${p1}${vn.getKEY_DRINK_RECORD_TYPE()} = $n0"

        // Exclude archived entries.
        filter += "${p1}${vn.getKEY_ISARCHIVED()} = $n0"
        // Every clause ends in a space, so callers can append ORDER BY or nothing straight after,
        // e.g. "WHERE <sync> = 0 AND <source> IN ('<mobile>', '<watch>') AND <type> = 0 AND
        // <archived> = 0 ".
        return filter
    }

    /**
     * Rows marked as synced drop out of the filter, so repeated calls move forward one page at a
     * time. Ordering by date, then id, keeps rows with equal dates in a fixed order. Rows left
     * unsynced are returned again at the front.
     */
    private fun getAllLocalUpdates(): List<Water> {
        val mDB = WMApplication.getInstatnce().getDataBaseManager()
        val filter = buildUnsyncedFilter(mDB) // Build the necessary SQL filter.

        // Construct the full query with sorting and a limiting factor for pagination.
        val query = "SELECT * " +
                "FROM ${mDB.getTABLE_WATER()} " +
                filter +
                "ORDER BY ${mDB.getKEY_DATE()} ASC, ${mDB.getKEY_ID()} ASC " +
                "LIMIT ${HealthDataType.WaterIntake.pageLimit}"
        return CursorListHelper.queryWaterList(query, null) // Execute the query and return the results.
    }

    /**
     * Counts every unsynced row, with no page limit. Returns 0 when the cursor has no row.
     */
    fun countWaterEntries(): Int {
        val mDB = WMApplication.getInstatnce().getDataBaseManager()
        val filter = buildUnsyncedFilter(mDB)

        val query = "SELECT COUNT(*) FROM ${mDB.getTABLE_WATER()} $filter"

        var count = 0
        val cursor = mDB.writableDatabase.rawQuery(query, null)
        cursor.use { c ->
            if (c.moveToFirst()) {
                count = c.getInt(0)
            }
        }
        return count
    }


    suspend fun syncToHealth() {
        val updateList = getAllLocalUpdates()

        // An empty page returns before any database write is opened.
        if (updateList.isEmpty()) return

        // Entries with a negative amount
        val ids = updateList.filter { it.amount < 0f }

        // Entries to insert into Samsung Health
        val list = updateList.filter { it.amount >= 0f }

        // Mark entries with a negative amount as synced without sending them to Samsung Health
        if (ids.isNotEmpty()) {
            // If the manager or its database is null, the negative entries stay unsynced and come
            // back on the next call.
            val dbManager = WMApplication.getInstatnce().getDbManager()
            dbManager?.let { mDB ->
                val sqlDB = mDB.writableDatabase ?: return@let
                // The inner finally ends the transaction before the exception reaches this catch,
                // so a failure rolls back every negative-entry mark.
                try {
                    sqlDB.beginTransaction();
                    try {
                        for (row in ids) {
                            val whereArg = arrayOf(row.getuniqueid());
                            val values = ContentValues().apply {
                                // Negative amounts get the synced flag with no Samsung Health
                                // UUID, so they leave the unsynced filter without ever being sent.
                                put(mDB.getKEY_SAMSUNGHEALTHSYNC(), 1) // Marking as synced.
                                put(mDB.getKEY_ISCLOUDKITSYNC(), 0)
                                put(mDB.getKEY_ISCLOUDKITUPDATE(), 1)
                                put(mDB.getKEY_UPDATEDATE(), WaterUtils.formatDateTime(Date()))
                            }
                            sqlDB.update(mDB.getTABLE_WATER(), values, "${mDB.getKEY_UNIQUEID()} = ?", whereArg)
                        }
                        sqlDB.setTransactionSuccessful() // Commit transaction.
                    } finally {
                        sqlDB.endTransaction() // Roll back transaction if not committed.
                    }
                } catch (e: Exception) {
                    // Handle exceptions during database operation
                }
            }
        }

        // Check if the filtered list is empty
        if (list.isEmpty()) return

        // Maps a local unique id to the uid of its Samsung Health point. Only entries whose insert
        // did not throw are added.
        val sync = HashMap<String, String?>()

        // Insert data into Samsung Health
        list.forEach {
            // Generate start and end time for the data point
            val timeRange = DateRangeUtils.getDateRange(it.date, false)

            // A null time range skips the entry, which stays unsynced and is selected again later.
            timeRange?.let { range ->
                try {
                    // Build the DataPoint
                    val dataPoint = HealthDataMapper.toHealthDataPoint(it, range.first, range.second)

                    val data =
                        DataTypes.WATER_INTAKE.insertDataRequestBuilder
                            .addData(dataPoint)
                            .build()

                    if (data.dataList.isNotEmpty()) {
                        // Insert data
                        WaterSyncTimeProvider.getHealthDataStore().insertData(data)
                        // After insertion, store the UID in the map
                        sync[it.getuniqueid()] = data.dataList.first().uid
                    }
                } catch (e: Exception) {
                    // Skip entries that fail to insert
                }
            }
        }

        // All marks share one transaction. If any update throws, none is kept, and those rows
        // still match the unsynced filter on the next call.
        if (sync.isNotEmpty()) {
            val dbManager = WMApplication.getInstatnce().getDbManager()
            dbManager?.let { mDB ->
                val sqlDB = mDB.writableDatabase ?: return@let
                try {
                    sqlDB.beginTransaction();

                    try {
                        for (row in sync) {

                            val key = row.key;
                            val value = row.value;

                            val whereArgs = arrayOf(key);

                            val values = ContentValues().apply {
                                put(mDB.getKEY_SAMSUNGHEALTHSYNC(), 1)
                                put(mDB.getKEY_SAMSUNGHEALTH_UUID(), value)
                                // Records this app's package as the origin of the Samsung Health
                                // copy.
                                put(mDB.getKEY_SAMSUNGHEALTH_DATA_ORIGIN(), WaterUtils.instance.packageName)
                                put(mDB.getKEY_ISCLOUDKITSYNC(), 0)
                                put(mDB.getKEY_ISCLOUDKITUPDATE(), 1)
                                put(mDB.getKEY_UPDATEDATE(), WaterUtils.formatDateTime(Date()))
                            }

                            sqlDB.update(mDB.getTABLE_WATER(), values, "${mDB.getKEY_UNIQUEID()} = ?", whereArgs)
                        }
                        sqlDB.setTransactionSuccessful()
                    } finally {
                        sqlDB.endTransaction()
                    }
                } catch (e: Exception) {
                    // Handle exceptions during database operation
                }
            }
        }

    }
}
