package unnamed

import androidx.health.connect.client.HealthConnectClient
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * Holds the arguments so syncWater can run later inside a coroutine, forwarding them unchanged:
 * the changed Health Connect records and the ids of the records deleted there.
 */
internal class WaterWriteCoroutine(private val syncManager: HealthConnectSync, private val appData: WMApplication, private val items: List<Any>, private val otherItems: List<String>, private val healthConnectClient: HealthConnectClient) {
    suspend operator fun invoke() {
        syncManager.syncWater(appData, items, otherItems, healthConnectClient)
    }
}
