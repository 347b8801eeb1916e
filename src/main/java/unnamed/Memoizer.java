/*
 * Caches the result of the abstract create per key, building it on first request while holding the
 * map's lock.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public abstract class Memoizer {
    private final Map cache = new HashMap();

    public abstract Object create(Object key);

    public Object get(Object key) {
        synchronized (this.cache) {
            // Tests with containsKey rather than for null, so a null result is cached too.
            if (!this.cache.containsKey(key)) {
                Object object = this.create(key);
                this.cache.put(key, object);
                return object;
            }
            return this.cache.get(key);
        }
    }
}
