/*
 * Four registration outcomes, with an entry list built once from values() when the class loads.
 */
package unnamed;

public enum RegistrationStatus {
    SUCCESSFUL, REREGISTER, CANCELLED, ALREADY_SELECTED;

    private static final EnumEntryList $ENTRIES = EnumEntryFactory.of(values());

    /**
     * Returns the same shared list on every call.
     */
    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
