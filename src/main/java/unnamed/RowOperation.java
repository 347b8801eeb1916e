package unnamed;

public enum RowOperation {
    INSERT(0),
    UPDATE(1),
    DELETE(2);

    private static final EnumEntryList $ENTRIES = EnumEntriesFactory.create(values());
    /**
     * Raw values are the fixed integers 0 to 2, matching declaration order.
     */
    private final int rawValue;

    RowOperation(int rawValue) {
        this.rawValue = rawValue;
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    public final int getRawValue() {
        return this.rawValue;
    }
}
