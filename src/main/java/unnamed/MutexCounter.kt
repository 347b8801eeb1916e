/*
 * Keeps a count in an AtomicInteger and, separately, runs suspend actions under a coroutine Mutex.
 * The counter never takes the lock.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MutexCounter(name: String) : MutexCounterApi {
    val mutex = Mutex()
    val counter = AtomicInteger()
    /**
     * The flow has an empty body, so collectors finish at once and receive nothing.
     */
    override val updateNotifications: Flow<Unit> = flow { }

    override suspend fun incrementCounter(): Int = counter.incrementAndGet()

    override suspend fun currentCount(): Int = counter.get()

    override suspend fun <T> withLock(action: suspend () -> T): T = mutex.withLock { action() }

    /**
     * The action runs whether or not the lock was free and is told which. The finally releases the
     * mutex only if this call took it, even when the action throws.
     */
    override suspend fun <T> withTryLock(action: suspend (Boolean) -> T): T {
        val locked = mutex.tryLock()

        return try {
            action(locked)
        } finally {
            if (locked) {
                mutex.unlock()
            }
        }
    }
}
