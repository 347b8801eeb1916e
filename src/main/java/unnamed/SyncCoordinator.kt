package unnamed

import com.ralvotia.waterminder.common.util.WMApplication
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.android.gms.wearable.Wearable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.tasks.await
import java.util.concurrent.atomic.AtomicBoolean

class SyncCoordinator {
    val appData = WMApplication.getInstatnce()
    val primaryCache = WaterChunkSender(3, appData)
    val secondaryCache = WaterChunkSender(4, appData)
    val tertiaryCache = WaterChunkSender(6, appData)
    val quaternaryCache = WaterChunkSender(2, appData)
    val quinaryCache = WaterChunkSender(5, appData)
    private val loading = AtomicBoolean(false)
    /**
     * linkedMapOf keeps insertion order, so the sections send in the order listed here. Each step
     * runs the WatchSyncLambda case that sends its section, with that section's cache.
     */
    private val steps = linkedMapOf<DataSection, suspend () -> Unit>(
        DataSection.BaseData to { WatchSyncLambda(0, this)() },
        DataSection.Cups to { WatchSyncLambda(1, this)() },
        DataSection.OtherDrink to { WatchSyncLambda(2, this)() },
        DataSection.Achievements to { WatchSyncLambda(3, this)() },
        DataSection.History to { WatchSyncLambda(4, this)() },
    )
    private val scope = CoroutineScope(Job() + Dispatchers.IO)

    suspend fun runSync() {
        // Only probes the connection; the sync runs regardless of the result
        checkConnection()
        // History is held back so it is sent after the completion message.
        val historyStep = steps.keys.firstOrNull { it == DataSection.History }
        val instantSteps = steps.keys.filter { it != DataSection.History }

        instantSteps.forEachIndexed { index, section ->
            runStepSafely(section.name) { steps[section]!!() }
            // Steps are spaced 50 ms apart, with no wait after the last one.
            if (index < instantSteps.size - 1) delay(50L)
        }

        // Marks the earlier sections as sent, stamped with the current time under "ts".
        WatchDataUploader.send(PutDataMapRequest.create("/data/complete").apply {
            dataMap.putLong("ts", System.currentTimeMillis())
        }, appData)
        delay(50)
        historyStep?.let { runStepSafely(it.name) { steps[it]!!() } }
    }

    /**
     * Returns true only when at least one node is found. Any exception gives false.
     */
    suspend fun checkConnection(): Boolean {
        return try {
            val client = Wearable.getNodeClient(appData)
            // The connected nodes are the paired devices reachable now.
            val task = client.connectedNodes
            val result = task.await()
            val connected = result.isNotEmpty()
            connected
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Exceptions are swallowed, so a failed step reports nothing.
     */
    suspend fun runStepSafely(name: String, block: suspend () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            // A failing step does not stop the remaining ones
        }
    }
}
