/*
 * Models a nutrient source whose entries describe its totalAmount, and rescales them to a serving
 * in US fluid ounces. An unrecognized unit or a non-positive total returns the entries unchanged.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models

data class NutrientSourceItem(
    val id: Int,
    val name: String,
    val category: String,
    val nutrients: List<NutrientEntry>,
    val totalAmount: NutrientValue,
) {
    val nutrientsCount: Int
        get() = nutrients.count { it.amount > 0 }

    /** Returns nutrients scaled by the fraction of `totalAmount` that `amountUSOZ` represents. */
    fun scaledNutrients(amountUSOZ: Double): List<NutrientEntry> {
        val unit = NutrientVolumeUnit.fromString(totalAmount.unit) ?: return nutrients
        if (totalAmount.amount <= 0) return nutrients
        // If the serving converts to 4 in the total's unit and totalAmount.amount is 8, the
        // fraction is 0.5, which halves every entry.
        val fraction = NutrientVolumeUnit.convert(
            amountUSOZ,
            NutrientVolumeUnit.US_OZ,
            unit,
        ) / totalAmount.amount
        return nutrients.map { it.scaled(fraction) }
    }
}
