/*
 * Turns an iterator over Map.Entry objects into one that yields either each key or each value.
 * hasNext simply delegates, and removal is refused in both modes.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

/** Iterates the keys (mode 0) or the values of map entries, read-only. */
public final class KeysOrValuesIterator implements Iterator, KMappedCollection {
    public final Iterator delegate;
    /**
     * Only 0 means keys; any other value, not just 1, means values.
     */
    public final int mode;

    public KeysOrValuesIterator(Iterator delegate, int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                return this.delegate.hasNext();
            default:
                return this.delegate.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (mode) {
            case 0:
                // Each delegate element must be a Map.Entry, otherwise the cast throws
                // ClassCastException.
                return ((Map.Entry) this.delegate.next()).getKey();
            default:
                return ((Map.Entry) this.delegate.next()).getValue();
        }
    }

    @Override
    public final void remove() {
        switch (mode) {
            case 0:
                // Both modes throw, so elements never leave the map through this iterator.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
