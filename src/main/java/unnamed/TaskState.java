package unnamed;

public enum TaskState {
    Pending,
    Active,
    Completed;

    /**
     * Built once from values(), so it follows declaration order.
     */
    private static final ValueListView entries = EnumEntriesFactory.create(values());

    public static ValueListView getEntries() {
        return entries;
    }
}
