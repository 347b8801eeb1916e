package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Single object to handle continuation swapping.
 */
internal class ContinuationSwapper(
    private val pending: AtomicReference<CancellableContinuation<*>?>,
    private val sender: SendChannelHolder,
) : ContextElement {

    /**
     * Cancels the previously pending call, hands [block] to the sender and
     * stays suspended until this call is cancelled in turn.
     */
    suspend fun send(block: suspend (Any?) -> Unit): Nothing {
        // This never resumes with a value. The call ends only when it is cancelled, either by its
        // caller or by a later send.
        suspendCancellableCoroutine<Nothing> { continuation ->
            continuation.invokeOnCancellation {
                // A cancelled call gives the sender an empty block in place of its own.
                sender.send { }
            }

            // Only the newest call stays suspended; the one it replaces is cancelled before the
            // new block is sent.
            pending.getAndSet(continuation)?.cancel(null)
            sender.send(block)
        }
    }
}
