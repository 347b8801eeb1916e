/*
 * Implements a Flow whose collect behaviour depends on kind, reading source as a different type in
 * each branch. Kind 0 delegates collection to the ex3 source, and kind 2 runs source as a suspend
 * collector block. Kinds 1 and any other value build a block from the source and collector, then
 * suspend the caller through suspendCoroutineUninterceptedOrReturn, passing its continuation to
 * sw3 and z38.G.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SwitchingFlow(
    val source: Any,
    val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val flow = source
        // A source that does not match the type its kind expects makes the cast fail with a
        // ClassCastException when collect is called.
        when (kind) {
            0 -> {
                (flow as ex3).collect(mu0(collector, 1))
            }
            1 -> {
                val block = xm3(flow as i44, collector, null, 17)
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val coroutine = sw3(continuation.context, continuation, 0)
                    z38.G(coroutine, true, coroutine, block)
                }
            }
            2 -> {
                val safeCollector = p59(collector, coroutineContext)
                try {
                    (flow as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
                } finally {
                    // Because this call sits in finally, it runs even when the block throws or is
                    // cancelled.
                    safeCollector.releaseIntercepted()
                }
            }
            else -> {
                // In this branch, source must be an array of flows, and the same array goes to
                // both at1 and z67.
                val flows = flow as Array<Flow<Any?>>
                val combine = at1(flows, z67(flows, 2), n84(3, null), collector, null)
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val coroutine = sw3(continuation.context, continuation, 0)
                    z38.G(coroutine, true, coroutine, combine)
                }
            }
        }
    }
}
