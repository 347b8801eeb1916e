package unnamed

import com.ralvotia.waterminder.common.util.WMApplication

/**
 * Holds the arguments so syncWater can run later inside a coroutine, forwarding them unchanged.
 */
internal class WaterWriteCoroutine(private val syncManager: HealthConnectSync, private val appData: WMApplication, private val items: List<WaterEntry>, private val otherItems: List<WaterEntry>, private val healthConnectClient: CoroutineState) {
    suspend operator fun invoke() {
        syncManager.syncWater(appData, items, otherItems, healthConnectClient)
    }
}
