/*
 * Stores a growable list of primitive ints in an array whose length is the capacity and whose
 * first size slots hold the elements; values are boxed only at the List interface. Every mutator
 * calls ensureMutable from the base class first, so a list built with mutable false rejects
 * changes. Element reads and writes go through ensureIndexInRange.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class IntArrayList extends MutableListBase implements PrimitiveIntList, RandomAccess, PrimitiveCollection {
    /**
     * Shared empty instance, built with mutable false and a zero-length array.
     */
    public static final IntArrayList EMPTY = new IntArrayList(new int[0], 0, false);
    /**
     * Backing storage. Slots from size up to array.length are spare capacity and hold no list
     * elements.
     */
    public int[] array;
    public int size;

    @Override
    public final boolean add(Object obj) {
        addInt(((Integer) obj).intValue());
        return true;
    }

    public final void addInt(int i) {
        ensureMutable();
        int currentSize = this.size;
        int[] elements = this.array;
        if (currentSize == elements.length) {
            // A full array is replaced with a larger copy whose length ArithmeticUtils.scaleAndAdd
            // derives from the current size. Otherwise the value goes into spare capacity.
            this.array = Arrays.copyOf(elements, ArithmeticUtils.scaleAndAdd(currentSize, 3, 2, 1));
        }
        this.array[this.size] = i;
        this.size++;
    }

    @Override
    public final boolean contains(Object obj) {
        if (indexOf(obj) != -1) {
            return true;
        }
        return false;
    }

    public final void ensureIndexInRange(int i) {
        if (i < 0 || i >= this.size) {
            StringBuilder builder = StringUtils.builderOf(i, "Index:", ", Size:");
            IndexErrors.throwIndexOutOfBounds(this.size, builder);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Other list types are compared by the base class. Two IntArrayLists are compared element
        // by element over their sizes, ignoring spare capacity.
        if (!(obj instanceof IntArrayList)) {
            return super.equals(obj);
        }
        IntArrayList intArrayList = (IntArrayList) obj;
        if (this.size != intArrayList.size) {
            return false;
        }
        int[] otherElements = intArrayList.array;
        for (int i = 0; i < this.size; i++) {
            if (this.array[i] != otherElements[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        ensureIndexInRange(i);
        return Integer.valueOf(this.array[i]);
    }

    @Override
    public final int hashCode() {
        int i = 1;
        for (int index = 0; index < this.size; index++) {
            // Same recurrence as List.hashCode with Integer hashes, so [1, 2] gives (31 + 1) * 31
            // + 2 = 994, matching a boxed list of the same values.
            i = (i * 31) + this.array[index];
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj) {
        // A Long or Short holding the same number is not an Integer, so this returns -1 for it.
        if (!(obj instanceof Integer)) {
            return -1;
        }
        int intValue = ((Integer) obj).intValue();
        int count = size();
        for (int i = 0; i < count; i++) {
            if (this.array[i] == intValue) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final ExtendedBase mutableCopyWithCapacity(int capacity) {
        // The copy keeps the current size. A capacity below the size is rejected through
        // ArgumentErrors.throwIllegalArgument.
        if (capacity >= this.size) {
            return new IntArrayList(Arrays.copyOf(this.array, capacity), this.size, true);
        }
        ArgumentErrors.throwIllegalArgument();
        return null;
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        ensureIndexInRange(i);
        int[] elements = this.array;
        int removed = elements[i];
        int currentSize = this.size;
        // Elements after i shift left by one. For size 5 and i 1, indices 2 to 4 move to 1 to 3,
        // three elements in all. Removing the last element needs no copy.
        if (i < currentSize - 1) {
            System.arraycopy(elements, i + 1, elements, i, (currentSize - i) - 1);
        }
        this.size--;
        this.modCount++;
        return Integer.valueOf(removed);
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        ensureMutable();
        if (toIndex >= fromIndex) {
            int[] elements = this.array;
            // Shifts the tail down over the removed span. With size 6, fromIndex 1 and toIndex 3,
            // elements 3 to 5 move to 1 to 3 and the size becomes 4.
            System.arraycopy(elements, toIndex, elements, fromIndex, this.size - toIndex);
            this.size -= toIndex - fromIndex;
            this.modCount++;
            return;
        }
        FeatureInitializer.throwIndexOutOfBounds("toIndex < fromIndex");
    }

    @Override
    public final Object set(int i, Object obj) {
        int intValue = ((Integer) obj).intValue();
        ensureMutable();
        ensureIndexInRange(i);
        int[] elements = this.array;
        int previous = elements[i];
        elements[i] = intValue;
        // Replacing an element leaves size and modCount unchanged and returns the old value.
        return Integer.valueOf(previous);
    }

    @Override
    public final int size() {
        return this.size;
    }

    public IntArrayList(int[] array, int size, boolean mutable) {
        super(mutable);
        this.array = array;
        this.size = size;
    }

    @Override
    public final void add(int i, Object obj) {
        int intValue = ((Integer) obj).intValue();
        ensureMutable();
        int currentSize = this.size;
        // An index equal to the size is allowed and appends at the end.
        if (i < 0 || i > currentSize) {
            StringBuilder builder = StringUtils.builderOf(i, "Index:", ", Size:");
            IndexErrors.throwIndexOutOfBounds(this.size, builder);
            return;
        }
        int[] elements = this.array;
        if (currentSize < elements.length) {
            System.arraycopy(elements, i, elements, i + 1, currentSize - i);
        } else {
            // When the array is full, the gap is made while copying into the new array. For i 1
            // and size 3, element 0 keeps its slot and elements 1 to 2 move to 2 to 3.
            int[] grown = new int[ArithmeticUtils.scaleAndAdd(currentSize, 3, 2, 1)];
            System.arraycopy(elements, 0, grown, 0, i);
            System.arraycopy(this.array, i, grown, i + 1, this.size - i);
            this.array = grown;
        }
        this.array[i] = intValue;
        this.size++;
        this.modCount++;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        Charset charset = CharsetHolder.CHARSET;
        collection.getClass();
        if (!(collection instanceof IntArrayList)) {
            return super.addAll(collection);
        }
        IntArrayList intArrayList = (IntArrayList) collection;
        int otherSize = intArrayList.size;
        if (otherSize == 0) {
            return false;
        }
        int currentSize = this.size;
        // Written as a subtraction so the check itself cannot overflow. A combined size past
        // Integer.MAX_VALUE goes to FeatureInitializer.throwOutOfMemoryError.
        if (Integer.MAX_VALUE - currentSize >= otherSize) {
            int newSize = currentSize + otherSize;
            int[] elements = this.array;
            if (newSize > elements.length) {
                // Grows to exactly the combined size, with no spare capacity.
                this.array = Arrays.copyOf(elements, newSize);
            }
            System.arraycopy(intArrayList.array, 0, this.array, this.size, intArrayList.size);
            this.size = newSize;
            this.modCount++;
            return true;
        }
        FeatureInitializer.throwOutOfMemoryError();
        return false;
    }
}
