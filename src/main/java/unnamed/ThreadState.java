package unnamed;

public enum ThreadState {
    CPU_ACQUIRED,
    BLOCKING,
    PARKING,
    DORMANT,
    TERMINATED;

    /**
     * Built once from values(), so entries keep declaration order.
     */
    private static final ValueListView ENTRIES = EnumEntriesFactory.enumEntries(values());

    public static ValueListView getEntries() {
        return ENTRIES;
    }
}
