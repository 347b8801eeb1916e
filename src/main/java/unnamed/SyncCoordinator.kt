package unnamed

import com.ralvotia.waterminder.common.util.WMApplication
import kotlinx.coroutines.delay
import java.util.concurrent.atomic.AtomicBoolean

class SyncCoordinator {
    val appData = WMApplication.getInstatnce()
    private val primaryCache = WaterChunkSender(3, appData)
    private val secondaryCache = WaterChunkSender(4, appData)
    private val tertiaryCache = WaterChunkSender(6, appData)
    private val quaternaryCache = WaterChunkSender(2, appData)
    private val quinaryCache = WaterChunkSender(5, appData)
    private val loading = AtomicBoolean(false)
    /**
     * linkedMapOf keeps insertion order, so the sections send in the order listed here.
     */
    private val steps = linkedMapOf<DataSection, suspend () -> Unit>(
        DataSection.BaseData to { primaryCache.sendAll() },
        DataSection.Cups to { secondaryCache.sendAll() },
        DataSection.OtherDrink to { tertiaryCache.sendAll() },
        DataSection.Achievements to { quaternaryCache.sendAll() },
        DataSection.History to { quinaryCache.sendAll() },
    )
    private val scope = ConfigSupplier.createScope(DateUtils3.combine(DateUtils3.newJob(), CoroutineDispatchers.IO))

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
        BufferPool.instance.send(DataMapRequest.create("/data/complete").apply {
            dataMap.putLong(System.currentTimeMillis(), "ts")
        }, appData)
        delay(50)
        historyStep?.let { runStepSafely(it.name) { steps[it]!!() } }
    }

    /**
     * Returns true only when at least one node is found. Any exception gives false.
     */
    suspend fun checkConnection(): Boolean {
        return try {
            val client = WearableClientApi(appData, null, WearableApis.nodeApi, NoApiOptions.INSTANCE, ApiSettings.DEFAULT)
                .asGoogleApiClient()
            val task = TaskConversions.toTask(
                (client as ContextLooperProvider).host.doRead(NodeReadCall(client, 1)),
                InsetsSource(19),
            )
            val result = TaskAwait.await(task)
            val connected = result.nodes.isNotEmpty()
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
