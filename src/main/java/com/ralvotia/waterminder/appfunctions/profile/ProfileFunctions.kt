package com.ralvotia.waterminder.appfunctions.profile

import com.ralvotia.waterminder.appfunctions.runAppFunctionBody
import unnamed.SetWaterGoalCoroutine
import unnamed.WaterInfoProvider

/** App functions about the user's profile: the daily goal and the water unit. */
class ProfileFunctions {
    /** The daily water goal in the user's unit, with a sentence describing it. */
    fun getDailyGoal(): WaterGoalInfo = WaterInfoProvider.INSTANCE.getDailyGoal()

    /** The water unit the app shows amounts in. */
    fun getWaterUnit(): WaterUnitInfo = WaterInfoProvider.INSTANCE.getWaterUnit()

    /** Sets a new daily goal of [goal], in [unit] when given, otherwise in the user's unit. */
    suspend fun updateDailyGoal(goal: Double, unit: String?): GoalUpdateResult =
        runAppFunctionBody(SetWaterGoalCoroutine(goal, unit, null, 3))
}
