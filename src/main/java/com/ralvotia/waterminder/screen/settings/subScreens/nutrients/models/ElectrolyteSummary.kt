/*
 * Builds the electrolyte summary from a nutrient summary. Each electrolyte that has a daily goal
 * becomes an entry holding its intake and that goal. The entries' weighted components give one
 * rounded score, and the status is derived from that score on every read. The summary is marked
 * for display only when total intake across the entries is above zero.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models

import unnamed.Nutrient
import kotlin.math.roundToInt

data class ElectrolyteSummary(
    val entries: List<ElectrolyteSummaryEntry>,
    val score: Int,
    val showElectrolyteSummary: Boolean
) {

    /**
     * Computed on each access, so it always matches the current score.
     */
    val scoreStatus: ElectrolyteScoreStatus
        get() = ElectrolyteScoreStatus.forScore(score)

    companion object {

        fun from(summary: NutrientSummary): ElectrolyteSummary {
            // Electrolytes without a goal are dropped instead of failing, so entries may be fewer
            // than Nutrient.electrolytes.
            val entries = Nutrient.electrolytes.mapNotNull { nutrient ->
                val goal = ElectrolyteDailyGoal.forNutrient(nutrient) ?: return@mapNotNull null
                ElectrolyteSummaryEntry(nutrient, summary.amountFor(nutrient), goal)
            }
            // With zero intake the score is still computed, and only the display flag turns off.
            val hasIntake = entries.sumOf { it.amount } > 0

            return ElectrolyteSummary(
                entries = entries,
                score = scoreFor(entries),
                showElectrolyteSummary = hasIntake
            )
        }

        // Weighted sum of the entries' score components, scaled by 100 and rounded.
        private fun scoreFor(entries: List<ElectrolyteSummaryEntry>): Int {
            val raw = entries.sumOf { it.weight * it.scoreComponent }
            // For example, a raw sum of 0.876 becomes 87.6 and rounds to 88.
            return (raw * 100).roundToInt()
        }
    }
}
