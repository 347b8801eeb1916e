package unnamed

import androidx.compose.runtime.snapshots.Snapshot
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach

object SnapshotSettleWaiter {
    // Sends apply notifications after global snapshot writes until the channel is closed or the caller is cancelled
    suspend fun awaitSnapshotChange() {
        // A capacity of 1 plus the flag folds many writes into at most one pending signal, and
        // trySend never suspends inside the observer.
        val changeChannel = Channel<Unit>(1)
        val hasPendingUpdate = AtomicBoolean(false)
        val observerHandle = Snapshot.registerGlobalWriteObserver {
            if (hasPendingUpdate.compareAndSet(false, true)) {
                changeChannel.trySend(Unit)
            }
        }
        try {
            changeChannel.consumeEach {
                // The flag is cleared before notifying, so writes made during apply schedule
                // another round.
                hasPendingUpdate.set(false)
                Snapshot.sendApplyNotifications()
            }
        } finally {
            // The observer is removed on cancellation as well.
            observerHandle.dispose()
        }
    }
}
