package com.ralvotia.waterminder.common.util

import unnamed.ProfileSettingsRepository

/** Today's progress as the watch tiles read it. */
class ProgressCalculator {
    companion object {
        /** The daily goal and today's intake, both in US oz (the unit amounts are stored in). */
        fun getGoalAndIntake(application: WMApplication): Pair<Float, Float> {
            application.refreshTodayIntake()
            return Pair(ProfileSettingsRepository.getInstance().getEffectiveGoal(), application.todayIntake)
        }
    }
}
