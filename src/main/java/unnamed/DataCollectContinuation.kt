/*
 * Reads the data store's data flow for the runner in one of two modes: kind 0 collects every
 * emission into the runner's latest-value reference, and any other kind suspends for the first
 * emission and returns it.
 */
package unnamed

import kotlinx.coroutines.flow.first

internal suspend fun dataCollectContinuation(kind: Int, runner: ContinuationRunner): Any? {
    when (kind) {
        0 -> {
            val function = runner.dataStore.data
            // Keeps the latest emitted value in the runner's reference
            function.collect(AtomicReferenceCollector(runner.latestValue))
            // Unit is reached only once the data flow completes, since collect suspends for as
            // long as the flow keeps emitting.
            return Unit
        }
        else -> {
            val function = runner.dataStore.data
            return function.first()
        }
    }
}
