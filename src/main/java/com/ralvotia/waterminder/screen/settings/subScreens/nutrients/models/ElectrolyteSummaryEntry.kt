/*
 * Turns one nutrient's consumed amount and its daily goal into display strings, progress ratios
 * and a score component. Every value is a getter computed from the three constructor fields, so
 * nothing is cached and each read formats with the current default locale.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.roundToInt
import unnamed.Nutrient

data class ElectrolyteSummaryEntry(
    val nutrient: Nutrient,
    val amount: Double,
    val goal: ElectrolyteDailyGoal
) {
    val consumedValueString: String
        get() {
            // Amounts of 1000 or more are divided by 1000 and given a g suffix, while smaller ones
            // print as a bare number; in an English locale 1500.0 gives "1.5 g" and 850.0 gives
            // "850".
            return if (amount >= 1000.0) {
                val formatter = DecimalFormat("#,##0.###", DecimalFormatSymbols(Locale.getDefault()))
                formatter.minimumFractionDigits = 0
                formatter.maximumFractionDigits = 2
                val grams = amount / 1000.0
                "${formatter.format(grams)} g"
            } else {
                val formatter = DecimalFormat("#,##0.###", DecimalFormatSymbols(Locale.getDefault()))
                formatter.minimumFractionDigits = 0
                formatter.maximumFractionDigits = 2
                formatter.format(amount)
            }
        }

    val colorHex: String
        get() = nutrient.colorHex

    val goalLabel: String
        get() {
            val prefix = if (goal.isUpperLimit) "Limit" else "Goal"
            val formatter = DecimalFormat("#,##0.###", DecimalFormatSymbols(Locale.getDefault()))
            formatter.minimumFractionDigits = 0
            formatter.maximumFractionDigits = 2
            return "$prefix ${formatter.format(goal.displayGoalMilligrams)} ${nutrient.unit.unitString}"
        }

    /**
     * Ratio of amount to goal, floored at 0 but not capped, so 3000 against a goal of 2000 gives
     * 1.5 while progress caps it at 1.0; a goal of zero or less yields 0 instead of dividing.
     */
    val rawProgress: Double
        get() = if (goal.displayGoalMilligrams > 0) maxOf(amount / goal.displayGoalMilligrams, 0.0) else 0.0

    val progress: Double
        get() = minOf(rawProgress, 1.0)

    val isOverLimit: Boolean
        get() = goal.isUpperLimit && amount > goal.displayGoalMilligrams

    val progressLabel: String
        get() {
            // Uses the uncapped ratio, so 1.5 prints as 150%.
            val percent = (rawProgress * 100.0).roundToInt()
            return "$percent%"
        }

    val scoreComponent: Double
        get() {
            // Sodium scores fully between the scoring floor and the goal and loses score above the goal.
            if (nutrient == Nutrient.SODIUM) {
                if (amount <= 0) return 0.0
                // Below the floor the score rises linearly, so a floor of 500 with an amount of
                // 250 gives 0.5.
                if (amount < goal.scoringFloorMilligrams) {
                    return minOf(amount / goal.scoringFloorMilligrams, 1.0)
                }
                if (amount <= goal.displayGoalMilligrams) return 1.0
                // Above the goal the score drops by the excess as a fraction of the goal: a goal
                // of 2000 with 3000 gives 0.5, and 4000 or more gives 0.
                return maxOf(0.0, 1.0 - (amount - goal.displayGoalMilligrams) / goal.displayGoalMilligrams)
            }

            if (goal.displayGoalMilligrams <= 0) return 0.0
            return minOf(maxOf(amount / goal.displayGoalMilligrams, 0.0), 1.0)
        }

    val weight: Double
        get() = goal.scoreWeight

    val title: String
        get() {
            return nutrient.displayName
        }

    val shortTitle: String
        get() = when (nutrient) {
            Nutrient.SODIUM -> "Na"
            Nutrient.POTASSIUM -> "K"
            Nutrient.MAGNESIUM -> "Mg"
            else -> title
        }

}
