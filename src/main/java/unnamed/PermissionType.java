/*
 * Two permission kinds, each with an integer raw value (0 for read, 1 for write) that matches its
 * ordinal; entries is built once from values() when the enum loads.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PermissionType {
    ReadPermission(0),
    WritePermission(1);

    private static final EnumEntries<PermissionType> entries = EnumEntriesKt.enumEntries(values());
    private final int rawValue;

    PermissionType(int i) {
        this.rawValue = i;
    }

    public static EnumEntries<PermissionType> getEntries() {
        return entries;
    }

    public final int getRawValue() {
        return this.rawValue;
    }
}
