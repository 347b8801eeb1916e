/*
 * Growable Object list backed by an array plus a separate size count, where slots at or beyond
 * size are spare capacity. Mutating methods call the inherited ensureMutable first and then
 * increase modCount, and indexed access goes through checkIndex. EMPTY is a shared zero-length
 * instance built with mutable set to false.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ObjectArrayList extends AbstractList2 implements RandomAccess {
    public static final ObjectArrayList EMPTY;
    public Object[] elements;
    public int size;

    @Override
    public final ChainedList withoutFirst(int capacity) {
        // Returns a mutable copy whose backing array has exactly capacity slots; a capacity below
        // size reaches Assertions.fail and then returns null.
        if (capacity >= this.size) {
            Object[] copy = Arrays.copyOf(this.elements, capacity);
            return new ObjectArrayList(copy, this.size, true);
        }
        Assertions.fail();
        return null;
    }

    @Override
    public final void add(int index, Object element) {
        this.ensureMutable();
        // Insertion accepts an index equal to size, which appends; a negative index or one above
        // size falls through to the index failure below.
        if (index >= 0) {
            int currentSize = this.size;
            if (index <= currentSize) {
                Object[] array = this.elements;
                if (currentSize < array.length) {
                    // With spare room, the tail starting at index is shifted right by one in
                    // place; for example, inserting at 1 into a size of 3 moves two elements.
                    System.arraycopy(array, index, array, index + 1, currentSize - index);
                } else {
                    // When the array is full, a new array is sized by StringFormatter.scaledSize
                    // and filled by two copies that leave slot index empty for the new element.
                    Object[] grown = new Object[StringFormatter.scaledSize(currentSize, 3, 2, 1)];
                    System.arraycopy(array, 0, grown, 0, index);
                    Object[] oldElements = this.elements;
                    currentSize = this.size;
                    System.arraycopy(oldElements, index, grown, index + 1, currentSize - index);
                    this.elements = grown;
                }
                this.elements[index] = element;
                ++this.size;
                ++this.modCount;
                return;
            }
        }
        StringBuilder message = StringUtils.startBuilder(index, "Index:", ", Size:");
        ArgumentChecks.failIndexOutOfBounds(this.size, message);
    }

    public final void checkIndex(int index) {
        if (index >= 0 && index < this.size) {
            return;
        }
        StringBuilder message = StringUtils.startBuilder(index, "Index:", ", Size:");
        ArgumentChecks.failIndexOutOfBounds(this.size, message);
    }

    @Override
    public final Object get(int index) {
        this.checkIndex(index);
        return this.elements[index];
    }

    @Override
    public final Object remove(int index) {
        this.ensureMutable();
        this.checkIndex(index);
        Object[] array = this.elements;
        Object removed = array[index];
        int currentSize = this.size;
        // Removing the last element needs no shift; otherwise the tail slides left by one.
        if (index < currentSize - 1) {
            System.arraycopy(array, index + 1, array, index, currentSize - index - 1);
        }
        --this.size;
        ++this.modCount;
        return removed;
    }

    @Override
    public final Object set(int index, Object element) {
        this.ensureMutable();
        this.checkIndex(index);
        Object[] array = this.elements;
        Object previous = array[index];
        array[index] = element;
        ++this.modCount;
        return previous;
    }

    @Override
    public final int size() {
        return this.size;
    }

    static {
        ObjectArrayList empty = new ObjectArrayList(new Object[0], 0, false);
        EMPTY = empty;
    }

    @Override
    public final boolean add(Object element) {
        this.ensureMutable();
        int currentSize = this.size;
        Object[] array = this.elements;
        if (currentSize == array.length) {
            // Growing to size * 3 / 2 + 1 keeps even a zero-length array growing: 0 becomes 1, 1
            // becomes 2, and 4 becomes 7.
            this.elements = Arrays.copyOf(array, (currentSize * 3 / 2) + 1);
        }
        this.elements[this.size++] = element;
        ++this.modCount;
        return true;
    }

    /**
     * The elements array is stored as given, so its length is the starting capacity and size must
     * not exceed it.
     */
    public ObjectArrayList(Object[] elements, int size, boolean mutable) {
        this.mutable = mutable;
        this.elements = elements;
        this.size = size;
    }
}
