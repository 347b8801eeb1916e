/*
 * Dispatches App Function calls by their string identifier to a new CupFunctions instance. Each
 * call runs on the IO dispatcher, and its result becomes the call's result. The identifier set and
 * the when branches must stay in step. Parameters arrive as an untyped map and are cast separately
 * in each branch.
 */
package unnamed

import androidx.appfunctions.AppFunctionContext
import androidx.appfunctions.AppFunctionFunctionNotFoundException
import androidx.appfunctions.internal.AppFunctionInvoker
import com.ralvotia.waterminder.appfunctions.cups.CupFunctions

import android.content.Context
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the cup App Functions requested through [unsafeInvoke].
 */
class CupAppFunctionHandler : AppFunctionInvoker {

    /**
     * These IDs must match the branches below exactly; an ID listed here without a branch reaches
     * the else branch and throws AppFunctionFunctionNotFoundException.
     */
    override val supportedFunctionIds: Set<String> = setOf("com.ralvotia.waterminder.appfunctions.cups.CupFunctions#listCups","com.ralvotia.waterminder.appfunctions.cups.CupFunctions#logCup")

    override suspend fun unsafeInvoke(
        functionCallContext: AppFunctionContext,
        functionIdentifier: String,
        parameters: Map<String, Any?>
    ): Any? {
        // Each branch builds a fresh CupFunctions, so no state is kept between calls.
        return when (functionIdentifier) {
            "com.ralvotia.waterminder.appfunctions.cups.CupFunctions#listCups" -> {
                val context: Context = functionCallContext.context
                context.applicationContext
                Log.d("AppFunctions", "Unable to find custom factory for [${CupFunctions::class.java}]")
                // The caller's coroutine suspends until listCups returns on Dispatchers.IO.
                withContext(Dispatchers.IO) {
                    CupFunctions().listCups()
                }
            }
            "com.ralvotia.waterminder.appfunctions.cups.CupFunctions#logCup" -> {
                val context: Context = functionCallContext.context
                context.applicationContext
                Log.d("AppFunctions", "Unable to find custom factory for [${CupFunctions::class.java}]")
                // cupName must be present and a String; a missing key yields null, and the
                // non-null cast then throws, as it does for any other type.
                val cupName = parameters["cupName"] as String
                withContext(Dispatchers.IO) {
                    CupFunctions().logCup(cupName)
                }
            }
            else -> throw AppFunctionFunctionNotFoundException("Unable to find $functionIdentifier")
        }
    }
}
