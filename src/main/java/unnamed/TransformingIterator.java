/*
 * Wraps an iterator and maps each element through transform as next returns it, while hasNext and
 * remove go straight to the wrapped iterator.
 */
package unnamed;

import java.util.Iterator;

public abstract class TransformingIterator implements Iterator {
    public final Iterator iterator;

    public TransformingIterator(Iterator backingIterator) {
        // A null backing iterator fails here with NullPointerException.
        backingIterator.getClass();
        this.iterator = backingIterator;
    }

    public abstract Object transform(Object from);

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return this.transform(this.iterator.next());
    }

    @Override
    public final void remove() {
        // Removes the source element behind the value most recently returned by next.
        this.iterator.remove();
    }
}
