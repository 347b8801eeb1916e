/*
 * Relays a flow to a collector with a per-value timeout. The source becomes a rendezvous channel
 * in the given scope. Each loop pass selects between receiving the next value and a timer that
 * throws TimeoutCancellationException, and the loop ends normally when the channel closes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select
import kotlin.time.Duration

// Forwards values from the source flow downstream, failing when no value arrives within the timeout.
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
private suspend fun <T> selectWithTimeout(
    scope: CoroutineScope,
    downstream: FlowCollector<T>,
    source: Flow<T>,
    timeout: Duration,
) {
    if (timeout <= Duration.ZERO) throw TimeoutCancellationException("Timed out immediately", null)
    // RENDEZVOUS stops the producer from running ahead. Each select restarts the timer, so it
    // measures the wait for the next value after the previous emit returns.
    val values = source.buffer(Channel.RENDEZVOUS).produceIn(scope)
    while (true) {
        val keepCollecting = select<Boolean> {
            values.onReceiveCatching { result ->
                result.exceptionOrNull()?.let { throw it }
                // A channel that closes without an exception means the source completed, so
                // returning false ends the loop.
                if (result.isClosed) {
                    false
                } else {
                    downstream.emit(result.getOrThrow())
                    true
                }
            }
            onTimeout(timeout) {
                throw TimeoutCancellationException("Timed out waiting for $timeout", null)
            }
        }
        if (!keepCollecting) break
    }
}
