/*
 * Presents a CompactMap's entries as a set view backed directly by that map. Membership and
 * removal find the entry's key index and compare the value stored at that index; clear, size and
 * emptiness delegate to the map, and iteration uses a CompactMapIterator. Adding always throws
 * UnsupportedOperationException. remove, removeAll and retainAll call checkIsMutable on the map
 * before changing anything.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class EntrySetView extends AbstractMapView {
    public final CompactMap backingMap;

    public EntrySetView(CompactMap compactMap) {
        super(0);
        this.backingMap = compactMap;
    }

    @Override
    public final boolean add(Object element) {
        Map.Entry entry = (Map.Entry) element;
        // The cast and the null check come first, so a non-entry throws ClassCastException and
        // null throws NullPointerException before the unsupported-operation exception.
        entry.getClass();
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        collection.getClass();
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.backingMap.clear();
    }

    @Override
    public final boolean contains(Object element) {
        // Non-entry objects, including null, give false instead of throwing.
        if (!(element instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) element;
        CompactMap compactMap = this.backingMap;
        compactMap.getClass();
        // A negative index means the key is absent. Otherwise the value at the same index is
        // compared, so for the map {a=1} the entry a=2 finds index 0 but returns false.
        int index = compactMap.indexOfKey(entry.getKey());
        if (index < 0) {
            return false;
        }
        Object[] values = compactMap.valuesArray;
        values.getClass();
        return Objects2.areEqual(values[index], entry.getValue());
    }

    @Override
    public final boolean containsAll(Collection collection) {
        collection.getClass();
        return this.backingMap.containsAllEntries(collection);
    }

    public final CompactMap getBacking() {
        return this.backingMap;
    }

    @Override
    public int getSize() {
        return this.backingMap.getSize();
    }

    @Override
    public final boolean isEmpty() {
        return this.backingMap.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        CompactMap compactMap = this.backingMap;
        compactMap.getClass();
        return new CompactMapIterator(compactMap, 0);
    }

    @Override
    public final boolean remove(Object element) {
        if (!(element instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) element;
        CompactMap compactMap = this.backingMap;
        compactMap.getClass();
        // The mutability check runs before the lookup, so it also runs for entries that turn out
        // to be absent.
        compactMap.checkIsMutable();
        int index = compactMap.indexOfKey(entry.getKey());
        if (index < 0) {
            return false;
        }
        Object[] values = compactMap.valuesArray;
        values.getClass();
        if (!Objects2.areEqual(values[index], entry.getValue())) {
            return false;
        }
        // Removes only when both the key and the value match, using the same test as contains.
        compactMap.removeEntryAt(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        this.backingMap.checkIsMutable();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        this.backingMap.checkIsMutable();
        return super.retainAll(collection);
    }
}
