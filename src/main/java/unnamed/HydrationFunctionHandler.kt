package unnamed

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Dispatches AppFunction calls for [HydrationFunctions].
 */
class HydrationFunctionHandler : AppFunctionExecutor {

    /**
     * Every id listed here needs a matching branch in unsafeInvoke; an id without one falls
     * through to the FunctionException.
     */
    private val supportedIds: Set<String> =
        setOf(
            "com.ralvotia.waterminder.appfunctions.hydration.HydrationFunctions#getMonthlySummary",
            "com.ralvotia.waterminder.appfunctions.hydration.HydrationFunctions#getProgress",
            "com.ralvotia.waterminder.appfunctions.hydration.HydrationFunctions#getProgressForDate",
            "com.ralvotia.waterminder.appfunctions.hydration.HydrationFunctions#getRemainingIntake",
            "com.ralvotia.waterminder.appfunctions.hydration.HydrationFunctions#getStreak",
            "com.ralvotia.waterminder.appfunctions.hydration.HydrationFunctions#getWeeklySummary"
        )

    override fun getSupportedFunctionIds(): Set<String> = supportedIds

    /**
     * Each branch casts functionCallContext to AndroidFunctionCallContext, so any other context
     * type throws before the function runs. The applicationContext it reads is not used.
     */
    override suspend fun unsafeInvoke(
        functionCallContext: FunctionCallContext,
        functionId: String,
        parameters: Map<String, Any?>
    ): Any? {
        // Unknown ids throw FunctionException instead of returning null.
        return when (functionId) {
            "com.ralvotia.waterminder.appfunctions.hydration.HydrationFunctions#getMonthlySummary" -> {
                (functionCallContext as AndroidFunctionCallContext).context.applicationContext
                // This debug line is written on every call, whichever function is invoked.
                Log.d("AppFunctions", "Unable to find custom factory for [" + HydrationFunctions::class.java + "]")
                // The function body runs on Dispatchers.IO, so the caller's dispatcher is not
                // blocked while it reads data.
                withContext(Dispatchers.IO) { getMonthlySummary() }
            }

            "com.ralvotia.waterminder.appfunctions.hydration.HydrationFunctions#getProgress" -> {
                (functionCallContext as AndroidFunctionCallContext).context.applicationContext
                Log.d("AppFunctions", "Unable to find custom factory for [" + HydrationFunctions::class.java + "]")
                withContext(Dispatchers.IO) { getProgress() }
            }

            "com.ralvotia.waterminder.appfunctions.hydration.HydrationFunctions#getProgressForDate" -> {
                (functionCallContext as AndroidFunctionCallContext).context.applicationContext
                Log.d("AppFunctions", "Unable to find custom factory for [" + HydrationFunctions::class.java + "]")
                // The cast is unchecked. A missing or null "date" throws, and so does a value that
                // is not a String.
                val date = parameters["date"] as String
                withContext(Dispatchers.IO) { getProgressForDate(date) }
            }

            "com.ralvotia.waterminder.appfunctions.hydration.HydrationFunctions#getRemainingIntake" -> {
                (functionCallContext as AndroidFunctionCallContext).context.applicationContext
                Log.d("AppFunctions", "Unable to find custom factory for [" + HydrationFunctions::class.java + "]")
                withContext(Dispatchers.IO) { getRemainingIntake() }
            }

            "com.ralvotia.waterminder.appfunctions.hydration.HydrationFunctions#getStreak" -> {
                (functionCallContext as AndroidFunctionCallContext).context.applicationContext
                Log.d("AppFunctions", "Unable to find custom factory for [" + HydrationFunctions::class.java + "]")
                withContext(Dispatchers.IO) { getStreak() }
            }

            "com.ralvotia.waterminder.appfunctions.hydration.HydrationFunctions#getWeeklySummary" -> {
                (functionCallContext as AndroidFunctionCallContext).context.applicationContext
                Log.d("AppFunctions", "Unable to find custom factory for [" + HydrationFunctions::class.java + "]")
                withContext(Dispatchers.IO) { getWeeklySummary() }
            }

            else -> throw FunctionException("Unable to find $functionId")
        }
    }
}
