/*
 * Writes water log entries to the water intake data of the Samsung Health data store and records
 * the outcome in the local water table. Both the insert and update paths first handle negative
 * amounts by marking the row as synced locally, without contacting the store. Otherwise they build
 * a time range from the entry's date, map the entry to a data point and send a request through the
 * store returned by WaterSyncTimeProvider. Only a successful insert writes the returned uid back
 * to the row; updates leave the local row untouched. Exceptions from the store calls are
 * swallowed, so callers get no signal of failure.
 */
package unnamed

import android.content.ContentValues

import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.samsung.android.sdk.health.data.request.DataTypes

import java.util.Date

class SamsungHealthWaterSync {

    suspend fun insertWaterToSamsungHealth(water: Water) {
        // Negative entries are only marked as synced locally
        if (water.amount < 0) {
            val waterUtils = WaterUtils.instance
            // The stored uid and origin are written back unchanged, and an empty origin is
            // replaced by the app's package name.
            markSamsungHealthSynced(
                water.getuniqueid(),
                water.samsungHealthUUID,
                water.samsungHealthDataOrigin.ifEmpty { waterUtils.getPackageName() }
            )
            return
        }

        // A null range returns before any write, so the row is never marked as synced.
        val startTime = DateRangeUtils.getDateRange(water.date, false) ?: return

        try {
            val healthDataPoint = HealthDataMapper.toHealthDataPoint(water, startTime.first, startTime.second)
            val insertRequest = DataTypes.WATER_INTAKE.insertDataRequestBuilder
                .addData(healthDataPoint)
                .build()

            // An empty request returns before the store is called, and the row stays unmarked.
            if (insertRequest.dataList.isEmpty()) return

            val healthStore = WaterSyncTimeProvider.getHealthDataStore()
            healthStore.insertData(insertRequest)

            try {

                // The request holds exactly the one point added above, so its uid is the one
                // recorded locally; a failure in this local write is ignored on its own.
                markSamsungHealthSynced(
                    water.getuniqueid(),
                    insertRequest.dataList.first().uid,
                    WaterUtils.instance.getPackageName()
                )
            } catch (_: Exception) {}
        } catch (e: Exception) {

        }
    }

    suspend fun updateWaterInSamsungHealth(water: Water) {

        // Negative entries are only marked as synced locally
        if (water.amount < 0) {
            val waterUtils = WaterUtils.instance
            markSamsungHealthSynced(
                water.getuniqueid(),
                water.samsungHealthUUID,
                water.samsungHealthDataOrigin.ifEmpty { waterUtils.getPackageName() }
            )
            return
        }
        // With no stored uid there is no record to target, so the update returns silently.
        if (water.samsungHealthUUID.isEmpty()) return

        val startTime = DateRangeUtils.getDateRange(water.date, false) ?: return

        try {
            val healthDataPoint = HealthDataMapper.toHealthDataPoint(water, startTime.first, startTime.second)
            // The stored uid selects which existing record in the store is replaced with the new
            // point.
            val updateRequest = DataTypes.WATER_INTAKE.updateDataRequestBuilder
                .addDataWithUid(water.samsungHealthUUID, healthDataPoint)
                .build()

            val healthStore = WaterSyncTimeProvider.getHealthDataStore()
            healthStore.updateData(updateRequest)

        } catch (e: Exception) {

        }
    }



    companion object {
        @JvmStatic
        fun markSamsungHealthSynced(uuid: String, samsungUUID: String, bundleId: String) {
            // The value 1 serves both as the synced flag and as the cloud-update flag below.
            val update = 1
            val dbManager = WMApplication.getInstatnce().getDbManager()
            // A missing database manager or database makes the whole method a silent no-op.
            if (dbManager != null) {
                val db = dbManager.writableDatabase

                if (db != null) {
                    val values = ContentValues()
                    values.put(dbManager.getKEY_SAMSUNGHEALTHSYNC(), update)
                    values.put(dbManager.getKEY_SAMSUNGHEALTH_UUID(), samsungUUID)
                    values.put(dbManager.getKEY_SAMSUNGHEALTH_DATA_ORIGIN(), bundleId)

                    // Flag the row for a CloudKit update
                    values.put(dbManager.getKEY_ISCLOUDKITSYNC(), 0)
                    values.put(dbManager.getKEY_ISCLOUDKITUPDATE(), update)
                    // The update time is set to now, formatted by WaterUtils.
                    values.put(dbManager.getKEY_UPDATEDATE(), WaterUtils.formatDateTime(Date()))

                    val where =dbManager.getKEY_UNIQUEID() + " = ?"
                    val whereArgs = arrayOf<String?>(uuid)
                    // Rows are matched by unique id; if none match, nothing changes, and the
                    // returned row count is ignored.
                    db.update(dbManager.getTABLE_WATER(), values, where, whereArgs)

                }
            }
        }
    }
}
