/*
 * Walks one indexed source by position and returns each element it reads as an Object. The source
 * is a ByteArrayCollection, ShortArrayCollection, LeafNode or LongArrayCollection, depending on
 * which constructor was used. Each constructor records a kind tag and the source's size. hasNext
 * and next compare the shared index against that size, and next casts self by kind before reading.
 * Removal is not supported for any kind.
 */
package unnamed;

import java.util.Iterator;

public final class ByteSequenceIterator implements Iterator {
    public final Object self;
    public final int size;
    /**
     * Tag set by the constructor: 0 means ByteArrayCollection, 1 ShortArrayCollection, 2 LeafNode
     * and 3 LongArrayCollection. next uses it to choose the cast applied to self.
     */
    public final int kind;

    public ByteSequenceIterator(ByteArrayCollection seq) {
        kind = 0;
        self = seq;
        index = 0;
        // Size is read once here, so iteration stops at the count the source had at construction
        // even if the source changes later.
        size = seq.size();

    }

    public ByteSequenceIterator(LeafNode node) {
        kind = 2;
        self = node;
        index = 0;
        size = node.size();
    }

    public ByteSequenceIterator(ShortArrayCollection seq) {
        kind = 1;
        self = seq;
        index = 0;
        size = seq.size();
    }

    public ByteSequenceIterator(LongArrayCollection seq) {
        kind = 3;
        self = seq;
        index = 0;
        size = seq.size();
    }

    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0:
                return index < size;
            case 1:
                return index < size;
            case 2:
                return index < size;
            default:
                return index < size;
        }
    }

    /**
     * Position of the next element to read. It starts at 0 and is public, so a write from outside
     * moves where iteration resumes.
     */
    public int index;

    @Override
    public final Object next() {
        Byte value = null;
        switch (kind) {
            case 0:
                // Post-increment reads the current slot and then advances. With size 2, calls
                // return elements 0 and 1, and a third call reaches
                // FeatureInitializer.throwNoSuchElement.
                if (index < size) return ((ByteArrayCollection) self).getByte(index++);
                else FeatureInitializer.throwNoSuchElement();
                return value;
            case 1:
                if (index < size) return ((ShortArrayCollection) self).getShort(index++);
                else FeatureInitializer.throwNoSuchElement();
                return value;
            case 2:
                if (index < size) return ((LeafNode) self).getShort(index++);
                else FeatureInitializer.throwNoSuchElement();
                return value;
            default:
                if (index < size) return ((LongArrayCollection) self).getLong(index++);
                else FeatureInitializer.throwNoSuchElement();
                return value;
        }
    }

    @Override
    public final void remove() {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            case 2:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();

        }
    }
}
