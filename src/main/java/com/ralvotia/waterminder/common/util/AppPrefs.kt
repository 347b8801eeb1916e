/*
 * Converts today's intake from stored US ounces into the profile's unit and relates it to the
 * goal. ProgressCalculator.calculate and WMApplication.progressText build on this.
 */
package com.ralvotia.waterminder.common.util

import com.ralvotia.waterminder.common.util.WMApplication.WaterUnit
import tuples.ValuePair
import unnamed.ProfileSettingsRepository

/**
 * Today's progress as the watch complications show it: amounts in the profile's unit, formatted
 * as the rest of the app formats them.
 */
class AppPrefs {
    companion object {
        /** Today's intake in the current unit, and the percentage of the daily goal it makes. */
        fun getProgress(app: WMApplication): ValuePair<Float, Int> {
            app.refreshTodayIntake()
            val repository = ProfileSettingsRepository.getInstance()
            // US oz, the percentage unit and the user-defined unit all fall to the else branch and
            // keep the stored figure. Example: 40 oz in ml is 40 × 29.5735 ≈ 1182.9.
            val consumed = when {
                repository.isCurrentUnit(WaterUnit.WaterUnitMl) -> app.todayIntake * WMApplication.getUSOZTOML()
                repository.isCurrentUnit(WaterUnit.WaterUnitOz) -> app.todayIntake * WMApplication.getUSOZTOOZ()
                repository.isCurrentUnit(WaterUnit.WaterUnitL) -> app.todayIntake * WMApplication.getUSOZTOL()
                else -> app.todayIntake
            }
            val goal = app.getDailyGoal()
            // A goal of zero or less gives 0 instead of dividing by it. Example: 1182.9 ml of a
            // 2000 ml goal rounds to 59.
            val percent = if (goal > 0f) Math.round(consumed * 100f / goal) else 0
            return ValuePair(consumed, percent)
        }

        /** An amount in the current unit, without its label. */
        fun formatAmount(amount: Float): String = WaterUtils.formatWaterAmount(amount)
    }
}
