/*
 * Sets the contract each record type's syncer fulfils for the change import;
 * HealthConnectWaterSync is passed as one in the sync below.
 */
package unnamed

import androidx.health.connect.client.HealthConnectClient
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * One record type's side of the Health Connect change import: the import reads a page of changes
 * and hands this syncer the records changed in Health Connect (by other apps) and the ids of the
 * records deleted there, to be applied to the app's own logs.
 */
interface HealthConnectSync {
    /**
     * Either list may be empty, and the full read below always passes an empty deletedIds.
     */
    suspend fun syncWater(
        application: WMApplication,
        changedRecords: List<Any>,
        deletedIds: List<String>,
        client: HealthConnectClient,
    )
}
