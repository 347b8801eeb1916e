/*
 * Turns an integer electrolyte score into a status label with a hex colour for display.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models

data class ElectrolyteScoreStatus(
    val title: String,
    val colorHex: String
) {
    companion object {
        /**
         * Checked top down: 80 and above is Good, 50 to 79 is Fair, and anything lower, including
         * negatives, is Poor.
         */
        fun forScore(score: Int): ElectrolyteScoreStatus = when {
            score >= 80 -> ElectrolyteScoreStatus("Good", "#41BA65")
            score >= 50 -> ElectrolyteScoreStatus("Fair", "#FFB020")
            else -> ElectrolyteScoreStatus("Poor", "#FF5A5F")
        }
    }
}
