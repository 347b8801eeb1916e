package unnamed;

public enum ThemeMode3 {
    YES,
    NO,
    FOLLOW_SYSTEM;

    /**
     * The entries list is built once from values(), in declaration order.
     */
    private static final ValueListView $ENTRIES = EnumEntriesFactory.entriesOf(values());

    public static ValueListView getEntries() {
        return $ENTRIES;
    }
}
