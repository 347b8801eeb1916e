/*
 * Implements several collectors in one class, chosen by kind, with upstream and downstream cast to
 * different types in each branch. Kinds 0 to 4 perform a haptic, forward while recording a
 * failure, skip the first value, capture the first match, and filter names against an array. Any
 * other kind forwards an update event. A kind paired with objects of the wrong types fails with a
 * cast exception when the first value arrives.
 */
package unnamed

import android.view.View

internal class FlowOperatorWrapper(
    private val kind: Int,
    private val upstream: Any?,
    private val downstream: Any?
) : FlowCollector3 {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val action = upstream as PremiumActions
                // The emitted value is ignored; every emission only triggers the haptic on the
                // view.
                action.hapticPerform(downstream as View)
            }
            1 -> {
                try {
                    val uflow = upstream as FlowCollector3
                    uflow.emit(value)
                } catch (e: Throwable) {
                    // Remember the failure before passing it on
                    val holder = downstream as SyncResultHolder
                    holder.value = e
                    throw e
                }
            }
            2 -> {
                val ctr = upstream as CounterHolder
                // Values are dropped until the counter reaches 1, so from 0 only the first value
                // is swallowed.
                if (ctr.count >= 1) {
                    (downstream as FlowCollector3).emit(value)
                } else {
                    ctr.count = ctr.count + 1
                }
            }
            3 -> {
                val pred = upstream as suspend (Any?) -> Boolean
                if (pred(value)) {
                    val holder = downstream as SyncResultHolder
                    holder.value = value

                    // Throwing ends collection right after the match, with the value already
                    // stored in the holder.
                    throw IllegalStateWrapper(this)
                }
            }
            4 -> {
                val names = value as Set<*>
                val matched = ItemList3()
                for (type in downstream as Array<String>) {
                    for (name in names) {
                        if (StringReplacer.stringsEqual(type, name as String, true)) {
                            // A type is added once for each matching name, so several matching
                            // names add it several times.
                            matched.add(type)
                        }
                    }
                }
                val result = ResultKt.build(matched)
                // Nothing is emitted when no type matched.
                if (result.elements.isNotEmpty()) {
                    (upstream as FlowCollector3).emit(result)
                }
            }
            else -> {
                val backup = upstream as ReadOnlyList
                val work = downstream as WorkSpec
                backup.onUpdate(work, value as UpdateEvent)
            }
        }
    }
}
