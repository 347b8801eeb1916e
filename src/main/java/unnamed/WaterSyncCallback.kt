/*
 * Merges a batch of watch logs into the phone's water table one log at a time, and each log is
 * decided on its own. Logs without a unique id are skipped. New logs go through
 * WaterSync.saveWater. Existing ones are rewritten column by column with a plain update keyed on
 * the unique id. Only the DAO lookup and the two parsed update dates decide what happens to a log,
 * and nothing is carried from one iteration to the next.
 */
package unnamed

import android.content.ContentValues
import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils

/**
 * Stores water logs received from the watch. A log is matched to the phone's rows by its unique id:
 * an unknown log is inserted (unless the watch already archived it), a known one is overwritten
 * only when the watch's copy was updated later than the phone's.
 */
object WaterSyncCallback {
    @JvmStatic
    fun saveWaters(waters: List<Water>, application: WMApplication) {
        val dbManager = application.dataBaseManager
        for (water in waters) {
            // Null and empty ids are both skipped, because the unique id is the only key used to
            // find the row and to update it.
            val uniqueId = water.getuniqueid() ?: continue
            if (uniqueId.isEmpty()) continue
            val existing = WaterLogDao.getWaterByUniqueId(uniqueId)
            if (existing == null) {
                // A log deleted on the watch before the phone ever saw it is not stored.
                if (water.getisArchived() == 0) {
                    WaterSync.saveWater(WaterSync.TYPE_FOUR, water)
                }
                continue
            }
            // A date that parses to null makes the guard below false, so the watch copy is
            // written. With incoming 10:05 and stored 10:00 the row is updated; equal times skip,
            // so sending the same log again writes nothing.
            val incoming = WaterUtils.parseDateTime(water.updatedDate)
            val stored = WaterUtils.parseDateTime(existing.updatedDate)
            if (incoming != null && stored != null && !incoming.after(stored)) continue

            // Every synced column is overwritten, isArchived included, so an archive made on the
            // watch reaches the phone row.
            val values = ContentValues()
            values.put(dbManager.getKEY_AMOUNT(), water.amount)
            values.put(dbManager.getKEY_DATE(), water.dateTime)
            values.put(dbManager.getKEY_DTSTRING(), water.dateString)
            values.put(dbManager.getKEY_SUGAMT(), water.sugAmount)
            values.put(dbManager.getKEY_OTHERDRINKVALUE(), water.getotherDrinkValue())
            values.put(dbManager.getKEY_HYDRATIONFACTOR(), water.gethydrationFactor())
            values.put(dbManager.getKEY_DRINKTYPE(), water.getdrinkType())
            values.put(dbManager.getKEY_CUPNAME(), water.getcupName())
            values.put(dbManager.getKEY_CUPICON(), water.getcupIcon())
            values.put(dbManager.getKEY_CUPCOLOR(), water.getcupColor())
            values.put(dbManager.getKEY_SOURCE(), water.getsource())
            values.put(dbManager.getKEY_DTMONTH(), water.getdtMonth())
            values.put(dbManager.getKEY_UPDATEDATE(), water.updatedDate)
            values.put(dbManager.getKEY_CAFFEINE_VALUE(), water.caffeineValue)
            values.put(dbManager.getKEY_DRINK_RECORD_TYPE(), water.drinkRecordType)
            values.put(dbManager.getKEY_ISARCHIVED(), water.getisArchived())
            // The change came from the watch, so the cloud copy still has to be updated.
            values.put(dbManager.getKEY_ISCLOUDKITUPDATE(), 1)
            // Matches on the same unique id the lookup used. The watch's Id is never put into the
            // values, so the phone row keeps its own local id.
            dbManager.writableDatabase.update(
                dbManager.getTABLE_WATER(), values, dbManager.getKEY_UNIQUEID() + " = ?", arrayOf(uniqueId)
            )
        }
    }
}
