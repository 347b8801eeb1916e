/*
 * Set view of the keys in an IndexedMap, backed directly by it. Lookups, removals and clear go
 * straight to the map and take effect there at once. add and addAll throw
 * UnsupportedOperationException, because a key on its own has no value to store. Keys are reached
 * by index through keyAt, from 0 to size-1, and iteration goes through MapViewIterator. equals and
 * hashCode follow the Set contract, so this view compares equal to any Set with the same elements.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySetView2 implements Set {
    public final IndexedMap backing;

    public MapKeySetView2(IndexedMap backing) {
        this.backing = backing;
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Set, java.util.Collection
    public final void clear() {
        this.backing.clear();
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean contains(Object element) {
        return this.backing.containsKey(element);
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean containsAll(Collection elements) {
        return this.backing.containsAllKeys(elements);
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean equals(Object other) {
        IndexedMap map = this.backing;
        if (this == other) {
            return true;
        }
        if (other instanceof Set) {
            // The other set may hold nulls or elements of a type the map cannot look up. The
            // NullPointerException or ClassCastException this raises is treated as not equal, so
            // equals never throws.
            try {
                Set set = (Set) other;
                // Equal size plus every element found as a key means the sets are equal. For
                // example, keys {a,b} against {b,a} gives 2 == 2 with both present, so the result
                // is true.
                return map.size == set.size() && map.containsAllKeys(set);
            } catch (NullPointerException | ClassCastException unused) {
            }
        }
        return false;
    }

    @Override // java.util.Set, java.util.Collection
    public final int hashCode() {
        IndexedMapBase map = this.backing;
        int i = 0;
        // Sums the key hashes, counting null as 0, as Set.hashCode requires. Keys with hashes 3
        // and 5 give 8 whatever their order.
        for (int index = map.size - 1; index >= 0; index--) {
            Object entry = map.keyAt(index);
            i += entry == null ? 0 : entry.hashCode();
        }
        return i;
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean isEmpty() {
        return this.backing.isEmpty();
    }

    @Override // java.util.Set, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        return new MapViewIterator(this.backing, 0);
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean remove(Object element) {
        IndexedMapBase map = this.backing;
        int index = map.indexOf(element);
        // A negative index means the key is absent, so nothing is removed and the method returns
        // false.
        if (index < 0) {
            return false;
        }
        map.removeAt(index);
        return true;
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean removeAll(Collection elements) {
        return this.backing.removeAllKeys(elements);
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean retainAll(Collection elements) {
        return this.backing.retainKeys(elements);
    }

    @Override // java.util.Set, java.util.Collection
    public final int size() {
        return this.backing.size;
    }

    @Override // java.util.Set, java.util.Collection
    public final Object[] toArray() {
        IndexedMapBase map = this.backing;
        int count = map.size;
        Object[] result = new Object[count];
        for (int i = 0; i < count; i++) {
            result[i] = map.keyAt(i);
        }
        return result;
    }

    @Override // java.util.Set, java.util.Collection
    public final Object[] toArray(Object[] array) {
        IndexedMapBase map = this.backing;
        int count = map.size;
        if (array.length < count) {
            // If the given array is too short, a new array is created with the same component type
            // and exactly count slots.
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), count);
        }
        for (int i = 0; i < count; i++) {
            array[i] = map.keyAt(i);
        }
        // If the array has spare room, the slot just after the last key is set to null to mark the
        // end. For example, count 2 in an array of length 5 nulls index 2 and leaves indices 3 and
        // 4 untouched.
        if (array.length > count) {
            array[count] = null;
        }
        return array;
    }
}
