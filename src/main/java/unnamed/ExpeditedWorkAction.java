/*
 * Two outcomes for expedited work, run as non-expedited or drop; getEntries returns one list built
 * once from values().
 */
package unnamed;

public enum ExpeditedWorkAction {
    RUN_AS_NON_EXPEDITED_WORK_REQUEST,
    DROP_WORK_REQUEST;

    private static final EnumEntryList $ENTRIES = EnumEntryFactory.create(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
