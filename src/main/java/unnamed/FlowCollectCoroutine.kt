/*
 * Runs a collector against a source in one of two ways: mode 0 passes the collector and input
 * straight to the source's transform, while any other mode wraps them and collects the source's
 * flow.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class FlowCollectCoroutine(
    private val mode: Int,
    private val source: FlowSource,
    private val collector: FlowCollector3,
    private val input: Any? = null
) {
    suspend operator fun invoke() {
        when (mode) {
            0 -> source.transform(collector, input)
            else -> {
                // In any non-zero mode, input must be a CoroutineScope, or this cast throws.
                val flowCollector = InvalidationFlowCollector(
                    SyncResultHolder(),
                    input as CoroutineScope,
                    source,
                    collector
                )
                source.getFlow().collect(flowCollector)
            }
        }
    }
}
