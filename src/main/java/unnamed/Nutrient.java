/*
 * Enum of nutrients, each carrying a lowercase key string, with per-constant lookups for a color
 * hex string, a display name from a string resource id, a group and a unit. The static initializer
 * builds the entries view, a fixed three-item electrolytes list and a key-to-constant map in
 * declaration order. Every per-constant property is a switch over ordinal(), so constant order is
 * part of the contract: moving one constant shifts the color, name, group and unit of every
 * constant after it.
 */
package unnamed;

import java.util.Arrays;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.ralvotia.waterminder.common.util.WaterUtils;

public enum Nutrient {
    SODIUM("sodium"),
    POTASSIUM("potassium"),
    MAGNESIUM("magnesium"),
    SUGAR("sugar"),
    ENERGY("energy"),
    CARBOHYDRATES("carbohydrates"),
    PROTEIN("protein"),
    TOTAL_FAT("total_fat"),
    FIBER("fiber"),
    VITAMIN_C("vitamin_c"),
    VITAMIN_D("vitamin_d"),
    VITAMIN_B6("vitamin_b6"),
    VITAMIN_B12("vitamin_b12"),
    FOLATE("folate"),
    NIACIN("niacin"),
    ZINC("zinc"),
    IRON("iron"),
    IODINE("iodine"),
    BIOTIN("biotin"),
    RIBOFLAVIN("riboflavin"),
    SATURATED_FAT("saturated_fat"),
    POLYUNSATURATED_FAT("polyunsaturated_fat"),
    MONOUNSATURATED_FAT("monounsaturated_fat"),
    CHOLESTEROL("cholesterol"),
    CHLORIDE("chloride"),
    CALCIUM("calcium"),
    PHOSPHORUS("phosphorus"),
    /**
     * A new constant needs a case in every switch, or it throws NoWhenBranchMatchedException.
     */
    VITAMIN_A("vitamin_a");

    /**
     * EnumEntries view over values(), returned by getEntries and iterated when byKey is built.
     */
    private static final EnumEntries<Nutrient> allEntries;
    /**
     * Holds only SODIUM, POTASSIUM and MAGNESIUM; isElectrolyte reads this list, not getGroup.
     */
    public static final List<Nutrient> electrolytes;
    /**
     * Package-visible map from each key string to its constant, in declaration order; for example
     * "total_fat" maps to TOTAL_FAT. All 28 keys are distinct, so no put overwrites another, but a
     * duplicated key would keep only the later constant.
     */
    static final Map<String, Nutrient> byKey;
    private final String key;

