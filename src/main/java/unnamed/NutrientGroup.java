/*
 * Six nutrient categories, each turned into a localized display name by looking up its string
 * resource id through WaterUtils.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import com.ralvotia.waterminder.common.util.WaterUtils;

public enum NutrientGroup {
    ENERGY,
    MACRONUTRIENTS,
    FATS,
    ELECTROLYTES,
    MINERALS,
    VITAMINS;

    /**
     * Built once from values(), so getEntries returns the same list object on every call.
     */
    private static final EnumEntries<NutrientGroup> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<NutrientGroup> getEntries() {
        return entries;
    }

    public final String getDisplayName() {
        WaterUtils instance = WaterUtils.instance;
        int intValue;
        switch (this) {
            case ENERGY:
                intValue = StringResourceIds.str_nutrient_group_energy;
                break;
            case MACRONUTRIENTS:
                intValue = StringResourceIds.str_nutrient_group_macronutrients;
                break;
            case FATS:
                intValue = StringResourceIds.str_nutrient_group_fats;
                break;
            case ELECTROLYTES:
                intValue = StringResourceIds.str_nutrient_group_electrolytes;
                break;
            case MINERALS:
                intValue = StringResourceIds.str_nutrient_group_minerals;
                break;
            case VITAMINS:
                intValue = StringResourceIds.str_nutrient_group_vitamins;
                break;
            // Not reached for the six declared constants, because each one has its own case.
            default:
                FeatureInitializer.throwProtocolException();
                return null;
        }
        // Turns the chosen id into text, for example FATS uses str_nutrient_group_fats.
        return WaterUtils.getString(intValue);
    }
}
