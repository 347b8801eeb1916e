/*
 * Builds the title and message for a reminder notification and hands them to a NotificationTask on
 * the main thread. The run method reads the stored settings JSON and picks one of three text
 * sources: a summary built from the scheduler's current percentage, a ReminderNotificationWorker
 * result, or a LoadBlock result. The last two are computed on the IO dispatcher. Any throwable
 * along the way, including failed casts, is passed to onError and does not propagate.
 */
package unnamed

import com.ralvotia.waterminder.R

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderSettingModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReminderNotificationTask(
    private val reminderId: Int,
    private val context: WMApplication,
    private val onError: (Throwable) -> Unit,
    private val presenter: NotificationTask,
) {
    /** Runs [run] in a new coroutine of [scope]. */
    fun launchIn(scope: CoroutineScope): Job = scope.launch { run() }

    suspend fun run() {
        try {
            val reminderSettingJson = ProfileSettingsRepository.instance.getOtherSettingsJson()
            val reminderSettingModel = ReminderSettingModel.Companion.convertJsonToObj(reminderSettingJson)
            val scheduler = DispatcherSchedule.INSTANCE
            // The summary check comes first, so a summary reminder gets the percentage text even
            // if the water-level check would also match.
            val result = if (DispatcherSchedule.isSummaryReminderFor(reminderSettingModel, reminderId)) {
                val currentPercentage = scheduler.currentPercentage
                val title = context.resources.getString(R.string.app_name)
                // For a percentage of 75, the template's placeholder receives the string "75%".
                val message = String.format(context.resources.getString(R.string.str_summary_notification_message), "$currentPercentage%")
                AnyPair(title, message)
            } else if (DispatcherSchedule.isWaterLevelReminderType()) {
                val pair = withContext(Dispatchers.IO) {
                    ReminderNotificationWorker(reminderId, context).invoke(this) as Pair<*, *>
                }
                AnyPair(pair.first, pair.second)
            } else {
                @Suppress("UNCHECKED_CAST")
                withContext(Dispatchers.IO, LoadBlock(context, null, 5) as suspend CoroutineScope.() -> Any?) as AnyPair
            }
            // The title must be a non-null String, or this cast throws into onError. The message
            // may be null.
            val title2 = result.first as String
            val message2 = result.second as String?
            withContext(Dispatchers.Main) {
                // Switching to Main means the presenter always runs on the main thread, whichever
                // dispatcher produced the text.
                presenter.invoke(AnyPair(title2, message2))
            }
        } catch (e: Throwable) {
            onError(e)
        }
    }
}
