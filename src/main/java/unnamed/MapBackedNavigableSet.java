/*
 * Presents the keys of a NavigableMap as a NavigableSet, taking the basic set behavior from
 * DelegatingSet. Queries such as ceiling or floor go to the matching key method of the backing
 * map. Each range or descending view wraps the matching map view in a new instance with the same
 * owner, and those map views are backed by the original map. The single-bound SortedSet methods
 * forward to the navigable ones with the standard inclusive and exclusive defaults.
 */
package unnamed;

import java.util.Iterator;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.SortedMap;
import java.util.SortedSet;

public final class MapBackedNavigableSet extends DelegatingSet implements NavigableSet {
    public final BackingMultimap owner;

    public MapBackedNavigableSet(BackingMultimap owner, NavigableMap map) {
        super(owner, map);
        this.owner = owner;
    }

    @Override // java.util.NavigableSet
    public final SortedSet headSet(Object obj) {
        // The upper bound is excluded, as the SortedSet contract requires.
        return headSet(obj, false);
    }

    @Override // java.util.NavigableSet
    public final SortedSet subSet(Object obj, Object obj2) {
        // The lower bound is included and the upper bound excluded.
        return subSet(obj, true, obj2, false);
    }

    @Override // java.util.NavigableSet
    public final SortedSet tailSet(Object obj) {
        // The lower bound is included.
        return tailSet(obj, true);
    }

    @Override // unnamed.DelegatingSet
    public final NavigableMap getBackingMap() {
        // The constructor accepts only a NavigableMap, which is why this cast holds for instances
        // built here.
        return (NavigableMap) (SortedMap) this.backingMap;
    }

    @Override // java.util.NavigableSet
    public final Object ceiling(Object obj) {
        return getBackingMap().ceilingKey(obj);
    }

    @Override // java.util.NavigableSet
    public final Iterator descendingIterator() {
        return descendingSet().iterator();
    }

    @Override // java.util.NavigableSet
    public final NavigableSet descendingSet() {
        // The reversed map view is wrapped the same way, so it answers navigation queries in
        // reverse order.
        return new MapBackedNavigableSet(this.owner, getBackingMap().descendingMap());
    }

    @Override // java.util.NavigableSet
    public final Object floor(Object obj) {
        return getBackingMap().floorKey(obj);
    }

    @Override // java.util.NavigableSet
    public final NavigableSet headSet(Object obj, boolean z) {
        return new MapBackedNavigableSet(this.owner, getBackingMap().headMap(obj, z));
    }

    @Override // java.util.NavigableSet
    public final Object higher(Object obj) {
        return getBackingMap().higherKey(obj);
    }

    @Override // java.util.NavigableSet
    public final Object lower(Object obj) {
        return getBackingMap().lowerKey(obj);
    }

    @Override // java.util.NavigableSet
    public final Object pollFirst() {
        // An empty set returns null instead of throwing; otherwise the first element is removed
        // through the iterator's remove.
        Iterator it = iterator();
        if (!it.hasNext()) {
            return null;
        }
        Object next = it.next();
        it.remove();
        return next;
    }

    @Override // java.util.NavigableSet
    public final Object pollLast() {
        // Same as pollFirst, but it walks the descending view, so the largest key is taken.
        Iterator it = descendingIterator();
        if (!it.hasNext()) {
            return null;
        }
        Object next = it.next();
        it.remove();
        return next;
    }

    @Override // java.util.NavigableSet
    public final NavigableSet subSet(Object obj, boolean z, Object obj2, boolean z2) {
        return new MapBackedNavigableSet(this.owner, getBackingMap().subMap(obj, z, obj2, z2));
    }

    @Override // java.util.NavigableSet
    public final NavigableSet tailSet(Object obj, boolean z) {
        return new MapBackedNavigableSet(this.owner, getBackingMap().tailMap(obj, z));
    }
}
