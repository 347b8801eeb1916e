package unnamed

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.watchSync.service.DataLayerListenerServicePhone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.util.ArrayList

internal class WearDataSyncCoroutine(
    private val dataEvents: ArrayList<TypedDataItem>,
    private val lock: WakeLockHandle,
    private val service: DataLayerListenerServicePhone,
    private val appDataState: AppDataState
) {
    suspend operator fun invoke() {
        try {
            for (pi in dataEvents) {
                // Every event is skipped while this preference is true, and also when it was never
                // set, because the default is true.
                if (WMApplication.instatnce.getPrefs().getBoolean("wistutorialinprog", true)) continue

                // Only items of type 1 are handled; all other items are ignored.
                if (pi.type == 1) {
                    val path = pi.dataItem.uri.path ?: continue
                    val dataItem = pi.dataItem ?: throw IllegalArgumentException("dataItem must not be null")
                    val dataMap = DataMapBuilder(dataItem).dataMap

                    if (path.startsWith(RouteKeys.History.path)) {
                        val app = appDataState.value
                        val rawWaters = dataMap.map["waters"]
                        // If "waters" has the wrong type, it is logged and this item is skipped,
                        // and the loop goes on.
                        val waters = try {
                            rawWaters as ArrayList<WearDataMap>?
                        } catch (e: ClassCastException) {
                            WearDataMap.logTypeMismatch("waters", rawWaters, "ArrayList<DataMap>", "<null>", e)
                            null
                        } ?: continue
                        WaterSyncCallback.saveWaters(WearWaterParser.parseWaters(waters), app)
                    } else if (path == RouteKeys.BaseData.path) {
                        val app = appDataState.value
                        val vi = MediaUtils.parseBaseData(dataMap, app)
                        service.syncAttempts = vi.waterCount
                        service.isSyncPending = vi.isUpdateProfileData
                    } else if (path == "/dataWear/complete") {
                        // onDataChanged is run on the main thread.
                        withContext(Dispatchers.Main) {
                            service.onDataChanged(appDataState)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any other exception ends the loop, so the remaining events are not processed.
            e.message
        } finally {
            // The wake lock is released on every exit path, including failures.
            lock.release()
        }
    }
}
