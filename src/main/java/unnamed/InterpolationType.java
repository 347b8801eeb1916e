package unnamed;

public enum InterpolationType {
    EXPONENTIAL,
    LINEAR;

    /**
     * The entries list is built once from values(), in declaration order.
     */
    private static final ValueListView $ENTRIES = EnumEntriesFactory.entriesOf(values());

    public static ValueListView getEntries() {
        return $ENTRIES;
    }
}
