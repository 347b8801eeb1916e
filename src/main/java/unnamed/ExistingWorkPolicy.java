/*
 * Four work policies; getEntries returns one entry list built once from values().
 */
package unnamed;

public enum ExistingWorkPolicy {
    @Superseded
    REPLACE,
    KEEP,
    UPDATE,
    CANCEL_AND_REENQUEUE;

    private static final EnumEntryList $ENTRIES = EnumEntriesFactory.create(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
