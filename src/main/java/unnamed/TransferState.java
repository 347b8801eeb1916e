package unnamed;

public enum TransferState {
    IDLE,
    EXPORTING,
    RESTORING;

    /**
     * Built once from values(), so every call to getEntries() returns this same view.
     */
    private static final ValueListView $ENTRIES = EnumEntriesHelper.entriesOf(values());

    public static ValueListView getEntries() {
        return $ENTRIES;
    }
}
