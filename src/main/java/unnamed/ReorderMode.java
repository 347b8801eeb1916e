/*
 * Two reorder modes, SWAP and INSERT, with their constants also exposed as a Kotlin EnumEntries
 * list.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReorderMode {
    SWAP,
    INSERT;
    private static final EnumEntries<ReorderMode> entries = EnumEntriesKt.enumEntries(values());
    public static EnumEntries<ReorderMode> getEntries() {
        return entries;
    }
}
