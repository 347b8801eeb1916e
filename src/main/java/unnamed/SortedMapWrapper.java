/*
 * Wraps a sorted map tied to a CustomSetMultimap, so sorted-map queries go to the delegate while
 * new views keep the same multimap. headMap, subMap and tailMap each return a new wrapper around
 * the delegate's matching range view, and keySet returns a WrappedSortedSet that is built once and
 * then cached.
 */
package unnamed;

import java.util.Comparator;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedMapWrapper extends ForwardingMap implements SortedMap {
    public SortedSet keySetCache;
    public final CustomSetMultimap multimap;

    public SortedMapWrapper(CustomSetMultimap customSetMultimap, SortedMap sortedMap) {
        super(customSetMultimap, sortedMap);
        this.multimap = customSetMultimap;
    }

    public SortedSet createKeySet() {
        return new WrappedSortedSet(this.multimap, getSortedDelegate());
    }

    /**
     * The key set is created on the first call and the same object is returned on every later
     * call.
     */
    public SortedSet cachedKeySet() {
        SortedSet sortedSet = this.keySetCache;
        if (sortedSet != null) {
            return sortedSet;
        }
        SortedSet cachedKeySet = createKeySet();
        this.keySetCache = cachedKeySet;
        return cachedKeySet;
    }

    @Override // java.util.SortedMap
    public final Comparator comparator() {
        return getSortedDelegate().comparator();
    }

    public SortedMap getSortedDelegate() {
        return (SortedMap) this.delegate;
    }

    @Override // java.util.SortedMap
    public final Object firstKey() {
        // firstKey and lastKey go straight to the delegate, so on an empty map they throw
        // NoSuchElementException, as SortedMap requires.
        return getSortedDelegate().firstKey();
    }

    @Override // java.util.SortedMap
    public SortedMap headMap(Object toKey) {
        // headMap excludes toKey, as SortedMap.headMap does; the new wrapper starts with its own
        // empty key-set cache.
        return new SortedMapWrapper(this.multimap, getSortedDelegate().headMap(toKey));
    }

    @Override // java.util.Map
    public Set keySet() {
        return cachedKeySet();
    }

    @Override // java.util.SortedMap
    public final Object lastKey() {
        return getSortedDelegate().lastKey();
    }

    @Override // java.util.SortedMap
    public SortedMap subMap(Object fromKey, Object toKey) {
        return new SortedMapWrapper(this.multimap, getSortedDelegate().subMap(fromKey, toKey));
    }

    @Override // java.util.SortedMap
    public SortedMap tailMap(Object fromKey) {
        return new SortedMapWrapper(this.multimap, getSortedDelegate().tailMap(fromKey));
    }
}
