/*
 * Combines several flows into arrays of their latest values. Each flow is collected in its own
 * child coroutine, which tags every value with the flow's index and sends it into one shared
 * channel. The receiving loop stores the newest value per index. Once every flow has emitted at
 * least once, it hands the array to block, either directly or copied into the array that transform
 * returns. The loop ends when the channel closes after all collectors have finished.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
internal suspend fun <T : Any> CoroutineScope.parallelAwait(
    flows: Array<out Flow<T>>,
    transform: () -> Array<T>?,
    block: suspend (FlowCollector<Any>, Array<T>) -> Unit,
    collector: FlowCollector<Any>
) {
    val size = flows.size
    if (size == 0) return

    val latestValues = arrayOfNulls<Any>(size)
    // Slots are compared to the marker by identity, so a real value is never taken for an absent
    // one.
    latestValues.fill(UNINITIALIZED_MARKER, 0, size)
    val channel = Channel<IndexedValue<T>>(size)
    val nonClosed = AtomicInteger(size)
    for (i in 0 until size) {
        launch {
            try {
                flows[i].collect {
                    channel.send(IndexedValue(i, it))
                }
            } finally {
                // the last finished flow closes the channel, which ends the loop below
                if (nonClosed.decrementAndGet() == 0) {
                    channel.close()
                }
            }
        }
    }

    var remainingAbsentValues = size
    // Each slot records the epoch of the pass that last took it. The Byte counter wraps after 256
    // passes.
    val lastReceivedEpoch = ByteArray(size)
    var currentEpoch: Byte = 0

    while (true) {
        currentEpoch = (currentEpoch + 1).toByte()
        var indexedValue = channel.receiveCatching().getOrNull() ?: break

        // drain what is already buffered, but take each flow at most once per epoch
        while (true) {
            val index = indexedValue.index
            val previous = latestValues[index]
            latestValues[index] = indexedValue.value
            if (previous === UNINITIALIZED_MARKER) {
                remainingAbsentValues--
            }
            // A second value for an index already taken in this pass has just replaced the first.
            // Draining stops here, so block runs with it before more values are read.
            if (lastReceivedEpoch[index] == currentEpoch) {
                break
            }
            lastReceivedEpoch[index] = currentEpoch
            indexedValue = channel.tryReceive().getOrNull() ?: break
        }

        // For example, with three flows, block runs for the first time only after the third index
        // delivers its first value. After that, it runs on every pass.
        if (remainingAbsentValues == 0) {
            val transformed = transform()
            if (transformed == null) {
                // Without a transform array, block receives the live latestValues array, which
                // later passes overwrite.
                block(collector, latestValues as Array<T>)
            } else {
                (latestValues as Array<T>).copyInto(transformed)
                block(collector, transformed)
            }
        }
    }
}
