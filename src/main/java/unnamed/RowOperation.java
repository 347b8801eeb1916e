/*
 * Row operations insert, update and delete, each carrying a raw integer equal to its declaration
 * position, 0 to 2.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RowOperation {
    INSERT(0),
    UPDATE(1),
    DELETE(2);

    /**
     * The entries list is built once, when the class is initialized.
     */
    private static final EnumEntries<RowOperation> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int rawValue;

    RowOperation(int rawValue) {
        this.rawValue = rawValue;
    }

    public static EnumEntries<RowOperation> getEntries() {
        return $ENTRIES;
    }

    public final int getRawValue() {
        return this.rawValue;
    }
}
