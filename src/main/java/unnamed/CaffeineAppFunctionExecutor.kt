/*
 * Routes AppFunction calls for two caffeine functions to static handlers on CaffeineFunctions.
 * unsafeInvoke matches the function id string, casts named entries out of the parameter map and
 * runs the handler on the IO dispatcher. The handler's return value becomes the call's result. Any
 * id other than the two listed throws AppFunctionFunctionNotFoundException.
 */
package unnamed

import androidx.appfunctions.AppFunctionContext
import androidx.appfunctions.AppFunctionFunctionNotFoundException
import androidx.appfunctions.internal.AppFunctionInvoker
import com.ralvotia.waterminder.appfunctions.caffeine.CaffeineFunctions

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Executor for the caffeine AppFunctions, dispatching on their function ids.
 */
class CaffeineAppFunctionExecutor : AppFunctionInvoker {

    /**
     * Each id is the qualified class name, then '#', then the method name. Each must equal a
     * branch string in unsafeInvoke exactly, so a rename has to change both places.
     */
    override val supportedFunctionIds: Set<String> = setOf(
        "com.ralvotia.waterminder.appfunctions.caffeine.CaffeineFunctions#getCaffeineTotal",
        "com.ralvotia.waterminder.appfunctions.caffeine.CaffeineFunctions#logCaffeine"
    )

    @Throws(AppFunctionFunctionNotFoundException::class)
    override suspend fun unsafeInvoke(
        callContext: AppFunctionContext,
        functionId: String,
        parameters: Map<String, Any?>
    ): Any? {
        return when (functionId) {
            "com.ralvotia.waterminder.appfunctions.caffeine.CaffeineFunctions#logCaffeine" -> {
                val context = callContext.context
                context.applicationContext
                Log.d("AppFunctions", "Unable to find custom factory for [" + CaffeineFunctions::class.java + "]")

                // The cast is to non-null Double, so a missing, null or non-Double "milligrams"
                // throws here before the handler runs. Date and time are nullable and reach the
                // handler as null when absent.
                val milligrams = parameters["milligrams"] as Double
                val inputDate = parameters["date"] as String?
                val inputTime = parameters["time"] as String?

                withContext(Dispatchers.IO) {
                    // The value of withContext is the value of this when branch, so whatever
                    // handleLogCaffeine returns is handed back to the caller.
                    CaffeineFunctions.handleLogCaffeine(inputDate, inputTime, milligrams)
                }
            }
            "com.ralvotia.waterminder.appfunctions.caffeine.CaffeineFunctions#getCaffeineTotal" -> {
                val context = callContext.context
                context.applicationContext
                Log.d("AppFunctions", "Unable to find custom factory for [" + CaffeineFunctions::class.java + "]")

                // A missing "date" entry is passed on as null.
                val date = parameters["date"] as String?

                withContext(Dispatchers.IO) {
                    CaffeineFunctions.handleGetCaffeineTotal(date)
                }
            }
            else -> {
                // Unknown ids fail as a function that is not found.
                throw AppFunctionFunctionNotFoundException("Unable to find $functionId")
            }
        }
    }
}
