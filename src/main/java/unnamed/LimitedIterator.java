/*
 * Lazily iterates the window [startIndex, endIndex) of a LimitedCollection's sequence. position
 * counts the underlying elements consumed, and hasNext and next each skip the leading part
 * themselves, so either may be called first.
 */
package unnamed;

import java.util.Iterator;

public final class LimitedIterator implements Iterator, KMappedCollection {
    public int position;
    public final LimitedCollection collection;
    public final Iterator iterator;

    public LimitedIterator(LimitedCollection limitedCollection) {
        this.collection = limitedCollection;
        this.iterator = limitedCollection.sequence.iterator();
    }

    public final Iterator<Object> getIterator() {
        return this.iterator;
    }

    public final int getPosition() {
        return this.position;
    }

    @Override
    public final boolean hasNext() {
        // Skip the elements before the start index
        while (this.position < this.collection.startIndex && this.iterator.hasNext()) {
            this.iterator.next();
            this.position++;
        }
        if (!(this.position < this.collection.endIndex) || !this.iterator.hasNext()) {
            return false;
        }
        return true;
    }

    @Override
    public final Object next() {
        // This repeats the skip in hasNext because next may be called without a preceding hasNext.
        while (this.position < this.collection.startIndex && this.iterator.hasNext()) {
            this.iterator.next();
            this.position++;
        }
        // Example with start 2 and end 4 over a,b,c,d,e: a and b are skipped, next returns c and
        // then d, position reaches 4, and hasNext turns false.
        if (this.position < this.collection.endIndex) {
            this.position++;
            return this.iterator.next();
        }
        FeatureInitializer.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Changes only the counter, not the underlying iterator, so the window is then judged against
     * the new value.
     */
    public final void setPosition(int i) {
        this.position = i;
    }
}
