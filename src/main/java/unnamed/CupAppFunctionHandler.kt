package unnamed

import android.content.Context
import android.util.Log
import kotlinx.coroutines.withContext

/**
 * Runs the cup App Functions requested through [unsafeInvoke].
 */
class CupAppFunctionHandler : AppFunctionExecutor {

    /**
     * These IDs must match the branches below exactly; an ID listed here without a branch reaches
     * the else branch and throws FunctionException.
     */
    override val supportedFunctionIds = setOf("com.ralvotia.waterminder.appfunctions.cups.CupFunctions#listCups","com.ralvotia.waterminder.appfunctions.cups.CupFunctions#logCup")

    override suspend fun unsafeInvoke(
        functionCallContext: FunctionCallContext,
        functionIdentifier: String,
        parameters: Map<String, Any?>
    ): Any? {
        return when (functionIdentifier) {
            "com.ralvotia.waterminder.appfunctions.cups.CupFunctions#listCups" -> {
                // Throws ClassCastException if the call context does not implement
                // ContextProvider.
                val context: Context = (functionCallContext as ContextProvider).getContext()
                context.applicationContext
                Log.d("AppFunctions", "Unable to find custom factory for [${CupFunctions::class.java}]")
                // The caller suspends while the cup work runs on the IO dispatcher.
                withContext(CoroutineDispatchers.IO) {
                    CupFunctions().listCups()
                }
            }
            "com.ralvotia.waterminder.appfunctions.cups.CupFunctions#logCup" -> {
                val context: Context = (functionCallContext as ContextProvider).getContext()
                context.applicationContext
                Log.d("AppFunctions", "Unable to find custom factory for [${CupFunctions::class.java}]")
                // A missing or non-String cupName throws here, before any cup is logged.
                val cupName = parameters["cupName"] as String
                withContext(CoroutineDispatchers.IO) {
                    CupFunctions().logCup(cupName)
                }
            }
            else -> throw FunctionException("Unable to find $functionIdentifier", 0)
        }
    }
}
