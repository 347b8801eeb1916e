/*
 * Three task states in the order Pending, Active, Completed, with an entries list built once from
 * values().
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TaskState {
    Pending,
    Active,
    Completed;

    private static final EnumEntries<TaskState> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TaskState> getEntries() {
        return entries;
    }
}
