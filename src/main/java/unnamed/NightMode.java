/*
 * Three night-mode choices, with an entries list that Kotlin callers read as NightMode.entries and
 * Java callers read through getEntries.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NightMode {
    YES,
    NO,
    FOLLOW_SYSTEM;

    /**
     * The entries list is built once from values(), in declaration order.
     */
    private static final EnumEntries<NightMode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<NightMode> getEntries() {
        return $ENTRIES;
    }
}
