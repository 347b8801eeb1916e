/*
 * Lists five cup properties, each with a raw integer equal to its declaration position, from 0 for
 * CupName to 4 for DrinkAmount.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CupAttribute {
    CupName(0),
    DrinkType(1),
    HydrationImpact(2),
    Caffeine(3),
    DrinkAmount(4);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int rawValue;

    CupAttribute(int typeIndex) {
        this.rawValue = typeIndex;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getRawValue() {
        return this.rawValue;
    }
}
