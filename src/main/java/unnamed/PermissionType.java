package unnamed;

public enum PermissionType {
    ReadPermission(0),
    WritePermission(1);

    private static final ValueListView entries = EnumEntriesFactory.fromValues(values());
    /**
     * Stored integer kept apart from ordinal, so reordering constants leaves it unchanged.
     */
    private final int rawValue;

    PermissionType(int i) {
        this.rawValue = i;
    }

    public static ValueListView getEntries() {
        return entries;
    }

    public final int getRawValue() {
        return this.rawValue;
    }
}
