package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mode 0 hands a failure of [upstream] to [catchHandler]; mode 1 emits null first and then
 * collects [upstream] through a [CollectorWrapper] that shares a running value.
 */
class CatchingFlow<T>(
    private val upstream: Flow<T>,
    private val catchHandler: BoxContent,
    private val mode: Int,
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        if (mode == 0) {
            // Normal completion returns null and ends here. A failure calls the handler with the
            // collector as receiver, so it can emit fallback values.
            val throwable = FlowUtils.collectCatching(upstream, collector) ?: return
            @Suppress("UNCHECKED_CAST")
            (catchHandler as suspend FlowCollector<T>.(Throwable) -> Unit)
                .invoke(collector, throwable)
        } else {
            val accumulator = ValueRef()
            accumulator.value = null
            // Null is emitted before any upstream value, so collectors must accept null.
            @Suppress("UNCHECKED_CAST")
            collector.emit(null as T)
            upstream.collect(CollectorWrapper(accumulator, catchHandler, collector))
        }
    }
}
