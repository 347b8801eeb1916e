package unnamed

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Executor for the caffeine AppFunctions, dispatching on their function ids.
 */
class CaffeineAppFunctionExecutor : AppFunctionExecutor {

    /**
     * These ids must match the when branches exactly; any other id throws.
     */
    override val supportedFunctionIds: Set<String> = setOf(
        "com.ralvotia.waterminder.appfunctions.caffeine.CaffeineFunctions#getCaffeineTotal",
        "com.ralvotia.waterminder.appfunctions.caffeine.CaffeineFunctions#logCaffeine"
    )

    @Throws(FunctionException::class)
    override suspend fun unsafeInvoke(
        callContext: FunctionCallContext,
        functionId: String,
        parameters: Map<String, Any?>
    ): Any? {
        return when (functionId) {
            "com.ralvotia.waterminder.appfunctions.caffeine.CaffeineFunctions#logCaffeine" -> {
                // The cast fails for any other FunctionCallContext implementation.
                val context = (callContext as FunctionCallContextImpl).context
                context.applicationContext
                Log.d("AppFunctions", "Unable to find custom factory for [" + ConfigManager::class.java + "]")

                // The cast throws if milligrams is missing or not a Double; there is no default
                // value.
                val milligrams = parameters["milligrams"] as Double
                // Date and time may be null and are passed on unchanged.
                val inputDate = parameters["date"] as String?
                val inputTime = parameters["time"] as String?

                withContext(Dispatchers.IO) {
                    // The handler runs on the IO dispatcher, and its result becomes the function's
                    // return value.
                    CaffeineFunctions.handleLogCaffeine(inputDate, inputTime, milligrams)
                }
            }
            "com.ralvotia.waterminder.appfunctions.caffeine.CaffeineFunctions#getCaffeineTotal" -> {
                val context = (callContext as FunctionCallContextImpl).context
                context.applicationContext
                Log.d("AppFunctions", "Unable to find custom factory for [" + ConfigManager::class.java + "]")

                val date = parameters["date"] as String?

                withContext(Dispatchers.IO) {
                    CaffeineFunctions.handleGetCaffeineTotal(date)
                }
            }
            else -> {
                // Unknown ids fail with error code 0.
                throw FunctionException("Unable to find $functionId", 0)
            }
        }
    }
}
