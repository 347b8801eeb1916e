/*
 * Routes AppFunction calls for hydration data to HydrationFunctions by string id. A caller reads
 * supportedFunctionIds to learn which ids exist. unsafeInvoke then matches the id, logs a debug
 * line, builds a new HydrationFunctions for that one call and runs the chosen method on the IO
 * dispatcher, returning its result unchanged as Any?. No state is kept between calls, so calls
 * need no particular order. Only getProgressForDate takes an argument, read from the parameters
 * map.
 */
package unnamed

import androidx.appfunctions.AppFunctionContext
import androidx.appfunctions.AppFunctionFunctionNotFoundException
import androidx.appfunctions.internal.AppFunctionInvoker
import com.ralvotia.waterminder.appfunctions.hydration.HydrationFunctions

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Dispatches AppFunction calls for [HydrationFunctions].
 */
class HydrationFunctionHandler : AppFunctionInvoker {

    /**
     * Every id listed here needs a matching branch in unsafeInvoke; an id without one falls
     * through to the AppFunctionFunctionNotFoundException.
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

    /**
     * Returns the same set instance on every read, so the advertised ids are exactly the six that
     * unsafeInvoke matches.
     */
    override val supportedFunctionIds: Set<String>
        get() = supportedIds

    /**
     * Each branch reads the call's applicationContext, which is not used further.
     */
    override suspend fun unsafeInvoke(
        functionCallContext: AppFunctionContext,
        functionId: String,
        parameters: Map<String, Any?>
    ): Any? {
        // Unknown ids throw AppFunctionFunctionNotFoundException instead of returning null.
        return when (functionId) {
            "com.ralvotia.waterminder.appfunctions.hydration.HydrationFunctions#getMonthlySummary" -> {
                functionCallContext.context.applicationContext
                // Logged on every call to this id, before the work runs, under the AppFunctions
                // tag.
                Log.d("AppFunctions", "Unable to find custom factory for [" + HydrationFunctions::class.java + "]")
                // withContext suspends the caller until the method finishes on an IO thread. Its
                // result becomes the value of this when branch, and so of unsafeInvoke.
                withContext(Dispatchers.IO) { HydrationFunctions().getMonthlySummary() }
            }

            "com.ralvotia.waterminder.appfunctions.hydration.HydrationFunctions#getProgress" -> {
                functionCallContext.context.applicationContext
                Log.d("AppFunctions", "Unable to find custom factory for [" + HydrationFunctions::class.java + "]")
                // A fresh instance is built for each call, so nothing from an earlier call carries
                // into this one.
                withContext(Dispatchers.IO) { HydrationFunctions().getProgress() }
            }

            "com.ralvotia.waterminder.appfunctions.hydration.HydrationFunctions#getProgressForDate" -> {
                functionCallContext.context.applicationContext
                Log.d("AppFunctions", "Unable to find custom factory for [" + HydrationFunctions::class.java + "]")
                // A missing or null date, or a value of another type, makes this cast throw before
                // HydrationFunctions is built. The string is passed on as given, with no format
                // check here.
                val date = parameters["date"] as String
                withContext(Dispatchers.IO) { HydrationFunctions().getProgressForDate(date) }
            }

            "com.ralvotia.waterminder.appfunctions.hydration.HydrationFunctions#getRemainingIntake" -> {
                functionCallContext.context.applicationContext
                Log.d("AppFunctions", "Unable to find custom factory for [" + HydrationFunctions::class.java + "]")
                withContext(Dispatchers.IO) { HydrationFunctions().getRemainingIntake() }
            }

            "com.ralvotia.waterminder.appfunctions.hydration.HydrationFunctions#getStreak" -> {
                functionCallContext.context.applicationContext
                Log.d("AppFunctions", "Unable to find custom factory for [" + HydrationFunctions::class.java + "]")
                withContext(Dispatchers.IO) { HydrationFunctions().getStreak() }
            }

            "com.ralvotia.waterminder.appfunctions.hydration.HydrationFunctions#getWeeklySummary" -> {
                functionCallContext.context.applicationContext
                Log.d("AppFunctions", "Unable to find custom factory for [" + HydrationFunctions::class.java + "]")
                withContext(Dispatchers.IO) { HydrationFunctions().getWeeklySummary() }
            }

            else -> throw AppFunctionFunctionNotFoundException("Unable to find $functionId")
        }
    }
}
