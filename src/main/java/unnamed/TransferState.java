/*
 * Three transfer states, idle, exporting or restoring, with a Kotlin EnumEntries list built once
 * from values().
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TransferState {
    IDLE,
    EXPORTING,
    RESTORING;

    private static final EnumEntries<TransferState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TransferState> getEntries() {
        return $ENTRIES;
    }
}
