package com.ralvotia.waterminder.appfunctions.hydration

import com.ralvotia.waterminder.appfunctions.runAppFunctionBody
import unnamed.HydrationToolAction
import unnamed.WaterDataSuspendLambda

/** App functions about hydration progress. */
class HydrationFunctions {
    /** Today's intake against the goal. */
    suspend fun getProgress(): HydrationProgress = runAppFunctionBody(WaterDataSuspendLambda(2, 10, null))

    /** The intake of the day [date] (ISO, e.g. "2025-03-14") against the goal. */
    suspend fun getProgressForDate(date: String): DatedHydrationProgress = runAppFunctionBody(HydrationToolAction(date, null, 2))

    /** What is still to drink today to reach the goal. */
    suspend fun getRemainingIntake(): RemainingIntake = runAppFunctionBody(WaterDataSuspendLambda(2, 11, null))

    /** The run of days in a row the goal was reached. */
    suspend fun getStreak(): HydrationStreak = runAppFunctionBody(WaterDataSuspendLambda(2, 12, null))

    /** The last seven days. */
    suspend fun getWeeklySummary(): HydrationPeriodSummary = runAppFunctionBody(WaterDataSuspendLambda(2, 13, null))

    /** The last month. */
    suspend fun getMonthlySummary(): HydrationPeriodSummary = runAppFunctionBody(WaterDataSuspendLambda(2, 9, null))
}
