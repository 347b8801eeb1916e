/*
 * Holds a cache object, a volatile closed flag, an insertion-ordered map and set, and a static
 * helper that closes an AutoCloseable.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class CloseableResourceCache {

    public final ReminderSyncWorker cache;
    public volatile boolean closed;
    public final LinkedHashMap resourceMap;
    public final LinkedHashSet resourceSet;

    public CloseableResourceCache() {
        ReminderSyncWorker reminderSyncWorker = new ReminderSyncWorker(16);
        this.cache = reminderSyncWorker;
        this.resourceMap = new LinkedHashMap();
        this.resourceSet = new LinkedHashSet();
    }

    public static void closeResource(AutoCloseable autoCloseable) {
        // A null argument is skipped. An exception from closing is passed to
        // KindedDispatcher.throwRuntimeCause instead of being ignored.
        if (autoCloseable != null) {
            try {
                GeneratedUtils.closeQuietly(autoCloseable);
            } catch (Exception e) {
                KindedDispatcher.throwRuntimeCause(e);
            }
        }
    }
}
