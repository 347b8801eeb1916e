/*
 * Shares one process-wide atomic flag that starts false.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SyncFlags {

    public static final AtomicBoolean syncInProgress = new AtomicBoolean(false);
}
