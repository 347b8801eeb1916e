/*
 * Fixed set of units a label value can carry, energy and mass together.
 */
package unnamed;

/**
 * The units the nutrition label parser recognises on a label (see NutritionLabelParser.parseUnit).
 * Kilojoules are read but reported as kilocalories.
 */
public enum NutritionLabelUnit {
    KCAL,
    KILOJOULE,
    GRAM,
    MILLIGRAM,
    MICROGRAM
}
