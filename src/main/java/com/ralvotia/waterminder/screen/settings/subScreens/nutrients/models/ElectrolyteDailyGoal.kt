/*
 * Fixed daily targets for three electrolytes, each pairing a nutrient with a displayed goal, a
 * scoring floor, a score weight and an upper-limit flag, kept in one list that forNutrient
 * searches.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models

import unnamed.Nutrient

data class ElectrolyteDailyGoal(
    val nutrient: Nutrient,
    val displayGoalMilligrams: Double,
    val scoringFloorMilligrams: Double,
    val scoreWeight: Double,
    val isUpperLimit: Boolean
) {
    companion object {
        /**
         * Sodium is the only upper-limit goal, and the only one whose scoring floor (1500) sits
         * below its display goal (2300).
         */
        val sodium = ElectrolyteDailyGoal(
            nutrient = Nutrient.SODIUM,
            displayGoalMilligrams = 2300.0,
            scoringFloorMilligrams = 1500.0,
            scoreWeight = 0.35,
            isUpperLimit = true
        )

        val potassium = ElectrolyteDailyGoal(
            nutrient = Nutrient.POTASSIUM,
            displayGoalMilligrams = 4700.0,
            scoringFloorMilligrams = 4700.0,
            scoreWeight = 0.40,
            isUpperLimit = false
        )

        val magnesium = ElectrolyteDailyGoal(
            nutrient = Nutrient.MAGNESIUM,
            displayGoalMilligrams = 420.0,
            scoringFloorMilligrams = 420.0,
            scoreWeight = 0.25,
            isUpperLimit = false
        )

        /**
         * The weights here sum to 1.0 (0.35 + 0.40 + 0.25).
         */
        val all = listOf(sodium, potassium, magnesium)

        /**
         * Searches the list in order and returns null for any nutrient that has no goal here.
         */
        fun forNutrient(nutrient: Nutrient): ElectrolyteDailyGoal? =
            all.firstOrNull { it.nutrient == nutrient }
    }
}
