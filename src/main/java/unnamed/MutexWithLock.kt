package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Runs blocks one at a time: the mutex is acquired before the block starts
 * and released when it finishes.
 */
class MutexWithLock : LockRunner {
    private val mutex = Mutex()
    /**
     * One LockScope is reused for every call.
     */
    private val lockScope = LockScope(this)

    /**
     * Acquires the mutex, then runs the given block with [LockScope] as receiver
     * and returns its result.
     */
    override suspend fun <T> withLockScope(block: suspend LockScope.() -> T): T {
        // The mutex is not reentrant. Calling withLockScope again from inside the block suspends
        // forever.
        return mutex.withLock {
            // Only execute the block after the mutex is acquired
            lockScope.block()
        }
    }
}
