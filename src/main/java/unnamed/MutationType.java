/*
 * Three-valued enum whose entries view is built once from values().
 */
package unnamed;

public enum MutationType {
    NO_OP,
    ADD,
    REMOVE;

    private static final ValueListView entries = EnumEntryLists.entriesOf(values());

    public static ValueListView getEntries() {
        return entries;
    }
}
