package unnamed;

/** Holds a shared zero-length {@code int} array. */
public abstract class EmptyArrays {

    /**
     * Every caller gets the same array; being zero-length, it can never be changed.
     */
    public static final int[] getEmptyIntArray() {
        return EMPTY_INT_ARRAY;
    }
    public static final int[] EMPTY_INT_ARRAY;

    static {
        new IntArrayList(0);
        EMPTY_INT_ARRAY = new int[0];
    }
}
