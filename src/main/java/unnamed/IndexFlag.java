package unnamed;

/**
 * Immutable pair of an index and an enabled flag.
 */
public final class IndexFlag {
    public final boolean enabled;
    public final int index;

    // The first argument is not used.
    public IndexFlag(int i, int index, boolean enabled) {
        this.index = index;
        this.enabled = enabled;
    }
}
