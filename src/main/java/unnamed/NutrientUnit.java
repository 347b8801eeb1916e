/*
 * Units for nutrient amounts. getUnitString maps each unit to its lowercase abbreviation, and
 * getEntries exposes the constants as an EnumEntries built once from values().
 */
package unnamed;
import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum NutrientUnit {
    MG,
    G,
    KCAL,
    MCG;

    private static final EnumEntries<NutrientUnit> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<NutrientUnit> getEntries() {
        return ENTRIES;
    }

    public final String getUnitString() {
        switch (this) {
            case MG:
                return "mg";
            case G:
                return "g";
            case KCAL:
                return "kcal";
            case MCG:
                return "mcg";
            // Not reached while the switch covers all four constants. A constant added without a
            // case would fall here.
            default:
                FeatureInitializer.throwProtocolException();
                return null;
        }
    }
}
