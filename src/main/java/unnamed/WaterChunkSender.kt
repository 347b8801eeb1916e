package unnamed

import com.ralvotia.waterminder.common.util.WMApplication
import com.google.android.gms.wearable.DataMap
import com.google.android.gms.wearable.PutDataMapRequest
import kotlinx.coroutines.delay

/**
 * Sends water data as PutDataMapRequest chunks, one data item per chunk, with a short pause between sends.
 */
class WaterChunkSender(
    val mode: Int,
    val application: WMApplication,
) {

    /**
     * @param dataSection DataSection whose path prefixes every chunk path.
     * @param chunks list of water chunks to send.
     * @return true if all chunks were sent successfully, false if any send failed
     */
    suspend fun sendWaterChunks(dataSection : DataSection, chunks : List<List<DataMap>>) : Boolean {
        // Stays true when chunks is empty.
        var allOk = true
        for (chunkIndex in 0 until chunks.size) {
            // The index in the path gives each chunk its own data item, so chunks don't overwrite
            // each other.
            val putDataMapReq = PutDataMapRequest.create("${dataSection .path}/chunk_$chunkIndex")
            val dataMap = putDataMapReq.dataMap
            dataMap.putDataMapArrayList("waters", ArrayList(chunks[chunkIndex]))
            dataMap.putInt("chunkIndex", chunkIndex)
            dataMap.putInt("totalChunks", chunks.size)
            dataMap.putLong("ts", System.currentTimeMillis())
            val ok = WatchDataUploader.send(putDataMapReq, application)
            // A failed send doesn't stop the loop; later chunks are still tried.
            if (!ok) {
                allOk = false
            }
            delay(50)
        }
        return allOk
    }
}
