package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

/**
 * Sends every collected value to [flow], tagged with this collector's fixed [index].
 */
class IndexedFlowCollector<in T>(private val flow: IndexedValueChannel, private val index: Int)
    : FlowCollector<T> {

    /**
     * The index is fixed per collector, so the receiver can tell which source sent each value.
     */
    override suspend fun emit(value: T) {
        flow.send(IndexedValue(index, value))
        // Let other coroutines run before the next value
        yield()
    }
}
