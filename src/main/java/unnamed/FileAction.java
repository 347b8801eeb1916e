/*
 * Six file operations. getEntries returns a list built once from values(), in declaration order.
 */
package unnamed;

public enum FileAction {
    UPLOAD,
    DOWNLOAD,
    ROTATE,
    DATABASE,
    PROTECT,
    HISTORY;

    public static ValueListView getEntries() {
        return $ENTRIES;
    }

    private static final ValueListView $ENTRIES = EnumEntriesFactory.create(values());
}
