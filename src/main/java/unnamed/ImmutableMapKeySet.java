/*
 * Set view over an immutable map that answers membership from the map and iteration, copying and
 * asList from the shared entry list.
 */
package unnamed;

public final class ImmutableMapKeySet extends ArrayUnwrapper {
    public final transient ImmutableEntryList list;
    public final transient ImmutableMap map;

    public ImmutableMapKeySet(ImmutableMap map, ImmutableEntryList list) {
        this.map = map;
        this.list = list;
    }

    @Override
    public final ArrayCollectionFactory asList() {
        return this.list;
    }

    @Override
    public final int copyIntoArray(int i, Object[] array) {
        return this.list.copyIntoArray(i, array);
    }

    @Override
    public final boolean contains(Object obj) {
        // A key counts as present only if the map returns a non-null value for it.
        return this.map.get(obj) != null;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final UnmodifiableListIterator2 iterator() {
        return this.list.listIterator(0);
    }

    @Override
    public final int size() {
        // The map must be a RegularImmutableMap, or this cast throws.
        return ((RegularImmutableMap) this.map).size;
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }
}
