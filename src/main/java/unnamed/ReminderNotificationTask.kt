package unnamed

import com.ralvotia.waterminder.R

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderSettingModel

import kotlinx.coroutines.withContext

class ReminderNotificationTask(
    private val todayIntakeInML: Int,
    private val context: WMApplication,
    private val onError: (Throwable) -> Unit,
    private val presenter: NotificationTask,
) {
    /**
     * Every exception, including a failed cast of the result pair, goes to onError instead of
     * propagating to the caller.
     */
    suspend fun run() {
        try {
            val reminderSettingJson = ProfileSettingsRepository.Companion.getInstance().getOtherSettingsJson()
            val reminderSettingModel = ReminderSettingModel.Companion.convertJsonToObj(reminderSettingJson)
            val scheduler = DispatcherHolder.reminderScheduler
            // The summary reminder is checked first; its text is built inline, while the other two
            // branches produce their pair on the IO dispatcher.
            val result = if (ReminderScheduler.isSummaryReminderFor(reminderSettingModel, todayIntakeInML)) {
                val currentPercentage = scheduler.currentPercentage
                val title = context.resources.getString(R.string.app_name)
                val message = String.format(context.resources.getString(R.string.str_summary_notification_message), "$currentPercentage%")
                AnyPair(title, message)
            } else if (ReminderScheduler.isWaterLevelReminderType()) {
                withContext(CoroutineDispatchers.getIO()) {
                    ReminderNotificationWorker(todayIntakeInML, context).run()
                }
            } else {
                withContext(CoroutineDispatchers.getIO()) {
                    LoadBlock(context, 5).run()
                }
            }
            // Each branch must yield a String title; the message may be null.
            val title2 = result.first as String
            val message2 = result.second as String?
            withContext(CoroutineDispatchers.getMain()) {
                PieChartSelectionEffect(presenter, title2, message2, 9).run()
            }
        } catch (e: Throwable) {
            onError(e)
        }
    }
}
