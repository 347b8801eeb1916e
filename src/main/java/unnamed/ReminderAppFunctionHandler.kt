/*
 * Dispatches reminder App Function calls by identifier to a new ReminderFunctions instance. The
 * call runs on the IO dispatcher, and its return value becomes the call's result. Arguments come
 * from an untyped parameter map and are cast in the branch that needs them. Identifiers in the
 * supported set and the when branches must be changed together.
 */
package unnamed

import androidx.appfunctions.AppFunctionContext
import androidx.appfunctions.AppFunctionFunctionNotFoundException
import androidx.appfunctions.internal.AppFunctionInvoker
import com.ralvotia.waterminder.appfunctions.reminders.ReminderFunctions

import android.content.Context
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the reminder App Functions requested through [unsafeInvoke].
 */
class ReminderAppFunctionHandler : AppFunctionInvoker {

    /**
     * Each ID must match a branch below; an unmatched ID throws AppFunctionFunctionNotFoundException.
     */
    override val supportedFunctionIds: Set<String> = setOf("com.ralvotia.waterminder.appfunctions.reminders.ReminderFunctions#addReminder" ,"com.ralvotia.waterminder.appfunctions.reminders.ReminderFunctions#getReminders")

    override suspend fun unsafeInvoke(
        functionCallContext: AppFunctionContext,
        functionIdentifier: String,
        parameters: Map<String, Any?>
    ): Any? {
        return when (functionIdentifier) {
            "com.ralvotia.waterminder.appfunctions.reminders.ReminderFunctions#addReminder" -> {
                val context: Context = functionCallContext.context
                context.applicationContext
                Log.d("AppFunctions", "Unable to find custom factory for [${ReminderFunctions::class.java}]")
                // hour and minute must be boxed Ints. A missing key, or another numeric type such
                // as Long, makes the cast throw before any reminder is added.
                val hour = parameters["hour"] as Int
                val minute = parameters["minute"] as Int
                withContext(Dispatchers.IO) {
                    ReminderFunctions().addReminder(hour, minute)
                }
            }
            "com.ralvotia.waterminder.appfunctions.reminders.ReminderFunctions#getReminders" -> {
                val context: Context = functionCallContext.context
                context.applicationContext
                Log.d("AppFunctions", "Unable to find custom factory for [${ReminderFunctions::class.java}]")
                // Whatever getReminders returns is passed back unchanged as the call's result.
                withContext(Dispatchers.IO) {
                    ReminderFunctions().getReminders()
                }
            }
            else -> throw AppFunctionFunctionNotFoundException("Unable to find $functionIdentifier")
        }
    }
}
