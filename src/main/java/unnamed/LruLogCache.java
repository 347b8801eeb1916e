/*
 * LinkedHashMap that caps its size at the LogStore's maxSize and records each dropped entry in the
 * store.
 */
package unnamed;

import android.util.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruLogCache extends LinkedHashMap<String, LogEntry> {
    public final LogStore cache;

    public LruLogCache(LogStore logStore) {
        this.cache = logStore;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry<String, LogEntry> entry) {
        boolean z;
        boolean z2 = false;
        LogStore store = this.cache;
        synchronized (store) {
            int size = size();
            int i = store.maxSize;
            // Runs after each insert under the store lock. When the size exceeds maxSize, the
            // eldest key and its data go to evicted, and returning true makes the map drop that
            // entry. With maxSize 2, a third put evicts the first-inserted entry, since the
            // default constructor keeps insertion order.
            if (size > i) {
                store.evicted.add(new Pair((String) entry.getKey(), entry.getValue().data));
                if (size() > store.maxSize) {
                    z = true;
                } else {
                    z = false;
                }
                z2 = z;
            }
        }
        return z2;
    }
}
