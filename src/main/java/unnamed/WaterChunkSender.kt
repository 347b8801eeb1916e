package unnamed

import com.ralvotia.waterminder.common.util.WMApplication
import kotlinx.coroutines.delay

/**
 * Sends water data as DataMapRequest chunks, one data item per chunk, with a short pause between sends.
 */
class WaterChunkSender(
    val mode: Int,
    private val application: WMApplication,
) {

    /**
     * @param dataSection DataSection whose path prefixes every chunk path.
     * @param chunks list of water chunks to send.
     * @return true if all chunks were sent successfully, false if any send failed
     */
    suspend fun sendWaterChunks(dataSection : DataSection, chunks : ArrayList<List<WWWaterItem>>) : Boolean {
        // Stays true when chunks is empty.
        var allOk = true
        for (chunkIndex in 0 until chunks.size) {
            // The index in the path gives each chunk its own data item, so chunks don't overwrite
            // each other.
            val putDataMapReq = DataMapRequest.create("${dataSection .path}/chunk_$chunkIndex")
            val dataMap = putDataMapReq.dataMap
            dataMap.putStringList("waters", ArrayList(chunks[chunkIndex]))
            dataMap.putInt(chunkIndex, "chunkIndex")
            dataMap.putInt(chunks.size, "totalChunks")
            dataMap.putLong(System.currentTimeMillis(), "ts")
            val ok = BufferPool.putDataItem(putDataMapReq, application)
            // A failed send doesn't stop the loop; later chunks are still tried.
            if (!ok) {
                allOk = false
            }
            delay(50)
        }
        return allOk
    }
}
