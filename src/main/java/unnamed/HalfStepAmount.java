/*
 * Amounts from zero to five in half steps, where each constant's ordinal counts halves, e.g.
 * ONE_AND_A_HALF has ordinal 3.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import java.io.Serializable;

public enum HalfStepAmount implements Serializable {
    NONE,
    HALF,
    ONE,
    ONE_AND_A_HALF,
    TWO,
    TWO_AND_A_HALF,
    THREE,
    THREE_AND_A_HALF,
    FOUR,
    FOUR_AND_A_HALF,
    FIVE;
    
    private static final EnumEntries<HalfStepAmount> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<HalfStepAmount> getEntries() {
        return ENTRIES;
    }
}
