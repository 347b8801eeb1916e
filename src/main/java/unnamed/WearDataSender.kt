/*
 * Pushes a timestamped data item to the Wearable data layer at the given path. ioScope is a shared
 * IO-dispatcher scope whose SupervisorJob keeps one failing child from cancelling the others;
 * putDataItem does not use it itself.
 */
package unnamed

import com.ralvotia.waterminder.common.util.WMApplication
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.android.gms.wearable.Wearable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.tasks.await

object WearDataSender {
    val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    suspend fun putDataItem(path: String, application:WMApplication) {
        try {
            val request = PutDataMapRequest.create(path).apply {
                // The timestamp makes each call's data map differ, so the data layer treats every
                // send as a change.
                dataMap.putLong("ts", System.currentTimeMillis())
            }.asPutDataRequest()

            // Marks the item for prompt delivery instead of batched sync.
            request.setUrgent()

            val dataClient = Wearable.getDataClient(application)
            dataClient.putDataItem(request).await()
        } catch (e: Exception) {
            // A failed sync to the wearable is ignored
        }
    }
}
