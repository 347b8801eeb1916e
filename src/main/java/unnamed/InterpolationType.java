/*
 * Two interpolation modes, exponential and linear, with a Kotlin EnumEntries view of the values
 * built once when the enum loads.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum InterpolationType {
    EXPONENTIAL,
    LINEAR;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
