/*
 * Only the single newest row by id is touched. If today is empty, or holds only drinkRecordType 1
 * rows, the method returns with no write and no broadcast.
 */
package unnamed

import android.content.ContentValues
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils

/**
 * Shake to undo: takes back the drink logged last today (the newest live row of today that is not
 * a caffeine entry) by archiving it, then tells the screens to reload.
 */
object WaterUndoHelper {
    fun undoLastIntake() {
        val last = WaterLogDao.INSTANCE.getTodayWaterLogs()
            .filter { it.drinkRecordType != 1 }
            .maxByOrNull { it.id } ?: return
        val application = WMApplication.getInstatnce()
        val db = application.getDataBaseManager()
        // The row is archived rather than deleted, so the flags can mark it for the next cloud
        // pass: changed and not yet synced. The fresh update date also means an older watch copy
        // of the log will not overwrite the archive.
        val values = ContentValues().apply {
            put(db.getKEY_ISARCHIVED(), 1)
            put(db.getKEY_ISCLOUDKITUPDATE(), 1)
            put(db.getKEY_ISCLOUDKITSYNC(), 0)
            put(db.getKEY_UPDATEDATE(), WaterUtils.getNowDateTime())
        }
        db.writableDatabase.update(db.getTABLE_WATER(), values, db.getKEY_ID() + " = ?", arrayOf(last.id.toString()))
        application.sendRefreshBroadcasts()
    }
}
