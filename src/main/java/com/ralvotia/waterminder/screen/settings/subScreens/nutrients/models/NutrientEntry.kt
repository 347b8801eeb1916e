/*
 * Pairs a nutrient with an amount and a unit, which defaults to the nutrient's own unit string.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models

import unnamed.Nutrient

data class NutrientEntry(
    val nutrient: Nutrient,
    val amount: Double,
    val unit: String = nutrient.unit.unitString
) {
    val value: NutrientValue
        get() = NutrientValue(amount = amount, unit = unit)

    fun scaled(factor: Double): NutrientEntry {
        // A NaN or infinite factor leaves the entry unchanged.
        if (!factor.isFinite()) return this
        return copy(amount = amount * factor)
    }
}
