package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted

// Stops right away once there are no subscribers; the replay cache is reset only after Long.MAX_VALUE ms.
suspend fun ReplayStateEmitter(
    owner: SharingStarted,
    collector: FlowCollector<SharingCommand>,
    subscriptionCount: Int,
) {
    // Any positive count starts sharing; zero or a negative count takes the stop path.
    if (subscriptionCount > 0) {
        collector.emit(SharingCommand.START)
    } else {
        delay(0L)
        collector.emit(SharingCommand.STOP)
        delay(Long.MAX_VALUE)
        // Runs only if the delay above completes, so this always comes after STOP.
        collector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
    }
}
