/*
 * Holds one shared zero-length long array so callers can reuse it instead of allocating a new one.
 */
package unnamed;

public abstract class EmptyLongArrayHolder {
    public static final long[] EMPTY_LONG_ARRAY;

    static {
        new ArrayAllocationHint(0);
        EMPTY_LONG_ARRAY = new long[0];
    }

    public static final long[] getEmptyLongArray() {
        return EMPTY_LONG_ARRAY;
    }
}
