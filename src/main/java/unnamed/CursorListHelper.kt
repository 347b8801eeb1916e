/*
 * Maps water-table rows to Water objects and sends the app's refresh broadcasts after a change.
 * queryWaterList opens the readable database and walks the cursor once. It copies each column
 * through small private readers that return null for a missing or NULL column, so a query may
 * select any subset of columns. use closes the cursor when the loop ends or throws. notifyChange
 * asks the application to send its refresh broadcasts.
 */
package unnamed

import android.database.Cursor
import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils

/**
 * Reading water-log rows into Water objects, and the notice sent after rows change.
 */
object CursorListHelper {

    /**
     * Runs a SELECT on the water table (args fill its "?" placeholders) and returns its rows as
     * Water objects, in query order. Columns the query leaves out keep the Water defaults.
     */
    @JvmStatic
    fun queryWaterList(query: String, args: Array<String>?): ArrayList<Water> {
        val db = WMApplication.getInstatnce().dataBaseManager
        val result = ArrayList<Water>()
        db.readableDatabase.rawQuery(query, args).use { cursor ->
            while (cursor.moveToNext()) {
                val water = Water()
                cursor.intOf(db.getKEY_ID())?.let { water.setID(it) }
                cursor.floatOf(db.getKEY_AMOUNT())?.let { water.setAmount(it) }
                // The raw text is always kept as dateTime. The Date is set only when
                // WaterUtils.parseDateTime can read that text, so unreadable text leaves the Date
                // at its default.
                cursor.stringOf(db.getKEY_DATE())?.let {
                    water.setdateTime(it)
                    WaterUtils.parseDateTime(it)?.let { date -> water.setDate(date) }
                }
                cursor.stringOf(db.getKEY_DTSTRING())?.let { water.setDateString(it) }
                cursor.floatOf(db.getKEY_SUGAMT())?.let { water.setSugAmount(it) }
                cursor.stringOf(db.getKEY_UNIQUEID())?.let { water.setuniqueid(it) }
                cursor.floatOf(db.getKEY_OTHERDRINKVALUE())?.let { water.setotherDrinkValue(it) }
                cursor.floatOf(db.getKEY_HYDRATIONFACTOR())?.let { water.sethydrationFactor(it) }
                cursor.stringOf(db.getKEY_DRINKTYPE())?.let { water.setdrinkType(it) }
                cursor.stringOf(db.getKEY_CUPNAME())?.let { water.setcupName(it) }
                cursor.stringOf(db.getKEY_CUPICON())?.let { water.setcupIcon(it) }
                cursor.stringOf(db.getKEY_CUPCOLOR())?.let { water.setcupColor(it) }
                cursor.stringOf(db.getKEY_SOURCE())?.let { water.setsource(it) }
                cursor.stringOf(db.getKEY_DTMONTH())?.let { water.setdtMonth(it) }
                // The archived flag and the sync flags are stored as ints and copied as ints, not
                // turned into booleans.
                cursor.intOf(db.getKEY_ISARCHIVED())?.let { water.setisArchived(it) }
                cursor.stringOf(db.getKEY_UPDATEDATE())?.let { water.setupdatedDate(it) }
                // Caffeine is read as a double; the other amounts are read as floats.
                cursor.doubleOf(db.getKEY_CAFFEINE_VALUE())?.let { water.setCaffeineValue(it) }
                cursor.intOf(db.getKEY_DRINK_RECORD_TYPE())?.let { water.setDrinkRecordType(it) }
                cursor.stringOf(db.getKEY_HEALTH_CONNECT_UUID())?.let { water.setHealthConnectUUID(it) }
                cursor.stringOf(db.getKEY_HEALTH_CONNECT_DATA_ORIGIN())?.let { water.setHealthConnectDataOrigin(it) }
                cursor.intOf(db.getKEY_IS_HEALTH_CONNECT_SYNC())?.let { water.setIsHealthConnectSync(it) }
                cursor.intOf(db.getKEY_IS_CAFFEINE_HC_SYNC())?.let { water.setIsCaffeineHCSync(it) }
                cursor.stringOf(db.getKEY_CAFFEINE_HEALTH_CONNECT_UUID())?.let { water.setCaffeineHealthConnectUUID(it) }
                // The CloudKit flags are assigned to fields directly rather than through setters.
                cursor.intOf(db.getKEY_ISCLOUDKITSYNC())?.let { water._isCloudKitSync = it }
                cursor.intOf(db.getKEY_ISCLOUDKITUPDATE())?.let { water._isCloudKitupdate = it }
                cursor.intOf(db.getKEY_SAMSUNGHEALTHSYNC())?.let { water.isSamsungHealthSync = it }
                cursor.stringOf(db.getKEY_SAMSUNGHEALTH_UUID())?.let { water.setSamsungHealthUUID(it) }
                cursor.stringOf(db.getKEY_SAMSUNGHEALTH_DATA_ORIGIN())?.let { water.setSamsungHealthDataOrigin(it) }
                // The Fitbit water id column is kept in option2String.
                cursor.stringOf(db.getKEY_FITBIT_WATER_ID())?.let { water.setOption2String(it) }
                // Nutrients stay as the stored text.
                cursor.stringOf(db.getKEY_NUTRIENTS())?.let { water.setNutrients(it) }
                result.add(water)
            }
        }
        return result
    }

    /**
     * After a water row was written (op says how): the screens showing intake, history and
     * achievements are told to refresh.
     */
    @JvmStatic
    fun notifyChange(water: Water, op: RowOperation) {
        WMApplication.getInstatnce().sendRefreshBroadcasts()
    }

    /**
     * getColumnIndex gives -1 for a column the query did not select, and isNull catches SQL NULL.
     * Both cases become null, so the typed getters are never reached for an absent value.
     */
    private fun Cursor.indexOrNull(column: String): Int? =
        getColumnIndex(column).takeIf { it >= 0 && !isNull(it) }

    /**
     * These typed readers all go through indexOrNull, so getString, getInt, getFloat and getDouble
     * only read a present, non-NULL column.
     */
    private fun Cursor.stringOf(column: String): String? = indexOrNull(column)?.let { getString(it) }

    private fun Cursor.intOf(column: String): Int? = indexOrNull(column)?.let { getInt(it) }

    private fun Cursor.floatOf(column: String): Float? = indexOrNull(column)?.let { getFloat(it) }

    private fun Cursor.doubleOf(column: String): Double? = indexOrNull(column)?.let { getDouble(it) }
}
