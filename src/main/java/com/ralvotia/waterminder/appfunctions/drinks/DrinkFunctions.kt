package com.ralvotia.waterminder.appfunctions.drinks

import com.ralvotia.waterminder.appfunctions.runAppFunctionBody
import unnamed.LogDrinkCoroutine
import unnamed.WaterDataSuspendLambda

/** App functions about drinks: the active drinks, logging one, and undoing the last log. */
class DrinkFunctions {
    /** The user's active drinks. */
    suspend fun listDrinks(): List<DrinkInfo> = runAppFunctionBody(WaterDataSuspendLambda(2, 6, null))

    /**
     * Logs [amount] of the drink [drinkId], in [unitSystem] when given, at [date] and [time] when
     * given (today and now otherwise).
     */
    suspend fun logDrink(amount: Double, drinkId: String, unitSystem: String?, date: String?, time: String?): LogDrinkResult =
        runAppFunctionBody(LogDrinkCoroutine(date, time, amount, drinkId, unitSystem, null))

    /** Removes today's latest drink log and reports the new progress. */
    suspend fun undoLastDrink(): UndoDrinkResult = runAppFunctionBody(WaterDataSuspendLambda(2, 7, null))
}
