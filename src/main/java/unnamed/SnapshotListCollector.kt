/*
 * Collects a snapshotFlow built from SnapshotReader(startIndex, 0) with a SnapshotCollectorStep
 * that holds items, enabled, limit and the coroutine scope, as a resumable coroutine step. The
 * label field is 0 before collection starts and 1 while collect is suspended.
 */
package unnamed

import androidx.compose.runtime.SnapshotStateKt

class SnapshotListCollector(
    val startIndex: Int,
    val items: List<*>?,
    val enabled: Boolean,
    val limit: Int,
    completion: l62?,
) : jaa(2, completion),
    f44 {

    var label = 0
    var scope: Any? = null

    override fun create(value: Any?, completion: l62): l62 {
        val cont = SnapshotListCollector(startIndex, items, enabled, limit, completion)
        // The incoming value is kept as scope, then read as e82 in invokeSuspend and handed to the
        // collector.
        cont.scope = value
        return cont
    }

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value as e82, completion as l62) as SnapshotListCollector).invokeSuspend(vxa.a)

    override fun invokeSuspend(result: Any?): Any? {
        val scope = this.scope as e82?
        val suspended = pb5.getCOROUTINE_SUSPENDED()
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                z40.p("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            xq2.W(result)
        } else {
            xq2.W(result)
            val snapshotFlow = SnapshotStateKt.snapshotFlow(SnapshotReader(startIndex, 0))
            val collector = SnapshotCollectorStep(items, enabled, limit, scope)
            // Cleared after the collector has taken it, so this continuation no longer refers to
            // the scope while suspended.
            this.scope = null
            this.label = 1
            if (snapshotFlow.collect(collector, this) === suspended) {
                return suspended
            }
        }
        return vxa.a
    }
}
