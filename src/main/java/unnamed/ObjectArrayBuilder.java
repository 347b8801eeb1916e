/*
 * Base for builders that append objects into a growable array while counting the filled slots.
 * Every add path calls ensureCapacity first, which grows the array through expandedCapacity or
 * copies it when forceCopy is set, and then writes at the current size.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public abstract class ObjectArrayBuilder {
    public boolean forceCopy;

    public Object[] contents;

    public int size;

    public ObjectArrayBuilder(int i) {
        CommonUtils.checkNonNegative(i, "initialCapacity");
        this.contents = new Object[i];
        this.size = 0;
    }

    /**
     * Returns the capacity needed to hold i2 slots in an array of length i. It stays the same if
     * i2 fits; otherwise it grows to about 1.5 times. For example, 10 needing 11 gives 16, and 10
     * needing 40 gives 64. A negative i2 means the needed count overflowed int.
     */
    public static int expandedCapacity(int i, int i2) {
        if (i2 < 0) {
            MultiHandler.throwIllegalArgument("cannot store more than MAX_VALUE elements");
            return 0;
        }
        if (i2 <= i) {
            return i;
        }
        // Grow by about half, or to the next power of two if that is still too small.
        int i3 = i + (i >> 1) + 1;
        if (i3 < i2) {
            i3 = Integer.highestOneBit(i2 - 1) << 1;
        }
        // If the growth sum overflows, capacity is capped at Integer.MAX_VALUE.
        if (i3 < 0) {
            return Integer.MAX_VALUE;
        }
        return i3;
    }

    public abstract ObjectArrayBuilder add(Object element);

    public final void addItem(Object element) {
        // getClass makes a null element fail before anything is stored.
        element.getClass();
        ensureCapacity(1);
        Object[] elements = this.contents;
        int index = this.size;
        this.size = index + 1;
        elements[index] = element;
    }

    public final void addAllArray(Object... elements) {
        int length = elements.length;
        ArrayChecks.checkLength(length, elements);
        ensureCapacity(length);
        System.arraycopy(elements, 0, this.contents, this.size, length);
        this.size += length;
    }

    public final void addAll(Iterable iterable) {
        if (iterable instanceof Collection) {
            Collection collection = (Collection) iterable;
            ensureCapacity(collection.size());
            // Lists of this kind copy straight into the array, and copyTo returns the new size;
            // other collections fall back to calling add for each element.
            if (collection instanceof ImmutableListLike) {
                this.size = ((ImmutableListLike) collection).copyTo(this.size, this.contents);
                return;
            }
        }
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            add(it.next());
        }
    }

    public final void ensureCapacity(int i) {
        Object[] elements = this.contents;
        int oldLength = elements.length;
        int newCapacity = expandedCapacity(oldLength, this.size + i);
        // forceCopy makes a fresh array even when no growth is needed, and is then cleared.
        if (newCapacity > oldLength || this.forceCopy) {
            this.contents = Arrays.copyOf(this.contents, newCapacity);
            this.forceCopy = false;
        }
    }
}
