package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ThemeMode3 {
    YES,
    NO,
    FOLLOW_SYSTEM;

    /**
     * The entries list is built once from values(), in declaration order.
     */
    private static final EnumEntries<ThemeMode3> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ThemeMode3> getEntries() {
        return $ENTRIES;
    }
}
