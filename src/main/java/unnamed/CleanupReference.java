/*
 * Phantom reference to a CleanerRegistry that is enqueued on the given queue once the referent
 * becomes unreachable, and carries the registry set and collector needed for cleanup.
 */
package unnamed;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class CleanupReference extends PhantomReference {
    public final ReferenceCollector cleanup;
    public final Set registry;

    public CleanupReference(CleanerRegistry referent, ReferenceQueue queue, Set registry, ReferenceCollector cleanup) {
        super(referent, queue);
        this.registry = registry;
        this.cleanup = cleanup;
    }
}
