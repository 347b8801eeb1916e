/*
 * Map entry with a fixed key and value whose setValue always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Map;

public final class ReadOnlyEntry implements Map.Entry, KMappedCollection {
    public final Object key;
    public final Object value;

    public ReadOnlyEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    /**
     * Callers iterating a read-only map cannot write through its entries; any attempt fails here.
     */
    @Override
    public final Object setValue(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
