/*
 * Collects upstream through FlowCollector4, which gets a shared counter, the limit, the downstream
 * collector and a per-call abort token.
 */
package unnamed

class TakeFlow(
    val upstream: ValueFlow,
    val limit: Int
) : ValueFlow {

    override suspend fun collect(collector: FlowCollector3) {
        // A new token for each collect call, so an abort from another TakeFlow in the chain is
        // rethrown here.
        val abortToken = Any()
        val counter = Counter()

        try {
            upstream.collect(FlowCollector4(counter, limit, collector, abortToken))
        } catch (throwable: IllegalStateWrapper) {
            // Only swallow the abort raised by this collection.
            if (throwable.owner !== abortToken) {
                throw throwable
            }
        }
    }

}
