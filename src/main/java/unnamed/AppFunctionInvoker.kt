/*
 * Routes an app-function call, named by a "<class>#<method>" string, to the matching
 * ProfileFunctions method and returns that method's result as Any?. Each branch builds a fresh
 * ProfileFunctions, logs that the default construction is used and runs the call on
 * Dispatchers.IO. Arguments come from the parameters map by name, and an id with no branch throws
 * AppFunctionFunctionNotFoundException.
 */
package unnamed

import androidx.appfunctions.AppFunctionContext
import androidx.appfunctions.AppFunctionFunctionNotFoundException
import androidx.appfunctions.internal.AppFunctionInvoker as LibraryAppFunctionInvoker
import com.ralvotia.waterminder.appfunctions.profile.ProfileFunctions

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppFunctionInvoker : LibraryAppFunctionInvoker {

    /**
     * Each id is "<class>#<method>". It must match a branch in unsafeInvoke exactly, or the call
     * ends in AppFunctionFunctionNotFoundException.
     */
    override val supportedFunctionIds: Set<String> = setOf(
        "com.ralvotia.waterminder.appfunctions.profile.ProfileFunctions#getDailyGoal",
        "com.ralvotia.waterminder.appfunctions.profile.ProfileFunctions#getWaterUnit",
        "com.ralvotia.waterminder.appfunctions.profile.ProfileFunctions#updateDailyGoal",
    )

    override suspend fun unsafeInvoke(
        invocationContext: AppFunctionContext,
        functionIdentifier: String,
        parameters: Map<String, Any?>
    ): Any? {
        // Ids are matched by exact string equality, so "…ProfileFunctions#getWaterUnit" takes the
        // second branch, while any other text, including a differently cased id, falls through to
        // the throwing else branch.
        return when (functionIdentifier) {
            "com.ralvotia.waterminder.appfunctions.profile.ProfileFunctions#getDailyGoal" -> {
                // No custom factory is provided by the application, so the default one is used
                val context = invocationContext.context
                context.applicationContext
                Log.d("AppFunctions", "Unable to find custom factory for [${ProfileFunctions::class.java}]")
                // A new ProfileFunctions is created for every call, so no instance state carries
                // over between invocations, and the suspend call waits until the IO work finishes.
                withContext(Dispatchers.IO) { ProfileFunctions().getDailyGoal() }
            }
            "com.ralvotia.waterminder.appfunctions.profile.ProfileFunctions#getWaterUnit" -> {
                val context = invocationContext.context
                context.applicationContext
                Log.d("AppFunctions", "Unable to find custom factory for [${ProfileFunctions::class.java}]")
                withContext(Dispatchers.IO) { ProfileFunctions().getWaterUnit() }
            }
            "com.ralvotia.waterminder.appfunctions.profile.ProfileFunctions#updateDailyGoal" -> {
                val context = invocationContext.context
                context.applicationContext
                Log.d("AppFunctions", "Unable to find custom factory for [${ProfileFunctions::class.java}]")
                // The cast throws ClassCastException if "goal" is absent or not a Double, because
                // null cannot be cast to non-null Double. "unit" may be absent or null and is then
                // passed on as null.
                val goal = parameters["goal"] as Double
                val unit = parameters["unit"] as String?
                withContext(Dispatchers.IO) { ProfileFunctions().updateDailyGoal(goal, unit) }
            }
            else -> throw AppFunctionFunctionNotFoundException("Unable to find $functionIdentifier")
        }
    }
}
