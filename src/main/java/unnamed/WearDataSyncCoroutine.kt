package unnamed

import com.google.android.gms.wearable.DataEvent
import com.google.android.gms.wearable.DataEventBuffer
import com.google.android.gms.wearable.DataMapItem
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.watchSync.service.DataLayerListenerServicePhone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.ArrayList

internal class WearDataSyncCoroutine(
    private val dataEvents: ArrayList<DataEvent>,
    private val buffer: DataEventBuffer,
    private val service: DataLayerListenerServicePhone,
    private val appDataState: Lazy<WMApplication>
) {
    /** Runs the sync in [scope], so the service can cancel it together with its other work. */
    fun launchIn(scope: CoroutineScope): Job = scope.launch { invoke() }

    suspend operator fun invoke() {
        try {
            for (pi in dataEvents) {
                // Every event is skipped while this preference is true, and also when it was never
                // set, because the default is true.
                if (WMApplication.instatnce.getPrefs().getBoolean("wistutorialinprog", true)) continue

                // Only changed items are handled; deletions are ignored.
                if (pi.type == DataEvent.TYPE_CHANGED) {
                    val dataItem = pi.dataItem
                    val path = dataItem.uri.path ?: continue
                    val dataMap = DataMapItem.fromDataItem(dataItem).dataMap

                    if (path.startsWith(RouteKeys.History.path)) {
                        val app = appDataState.value
                        // A "waters" entry of another type is logged by DataMap and read as null,
                        // so this item is skipped and the loop goes on.
                        val waters = dataMap.getDataMapArrayList("waters") ?: continue
                        WaterSyncCallback.saveWaters(WearWaterParser.parseWaters(waters), app)
                    } else if (path == RouteKeys.BaseData.path) {
                        val app = appDataState.value
                        val vi = MediaUtils.applyWearDataMap(dataMap, app)
                        service.counter = vi.waterCount
                        service.active = vi.isUpdateProfileData
                    } else if (path == "/dataWear/complete") {
                        // The screens are told on the main thread.
                        withContext(Dispatchers.Main) {
                            service.onSyncComplete(appDataState.value)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any other exception ends the loop, so the remaining events are not processed.
            e.message
        } finally {
            // The event buffer is released on every exit path, including failures.
            buffer.release()
        }
    }
}
