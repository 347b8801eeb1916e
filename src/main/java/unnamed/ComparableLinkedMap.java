/*
 * Sorted map whose put casts each key to Comparable before calling putEntry.
 */
package unnamed;

public final class ComparableLinkedMap extends SortedArrayMap {
    public ComparableLinkedMap(int i) {
        super(i);
    }

    @Override
    public final Object put(Object key, Object value) {
        // A key that is not Comparable throws ClassCastException here.
        return putEntry((Comparable) key, value);
    }
}
