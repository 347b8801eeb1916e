/*
 * Names five stored data sections. Each has a raw integer equal to its ordinal and a path under
 * "/data".
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DataSection {
    BaseData(0),
    Cups(1),
    History(2),
    OtherDrink(3),
    Achievements(4);

    private final int rawValue;
    /**
     * Built once from values() when the class loads, and returned as is by getEntries.
     */
    private static final EnumEntries<DataSection> ENTRIES = EnumEntriesKt.enumEntries(values());

    private DataSection(int rawValue) {
        this.rawValue = rawValue;
    }

    public final int getRawValue() {
        return this.rawValue;
    }

    public final String getPath() {
        // The path is chosen by ordinal, not by rawValue. Reordering the constants would therefore
        // give each one a different path unless these cases are reordered too.
        switch (this.ordinal()) {
            case 0:
                return "/data";
            case 1:
                return "/data/cups";
            case 2:
                return "/data/history";
            case 3:
                return "/data/other_drink";
            case 4:
                return "/data/achievement";
            default:
                FeatureInitializer.throwProtocolException();
                return null;
        }
    }

    public static EnumEntries<DataSection> getEntries() {
        return ENTRIES;
    }
}
