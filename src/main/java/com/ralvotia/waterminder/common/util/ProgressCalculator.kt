/*
 * Groups small number helpers in the companion object, mostly thin roundings over kotlin.math,
 * plus two progress reads. getGoalAndIntake gives raw US-oz figures. calculate goes through
 * AppPrefs and gives the amount in the profile's unit together with a percentage.
 */
package com.ralvotia.waterminder.common.util

import kotlin.math.roundToInt
import unnamed.ProfileSettingsRepository

/**
 * Number helpers of the watch screens (picker positions, padding) and today's progress as the
 * watch tiles read it; only the members they call.
 */
class ProgressCalculator {
    companion object {
        /** The daily goal and today's intake, both in US oz (the unit amounts are stored in). */
        fun getGoalAndIntake(application: WMApplication): Pair<Float, Float> {
            // Reloads today's total from the database first, so the returned intake is current.
            application.refreshTodayIntake()
            // Goal and intake share the stored unit, so a caller can divide them directly; 48 of
            // 64 oz is 0.75.
            return Pair(ProfileSettingsRepository.getInstance().getEffectiveGoal(), application.todayIntake)
        }

        /** The companion, as the weight picker reaches it. */
        @JvmField
        val instance = this

        /** Drops the fraction (66.76 gives 66). */
        fun toInt(value: Double): Int = value.toInt()

        /** The nearest whole number (a weight of 70.4 gives 70). */
        fun roundToInt(value: Float): Int = value.roundToInt()

        /** The nearest whole ounce. */
        fun roundOz(oz: Double): Int = oz.roundToInt()

        /** The nearest whole millilitre. */
        fun roundMl(ml: Float): Int = ml.roundToInt()

        /** The goal picker's whole-ounce entry for oz (as roundOz). */
        fun ozIndex(oz: Double): Int = roundOz(oz)

        /** Today's intake in the profile's unit and the percentage of the goal it makes. */
        fun calculate(app: WMApplication): Pair<Float, Int> {
            val progress = AppPrefs.getProgress(app)
            // Repackages the ValuePair as a Kotlin Pair without changing either value.
            return Pair(progress.first(), progress.second())
        }

        /** A weight as the profile rows show it: at most one decimal (70.0 gives "70"). */
        fun convertWeightSign(weight: Float): String = java.text.DecimalFormat("0.#").format(weight)

        /** Whole millilitres (as roundMl). */
        fun mlCount(ml: Float): Int = roundMl(ml)
    }
}
