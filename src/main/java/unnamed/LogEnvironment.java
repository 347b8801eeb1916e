/*
 * Numbered log environments, each constant holding its own int from 0 to 3. getEntries returns a
 * list view built from values().
 */
package unnamed;

public enum LogEnvironment implements NumberedEnum {
    LOG_ENVIRONMENT_UNKNOWN(0),
    LOG_ENVIRONMENT_AUTOPUSH(1),
    LOG_ENVIRONMENT_STAGING(2),
    LOG_ENVIRONMENT_PROD(3);

    /**
     * Built once during class initialisation, so every call to getEntries returns the same view.
     */
    private static final ValueListView $ENTRIES = EnumEntriesBuilder.create(values());
    private final int number;

    LogEnvironment(int number) {
        this.number = number;
    }

    public static ValueListView getEntries() {
        return $ENTRIES;
    }

    @Override
    public int getNumber() {
        return number;
    }
}
