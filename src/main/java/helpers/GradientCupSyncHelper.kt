/*
 * Writes the multi-ingredient cups received from the phone as DataMaps into the app's database.
 * All maps are written in one transaction. Each map becomes a ContentValues row keyed by its
 * uniqueId, updated when that id exists and inserted when it does not. Table and column names come
 * from the database manager, so every map key is paired with its column here.
 */
package helpers

import android.content.ContentValues
import com.google.android.gms.wearable.DataMap
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils

/** Stores the multi-ingredient ("gradient") cups the phone sent in the app's table of them. */
class GradientCupSyncHelper {
    companion object {
        /**
         * One map per cup under the keys the phone's sync writes; a cup is written over the row
         * with its unique id, or inserted when there is none.
         */
        fun saveGradientCups(maps: ArrayList<DataMap>?, application: WMApplication) {
            // A null list returns before the database is opened or a transaction begun.
            if (maps == null) return
            val dataBaseManager = application.dataBaseManager
            val db = dataBaseManager.writableDatabase
            // One transaction covers the whole list: if any write throws, endTransaction runs
            // without setTransactionSuccessful and every row of this call is rolled back.
            db.beginTransaction()
            try {
                for (map in maps) {
                    val uniqueId = map.getString("uniqueId", "")
                    val values = ContentValues().apply {
                        put(dataBaseManager.getMULTI_INGREDIENT_UNIQUE_ID(), uniqueId)
                        put(dataBaseManager.getMULTI_INGREDIENT_CUP_ID(), map.getInt("cupId"))
                        put(dataBaseManager.getMULTI_INGREDIENT_CUP_Name(), map.getString("cupName", ""))
                        put(dataBaseManager.getMULTI_INGREDIENT_CUP_ICON(), map.getString("cupIcon", ""))
                        put(dataBaseManager.getMULTI_INGREDIENT_CUP_COLOR(), map.getString("cupColor", ""))
                        put(dataBaseManager.getMULTI_INGREDIENT_CUP_INDEX(), map.getInt("cupIndex"))
                        put(dataBaseManager.getMULTI_INGREDIENT_CUP_SIZE(), map.getFloat("cupSize").toDouble())
                        put(dataBaseManager.getMULTI_INGREDIENT_INGREDIENTS(), map.getString("ingredients", ""))
                        // Booleans are stored as 1 or 0.
                        put(dataBaseManager.getMULTI_INGREDIENT_IS_ARCHIVED(), if (map.getBoolean("isArchived")) 1 else 0)
                        put(dataBaseManager.getMULTI_INGREDIENT_IS_RELEVANT_SHORTCUT(), if (map.getBoolean("isRelevantShortcut")) 1 else 0)
                        put(dataBaseManager.getMULTI_INGREDIENT_IS_CLOUDKIT_SYNC(), if (map.getBoolean("isCloudKitSync")) 1 else 0)
                        put(dataBaseManager.getMULTI_INGREDIENT_IS_CLOUDKIT_UPDATE(), if (map.getBoolean("isCloudKitUpdate")) 1 else 0)
                        // A missing date or timestamp becomes the current time, formatted by
                        // WaterUtils.formatDateTime.
                        put(dataBaseManager.getMULTI_INGREDIENT_LAST_UPDATED_DATE(), map.getString("lastUpdatedDate", WaterUtils.formatDateTime(java.util.Date())))
                        put(dataBaseManager.getMULTI_INGREDIENT_TIME_STAMP(), map.getString("timeStamp", WaterUtils.formatDateTime(java.util.Date())))
                    }
                    val updated = db.update(
                        dataBaseManager.getTABLE_MULTI_INGREDIENT_CUP(), values,
                        dataBaseManager.getMULTI_INGREDIENT_UNIQUE_ID() + " = ?", arrayOf(uniqueId)
                    )
                    // update returns the number of rows it changed, so 0 means no stored row had
                    // this uniqueId.
                    if (updated == 0) {
                        db.insert(dataBaseManager.getTABLE_MULTI_INGREDIENT_CUP(), null, values)
                    }
                }
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }
}
