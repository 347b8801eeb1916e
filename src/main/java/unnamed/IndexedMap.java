/*
 * Adapts SimpleIndexedMap to java.util.Map. The key, value and entry views are created on first
 * request and cached in fields. The bulk key operations compare the size before and after to
 * report whether anything changed. putAll reserves capacity up front and then inserts entries one
 * at a time.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class IndexedMap extends SimpleIndexedMap implements Map {
    /**
     * Set by keySet on first call and reused afterwards, so repeated calls return the same view
     * object.
     */
    public MapEntrySetView entrySetView;
    public MapKeySetView2 keySetView;
    public MapValuesView valuesView;

    public IndexedMap() {
        super(0);
    }

    @Override // java.util.Map
    public final Set keySet() {
        MapKeySetView2 mapKeySetView2 = this.keySetView;
        if (mapKeySetView2 == null) {
            mapKeySetView2 = new MapKeySetView2(this);
            this.keySetView = mapKeySetView2;
        }
        return mapKeySetView2;
    }

    /**
     * Keys that are absent leave size unchanged, so the result is true only if at least one listed
     * key was actually removed.
     */
    public final boolean removeAllKeys(Collection collection) {
        int i = this.size;
        Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            super.remove(iterator.next());
        }
        return i != this.size;
    }

    /**
     * Returns true for an empty collection and stops at the first key the map lacks.
     */
    public final boolean containsAllKeys(Collection collection) {
        Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            if (!super.containsKey(iterator.next())) {
                return false;
            }
        }
        return true;
    }

    public final boolean retainAllKeys(Collection collection) {
        int oldSize = this.size;
        // Walks from the highest index down to 0, so a removal can only disturb positions already
        // checked, never those still to visit.
        for (int i = oldSize - 1; i >= 0; i--) {
            if (!collection.contains(keyAt(i))) {
                removeAt(i);
            }
        }
        return oldSize != this.size;
    }

    @Override
    public final void putAll(Map copyFrom) {
        int size = this.size;
        // Reserves room for the case where no incoming key already exists. Keys that overlap just
        // leave spare capacity.
        ensureCapacity(size + copyFrom.size());
        Iterator iterator = copyFrom.entrySet().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return;
            }
            Map.Entry entry = (Map.Entry) iterator.next();
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override // java.util.Map
    public final Set entrySet() {
        MapEntrySetView entrySet = this.entrySetView;
        if (entrySet == null) {
            entrySet = new MapEntrySetView(0, this);
            this.entrySetView = entrySet;
        }
        return entrySet;
    }

    @Override // java.util.Map
    public final Collection values() {
        MapValuesView valuesCollection = this.valuesView;
        if (valuesCollection == null) {
            valuesCollection = new MapValuesView(this);
            this.valuesView = valuesCollection;
        }
        return valuesCollection;
    }

    public IndexedMap(int capacity) {
        super(capacity);
    }

    public IndexedMap(SimpleIndexedMap map) {
        super(map);
    }
}
