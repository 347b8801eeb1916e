package unnamed;

/**
 * Entries are built once from values(), in declaration order: SWAP, then INSERT.
 */
public enum ReorderMode {
    SWAP,
    INSERT;
    private static final cf3 entries = x2a.g(values());
    public static cf3 getEntries() {
        return entries;
    }
}
