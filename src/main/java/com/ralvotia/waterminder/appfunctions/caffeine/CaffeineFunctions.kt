/*
 * Exposes caffeine app functions as static suspending calls. Each builds a CaffeineLogger or
 * HydrationToolAction body and runs it through runAppFunctionBody, whose result is cast to the
 * declared return type.
 */
package com.ralvotia.waterminder.appfunctions.caffeine

import com.ralvotia.waterminder.appfunctions.runAppFunctionBody
import unnamed.CaffeineLogger
import unnamed.HydrationToolAction

/** App functions about caffeine. */
class CaffeineFunctions {
    /**
     * JvmStatic lets Java callers reach these as static methods of CaffeineFunctions.
     */
    companion object {
        /** Logs [milligrams] of caffeine at [date] and [time] when given (today and now otherwise). */
        @JvmStatic
        suspend fun handleLogCaffeine(date: String?, time: String?, milligrams: Double): LogCaffeineResult =
            runAppFunctionBody(CaffeineLogger(date, time, milligrams, null))

        /** The caffeine total of the day [date] when given, otherwise of today. */
        @JvmStatic
        suspend fun handleGetCaffeineTotal(date: String?): CaffeineTotal =
            runAppFunctionBody(HydrationToolAction(date, null, 0))
    }
}
