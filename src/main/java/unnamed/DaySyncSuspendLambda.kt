/*
 * A suspend block with two modes chosen by kind: kind 0 builds a CombinedFlow from the owner's
 * selected-date flow and its collector flow and collects it into a DaySyncAction, while any other
 * kind emits one Unit.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class DaySyncSuspendLambda(
    private val owner: GestureState,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) {
            val daySelectedDateNew = owner.daySelectedDateNew
            val collector = owner.collector
            val startAction = OnStartAction(2, null)
            val startedFlow = OnStartFlow(startAction, collector)
            val transform = CombineTransform(3, null)
            val combinedFlow = CombinedFlow(daySelectedDateNew, startedFlow, transform, 0)
            val syncAction = DaySyncAction(owner, null, 21)
            FlowUtils.collect(combinedFlow, syncAction)
        } else {
            // This Unit goes into the same collector that the kind-0 branch wraps, so it feeds
            // that flow.
            owner.collector.emit(Unit)
        }
    }
}
