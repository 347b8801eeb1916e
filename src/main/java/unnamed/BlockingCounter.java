/*
 * Keeps a count of active blocks under the object's own lock. block() adds one unless the shared
 * closed flag is set, and unblock() takes one away.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class BlockingCounter {
    public final Function02 owner;

    public final AtomicInteger blockCount = new AtomicInteger(0);

    public final AtomicBoolean closed = new AtomicBoolean(false);

    public BlockingCounter(Function02 owner) {
        this.owner = owner;
    }

    // Refuses to block once closed; otherwise counts one more block.
    public final boolean block() {
        synchronized (this) {
            if (this.closed.get()) {
                return false;
            } else {
                blockCount.incrementAndGet();
                return true;
            } } }


    /**
     * Each call should match an earlier block() that returned true. If the count drops below zero,
     * an IllegalStateException is thrown.
     */
    public final void unblock() {
            synchronized (this) {
                int value = this.blockCount.decrementAndGet();
                if (value < 0) {
                    throw new IllegalStateException("Unbalanced call to unblock() detected.");
                } } }
}