    static {
        Nutrient[] nutrients = values();
        // allEntries must be assigned before getEntries is called below, or the loop would iterate
        // a null reference.
        allEntries = EnumEntriesKt.enumEntries(nutrients);
        electrolytes = Arrays.asList(SODIUM, POTASSIUM, MAGNESIUM);
        Iterable entries = getEntries();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Object obj : entries) {
            linkedHashMap.put(((Nutrient) obj).key, obj);
        }
        byKey = linkedHashMap;
    }

    Nutrient(String str) {
        this.key = str;
    }

    public static EnumEntries<Nutrient> getEntries() {
        return allEntries;
    }

    /**
     * Returns the color for the constant's ordinal; for example ZINC has ordinal 15 and gets
     * "#CA7212". Colors need not be unique: SODIUM and CARBOHYDRATES share "#82BC43", and PROTEIN
     * and TOTAL_FAT fall through to the same "#4F84F6".
     */
    public final String getColorHex() {
        switch (ordinal()) {
            case 0:
                return "#82BC43";
            case 1:
                return "#1B8CE5";
            case 2:
                return "#FE3679";
            case 3:
                return "#FF8400";
            case 4:
                return "#57DDFF";
            case 5:
                return "#82BC43";
            case 6:
            case 7:
                return "#4F84F6";
            case 8:
                return "#41BA65";
            case 9:
                return "#FFBF16";
            case 10:
                return "#1B86EE";
            case 11:
                return "#E042DE";
            case 12:
                return "#AD85FD";
            case 13:
                return "#FF8400";
            case 14:
                return "#E09442";
            case 15:
                return "#CA7212";
            case 16:
                return "#1B86EE";
            case 17:
                return "#FFAD3D";
            case 18:
                return "#B084F5";
            case 19:
                return "#F6C445";
            case 20:
                return "#F59E42";
            case 21:
                return "#37C6B4";
            case 22:
                return "#7CB342";
            case 23:
                return "#FF6B6B";
            case 24:
                return "#4FC3F7";
            case 25:
                return "#B8D8FF";
            case 26:
                return "#5C6BC0";
            case 27:
                return "#FF8A3D";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Maps the ordinal to a StringResourceIds field and resolves it through WaterUtils.getString;
     * for example ordinal 7 picks str_nutrient_name_total_fat.
     */
    public final String getDisplayName() {
        int i;
        switch (ordinal()) {
            case 0:
                i = StringResourceIds.str_nutrient_name_sodium;
                break;
            case 1:
                i = StringResourceIds.str_nutrient_name_potassium;
                break;
            case 2:
                i = StringResourceIds.str_nutrient_name_magnesium;
                break;
            case 3:
                i = StringResourceIds.str_nutrient_name_sugar;
                break;
            case 4:
                i = StringResourceIds.str_nutrient_name_energy;
                break;
            case 5:
                i = StringResourceIds.str_nutrient_name_carbohydrates;
                break;
            case 6:
                i = StringResourceIds.str_nutrient_name_protein;
                break;
            case 7:
                i = StringResourceIds.str_nutrient_name_total_fat;
                break;
            case 8:
                i = StringResourceIds.str_nutrient_name_fiber;
                break;
            case 9:
                i = StringResourceIds.str_nutrient_name_vitamin_c;
                break;
            case 10:
                i = StringResourceIds.str_nutrient_name_vitamin_d;
                break;
            case 11:
                i = StringResourceIds.str_nutrient_name_vitamin_b6;
                break;
            case 12:
                i = StringResourceIds.str_nutrient_name_vitamin_b12;
                break;
            case 13:
                i = StringResourceIds.str_nutrient_name_folate;
                break;
            case 14:
                i = StringResourceIds.str_nutrient_name_niacin;
                break;
            case 15:
                i = StringResourceIds.str_nutrient_name_zinc;
                break;
            case 16:
                i = StringResourceIds.str_nutrient_name_iron;
                break;
            case 17:
                i = StringResourceIds.str_nutrient_name_iodine;
                break;
            case 18:
                i = StringResourceIds.str_nutrient_name_biotin;
                break;
            case 19:
                i = StringResourceIds.str_nutrient_name_riboflavin;
                break;
            case 20:
                i = StringResourceIds.str_nutrient_name_saturated_fat;
                break;
            case 21:
                i = StringResourceIds.str_nutrient_name_polyunsaturated_fat;
                break;
            case 22:
                i = StringResourceIds.str_nutrient_name_monounsaturated_fat;
                break;
            case 23:
                i = StringResourceIds.str_nutrient_name_cholesterol;
                break;
            case 24:
                i = StringResourceIds.str_nutrient_name_chloride;
                break;
            case 25:
                i = StringResourceIds.str_nutrient_name_calcium;
                break;
            case 26:
                i = StringResourceIds.str_nutrient_name_phosphorus;
                break;
            case 27:
                i = StringResourceIds.str_nutrient_name_vitamin_a;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return WaterUtils.getString(i);
    }

    /**
     * Groups by ordinal; for example ordinal 4, ENERGY, is the only member of its group, and
     * ordinal 26, PHOSPHORUS, is in MINERALS.
     */
    public final NutrientGroup getGroup() {
        switch (ordinal()) {
            case 0:
            case 1:
            case 2:
            // CHLORIDE is grouped here although it is absent from the electrolytes list, so
            // getGroup and isElectrolyte give different answers for it.
            case 24:
                return NutrientGroup.ELECTROLYTES;
            case 3:
            case 5:
            case 6:
            case 8:
                return NutrientGroup.MACRONUTRIENTS;
            case 4:
                return NutrientGroup.ENERGY;
            case 7:
            case 20:
            case 21:
            case 22:
            case 23:
                return NutrientGroup.FATS;
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 18:
            case 19:
            case 27:
                return NutrientGroup.VITAMINS;
            case 15:
            case 16:
            case 17:
            case 25:
            case 26:
                return NutrientGroup.MINERALS;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * The same string used as this constant's key in byKey.
     */
    public final String getKey() {
        return this.key;
    }

    /**
     * Picks the unit by ordinal: 13 constants use MG, 8 use G, ENERGY alone uses KCAL and 6 use
     * MCG; for example VITAMIN_D, ordinal 10, returns MCG.
     */
    public final NutrientUnit getUnit() {
        switch (ordinal()) {
            case 0:
            case 1:
            case 2:
            case 9:
            case 11:
            case 14:
            case 15:
            case 16:
            case 19:
            case 23:
            case 24:
            case 25:
            case 26:
                return NutrientUnit.MG;
            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
            case 20:
            case 21:
            case 22:
                return NutrientUnit.G;
            case 4:
                return NutrientUnit.KCAL;
            case 10:
            case 12:
            case 13:
            case 17:
            case 18:
            case 27:
                return NutrientUnit.MCG;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * True only for SODIUM, POTASSIUM and MAGNESIUM, found by a linear scan of the three-item
     * list.
     */
    public final boolean isElectrolyte() {
        return electrolytes.contains(this);
    }
}
