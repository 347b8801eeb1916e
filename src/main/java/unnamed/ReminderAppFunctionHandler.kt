package unnamed

import android.content.Context
import android.util.Log
import kotlinx.coroutines.withContext

/**
 * Runs the reminder App Functions requested through [unsafeInvoke].
 */
class ReminderAppFunctionHandler : AppFunctionExecutor {

    /**
     * Each ID must match a branch below; an unmatched ID throws FunctionException.
     */
    override val supportedFunctionIds = setOf("com.ralvotia.waterminder.appfunctions.reminders.ReminderFunctions#addReminder" ,"com.ralvotia.waterminder.appfunctions.reminders.ReminderFunctions#getReminders")

    override suspend fun unsafeInvoke(
        functionCallContext: FunctionCallContext,
        functionIdentifier: String,
        parameters: Map<String, Any?>
    ): Any? {
        return when (functionIdentifier) {
            "com.ralvotia.waterminder.appfunctions.reminders.ReminderFunctions#addReminder" -> {
                // Throws ClassCastException if the call context does not implement
                // ContextProvider.
                val context: Context = (functionCallContext as ContextProvider).getContext()
                context.applicationContext
                Log.d("AppFunctions", "Unable to find custom factory for [${ReminderFunctions::class.java}]")
                // hour and minute must both be present as Int values, and no range check happens
                // here; a missing or differently typed value throws before anything is added.
                val hour = parameters["hour"] as Int
                val minute = parameters["minute"] as Int
                withContext(CoroutineDispatchers.IO) {
                    ReminderFunctions().addReminder(hour, minute)
                }
            }
            "com.ralvotia.waterminder.appfunctions.reminders.ReminderFunctions#getReminders" -> {
                val context: Context = (functionCallContext as ContextProvider).getContext()
                context.applicationContext
                Log.d("AppFunctions", "Unable to find custom factory for [${ReminderFunctions::class.java}]")
                // The reminder lookup runs on the IO dispatcher while the caller suspends.
                withContext(CoroutineDispatchers.IO) {
                    ReminderFunctions().getReminders()
                }
            }
            else -> throw FunctionException("Unable to find $functionIdentifier", 0)
        }
    }
}
