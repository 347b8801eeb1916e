/*
 * List view over the values stored under one key of a WrappedMap. Most operations call
 * refreshIfEmpty first, then act on the delegate list, and keep the map's totalSize in step with
 * elements added or removed. Going from empty to non-empty calls addToMap, and removeIfEmpty runs
 * after each removal. Sublists wrap the delegate's sublist under the same key, using a
 * random-access wrapper when the delegate sublist is RandomAccess.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public class WrappedList extends WrappedCollection implements List {
    public final WrappedMap root;

    @Override
    public final ListIterator<Object> listIterator(int i) {
        refreshIfEmpty();
        return new WrappedListIterator(this, i);
    }

    public WrappedList(WrappedMap map, Object k, List<Object> v, WrappedCollection wrappedCollection) {
        super(map, k, v, wrappedCollection);
        this.root = map;
    }

    @Override
    public final void add(int i, Object v) {
        refreshIfEmpty();
        // Emptiness is checked before inserting, because only the first element added to an empty
        // list needs addToMap.
        boolean wasEmpty = getDelegate().isEmpty();
        getListDelegate().add(i, v);
        this.root.totalSize++;
        if (wasEmpty) {
            addToMap();
        }
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        // An empty collection returns at once, so it neither changes totalSize nor calls addToMap.
        if (collection.isEmpty()) {
            return false;
        }
        int oldSize = size();
        boolean changed = getListDelegate().addAll(i, collection);
        if (changed) {
            int newSize = getDelegate().size();
            // The change is measured from the delegate's sizes, so a list that goes from 2 to 5
            // elements adds 3 to totalSize.
            this.root.totalSize += newSize - oldSize;
            if (oldSize == 0) {
                addToMap();
            }
        }
        return changed;
    }

    @Override // java.util.List
    public final Object get(int index) {
        refreshIfEmpty();
        return getListDelegate().get(index);
    }

    public List<Object> getListDelegate() {
        return (List<Object>) getDelegate();
    }

    @Override
    public final int indexOf(Object o) {
        refreshIfEmpty();
        return getListDelegate().indexOf(o);
    }

    @Override
    public final int lastIndexOf(Object o) {
        refreshIfEmpty();
        return getListDelegate().lastIndexOf(o);
    }

    @Override
    public final ListIterator<Object> listIterator() {
        refreshIfEmpty();
        return new WrappedListIterator(this);
    }

    @Override
    public final Object remove(int i) {
        refreshIfEmpty();
        Object removed = getListDelegate().remove(i);
        // totalSize drops by one first. removeIfEmpty then handles the case where this was the
        // last element.
        this.root.totalSize--;
        removeIfEmpty();
        return removed;
    }

    @Override
    public final Object set(int index, Object element) {
        refreshIfEmpty();
        // Replacing in place leaves both size and totalSize unchanged.
        return getListDelegate().set(index, element);
    }

    @Override
    public final List<Object> subList(int fromIndex, int toIndex) {
        refreshIfEmpty();
        Object key = getKey();
        List<Object> subList = getListDelegate().subList(fromIndex, toIndex);
        // Nested sublists share this list's ancestor, or this list when it has none, so every
        // level points to the same top wrapper.
        WrappedCollection wrapperAncestor = getAncestor() == null ? this : getAncestor();
        if (subList instanceof RandomAccess) {
            return new WrappedRandomAccessList(this.root, key, subList, wrapperAncestor);
        }
        return new WrappedList(this.root, key, subList, wrapperAncestor);
    }
}
