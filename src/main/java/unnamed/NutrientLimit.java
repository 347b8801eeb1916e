/*
 * Holds one nutrient with its keyword list, unit set, a flag for unitless calories and a maximum
 * amount.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class NutrientLimit {
    public final Nutrient nutrient;
    public final List keywords;
    public final Set units;
    public final boolean allowsUnitlessCalories;
    public final double maximumAmount;

    public NutrientLimit(Nutrient nutrient, List keywords, Set units) {
        // Defaults: unitless calories not allowed and a maximum of 100000.0.
        this(nutrient, keywords, units, false, 100000.0);
    }

    public NutrientLimit(Nutrient nutrient, List keywords, Set units, boolean allowsUnitlessCalories, double maximumAmount) {
        // Only nutrient is null-checked; keywords and units are stored as passed.
        nutrient.getClass();
        this.nutrient = nutrient;
        this.keywords = keywords;
        this.units = units;
        this.allowsUnitlessCalories = allowsUnitlessCalories;
        this.maximumAmount = maximumAmount;
    }

    public final boolean getAllowsUnitlessCalories() {
        return allowsUnitlessCalories;
    }

    /**
     * Returns the raw list typed as List<String>, with no element check.
     */
    public final List<String> getKeywords() {
        return keywords;
    }

    public final double getMaximumAmount() {
        return maximumAmount;
    }

    public final Nutrient getNutrient() {
        return nutrient;
    }

    public final Set getUnits() {
        return units;
    }
}
