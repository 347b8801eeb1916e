/*
 * Wraps a source flow and picks its collecting behaviour by kind. Kind 0 re-collects after
 * failures, kind 1 feeds values through a CupSyncCollector, and any other kind feeds them through
 * a FlowOperatorWrapper built with the string array.
 */
package unnamed

import java.io.Serializable

class SwitchingFlow2(
    private val source: Flow3<Any?>,
    private val arg: Serializable,
    private val kind: Int
) : Flow3<Any?> {
    override suspend fun collect(collector: FlowCollector3<Any?>) {
        when (kind) {
            0 -> {
                // Re-collects the source after each failure for as long as the checker allows it.
                val checker = arg as UnfinishedWorkChecker
                var attempt: Long = 0L
                while (true) {
                    // A null result means the source completed, which ends collection. Otherwise
                    // the result is the caught error.
                    val error = FlowUtils.collectCatching(source, collector) ?: return
                    if (!checker.invoke(collector, error, attempt)) {
                        throw error
                    }
                    attempt++
                }
            }
            1 -> source.collect(CupSyncCollector(collector, arg as CupSyncJob))
            else -> source.collect(FlowOperatorWrapper(4, collector, arg as Array<String>))
        }
    }
}
