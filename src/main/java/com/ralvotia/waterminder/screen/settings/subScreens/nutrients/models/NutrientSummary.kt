/*
 * Wraps per-nutrient totals and turns the positive ones into summary entries in Nutrient.entries
 * order, optionally skipping an excluded set. hasValues reports whether any such entry remains.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models

import unnamed.Nutrient

data class NutrientSummary(
    val values: Map<Nutrient, Double> = emptyMap(),
) {
    val entries: List<NutrientSummaryEntry>
        get() = entries()

    val hasValues: Boolean
        get() = entries().isNotEmpty()

    fun amountFor(nutrient: Nutrient): Double = values[nutrient] ?: 0.0

    fun entries(excluding: Set<Nutrient> = emptySet()): List<NutrientSummaryEntry> {
        return Nutrient.entries.mapNotNull { nutrient ->
            if (excluding.contains(nutrient)) return@mapNotNull null
            val amount = amountFor(nutrient)
            // The negated comparison also drops NaN, since NaN > 0.0 is false; zero and negative
            // amounts are dropped as well.
            if (!(amount > 0.0)) return@mapNotNull null
            NutrientSummaryEntry(nutrient = nutrient, amount = amount)
        }
    }

    fun hasValues(excluding: Set<Nutrient>): Boolean = entries(excluding).isNotEmpty()
}
