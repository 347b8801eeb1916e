/*
 * Reads and deletes rows of the SQLite "reminder" table through the app's database manager, using
 * companion functions that fetch the writable database on each call. Counting returns the total
 * number of rows, and the default query turns rows with defreminder = 1 into ReminderModel
 * objects. Deletion removes those same rows.
 */
package com.ralvotia.waterminder.common.database

import com.ralvotia.waterminder.common.util.Utility
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.vo.ReminderModel

class DatabaseManagerReminder {
    companion object {


        fun getRemindersCount(appData: WMApplication): Int {
            val database = appData.dbManager.getWritableDatabase()
            val cursor = database.rawQuery("SELECT  COUNT(*) FROM reminder", null)
            var count = 0
            if (cursor.moveToFirst()) {
                // COUNT(*) returns one row even on an empty table, so an empty table still gives
                // 0.
                count = Integer.parseInt(cursor.getString(0))
            }
            cursor.close()
            return count
        }

        fun deleteAllDefaultReminders(appData: WMApplication) {

            val database = appData.dbManager.getWritableDatabase()
            // Uses the same filter as the query below, so afterwards allDefaultReminders returns
            // an empty list.
            database.delete("reminder", "defreminder = 1", null)
        }

        fun allDefaultReminders(appData: WMApplication): List<ReminderModel> {

            val ModelLIst = mutableListOf<ReminderModel>()
            val database = appData.dbManager.getWritableDatabase()
            val cursor = database.rawQuery("SELECT  * FROM reminder WHERE defreminder = 1", null)

            if (cursor.moveToFirst()) {
                do {

                    val rModel = ReminderModel()
                    // Columns are read by position (id, default flag, enabled flag, time text), so
                    // this depends on the table's column order; any nonzero flag becomes true.
                    rModel.id = cursor.getInt(0)
                    rModel.defaultReminder = cursor.getInt(1) != 0
                    rModel.enabled = cursor.getInt(2) != 0
                    rModel.time =  Utility.getDBDateTime(cursor.getString(3))
                    ModelLIst.add(rModel)
                } while (cursor.moveToNext())
            }
            cursor.close()
            return ModelLIst
        }
    }
}
