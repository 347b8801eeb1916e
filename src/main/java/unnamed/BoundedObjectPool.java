/*
 * Abstract pool that keeps objects in a deque guarded by a private lock, hands them out last-in
 * first-out, and reports a fixed maximum capacity of three.
 */
package unnamed;

import java.util.ArrayDeque;

public abstract class BoundedObjectPool implements ObjectPool2 {
    public final KindedDispatcher allocator;
    public final Object lock;
    public final ArrayDeque pool;

    public BoundedObjectPool(KindedDispatcher dispatcher) {
        this.allocator = dispatcher;
        this.lock = new Object();
        this.pool = new ArrayDeque(3);
    }

    public final Object acquire() {
        synchronized (this.lock) {
            // On an empty pool, removeLast throws NoSuchElementException instead of returning
            // null.
            return this.pool.removeLast();
        }
    }

    @Override
    public int getMaxCapacity() {
        return 3;
    }
}
