package com.ralvotia.waterminder.appfunctions.cups

import com.ralvotia.waterminder.appfunctions.runAppFunctionBody
import unnamed.HydrationToolAction
import unnamed.WaterDataSuspendLambda

/** App functions about the saved quick-log cups. */
class CupFunctions {
    /** The saved cups, archived ones included, as the cup list shows them. */
    suspend fun listCups(): List<CupInfo> = runAppFunctionBody(WaterDataSuspendLambda(2, 2, null))

    /** Logs the saved cup named [cupName] now and reports the new progress. */
    suspend fun logCup(cupName: String): LogCupResult = runAppFunctionBody(HydrationToolAction(cupName, null, 1))
}
