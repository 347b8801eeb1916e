/*
 * Health Connect cleanup for a water entry's caffeine. deleteCaffeineRecord removes the
 * NutritionRecord through the client. clearCaffeineLink resets the entry's row in the local water
 * table, but only while that row still holds the Water's caffeine id. A row that was given a new
 * id in the meantime is left alone.
 */
package unnamed

import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.NutritionRecord
import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import kotlinx.coroutines.CancellationException

/** Removes the caffeine record of a water-log entry from Health Connect. */
class CaffeineRecordChecker(private val client: HealthConnectClient) {

    /**
     * Deletes the entry's caffeine record by its stored Health Connect id and by its client record
     * id ("<uniqueid>_caffeine"). False when Health Connect refuses the delete.
     */
    suspend fun deleteCaffeineRecord(water: Water): Boolean {
        val recordId = water.getCaffeineHealthConnectUUID()
        return try {
            // Deletes by record id and by client record id in one call, so an entry without a
            // stored id still matches through its client id.
            client.deleteRecords(
                NutritionRecord::class,
                if (recordId.isNotEmpty()) listOf(recordId) else emptyList(),
                listOf((water.getuniqueid() ?: "") + "_caffeine"),
            )
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }
    }

    companion object {
        /**
         * Clears the entry's caffeine link (sync flag and Health Connect id), only while the row
         * still holds the id the delete was made with.
         */
        @JvmStatic
        fun clearCaffeineLink(water: Water) {
            // Without a database manager, nothing is written.
            val dbManager = WMApplication.getInstatnce().getDbManager() ?: return
            val values = android.content.ContentValues().apply {
                put(dbManager.getKEY_IS_CAFFEINE_HC_SYNC(), 0)
                put(dbManager.getKEY_CAFFEINE_HEALTH_CONNECT_UUID(), "")
            }
            // COALESCE makes a NULL id column compare as empty, so a Water with an empty id still
            // matches such a row; the returned row count is not used.
            dbManager.writableDatabase.update(
                dbManager.getTABLE_WATER(),
                values,
                "${dbManager.getKEY_UNIQUEID()} = ? AND COALESCE(${dbManager.getKEY_CAFFEINE_HEALTH_CONNECT_UUID()}, '') = ?",
                arrayOf(water.getuniqueid() ?: "", water.getCaffeineHealthConnectUUID()),
            )
        }
    }
}
