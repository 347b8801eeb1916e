/*
 * Wraps an upstream ow3 and, depending on mode, joins a suspend action to its collection. Mode 0
 * runs the action once on a p59 built from the collector and the current coroutine context, then
 * collects the upstream straight into the collector. Other modes collect the upstream through a
 * wrapping collector that holds the action. The secondary constructor fixes mode to 0.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class FlowWrapper(
    val upstream: ow3,
    val action: suspend (Any?) -> Unit,
    val mode: Int
) : ow3 {

    constructor(
        action: suspend (Any?) -> Unit, upstream: ow3
    ) : this(upstream = upstream, action = action, mode = 0)

    override suspend fun collect(collector: qw3) {
        when (mode) {
            // Runs the action on a wrapped collector first, then forwards the upstream.
            0 -> {
                val flowCollector = p59(collector, coroutineContext)
                try {
                    action(flowCollector)
                } finally {
                    // Runs even when the action throws, but the exception then propagates and the
                    // upstream is never collected.
                    flowCollector.releaseIntercepted()
                }
                upstream.collect(collector)
            }
            1 -> {
                // A new vj8 is made for each collect call, so separate collections share no state
                // through it.
                val booleanHolder = vj8()
                upstream.collect(c33(booleanHolder, collector, action))
            }
            // Collects until the wrapping collector aborts the upstream.
            else -> {
                val exceptionTransparencyCollector = ux3(action, collector)
                try {
                    upstream.collect(exceptionTransparencyCollector)
                } catch (err: x0) {
                    // Only an x0 whose a is this exact collector instance is swallowed, and any
                    // other x0 is rethrown.
                    if (err.a !== exceptionTransparencyCollector) throw err
                    cf8.k(coroutineContext)
                }
            }
        }
    }
}
