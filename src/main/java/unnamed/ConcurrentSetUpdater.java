/*
 * Implements two CursorListHelper operations by locking on the object being changed, so the
 * counter decrement and the one-time set assignment are atomic against other code synchronized on
 * that object.
 */
package unnamed;

import java.util.Set;

public final class ConcurrentSetUpdater extends CursorListHelper {
    @Override // unnamed.CursorListHelper
    public final int decrementAndGet(TaskOwner taskOwner) {
        int i;
        synchronized (taskOwner) {
            i = taskOwner.remaining - 1;
            taskOwner.remaining = i;
        }
        return i;
    }

    @Override // unnamed.CursorListHelper
    public final void setSeenIfAbsent(SeenSetHolder holder, Set set) {
        synchronized (holder) {
            // Only the first call stores a set; later calls keep it.
            if (holder.seen == null) {
                holder.seen = set;
            }
        }
    }
}
