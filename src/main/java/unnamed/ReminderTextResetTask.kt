/*
 * Resets a reminder text by running ReminderStateUpdate on the IO dispatcher, then, back on the
 * caller's context, possibly clears the selection, reloads the view model, waits 100 ms and asks
 * the activity to sync reminder text with the cloud.
 */
package unnamed

import com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderMessage.models.ReminderTextModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ReminderTextResetTask(
    private val viewModel: ReminderMessageViewModel,
    private val activity: PremiumActions,
    private val reminderText: ReminderTextModel,
    private val variant: Int
) {
    suspend fun CoroutineScope.invoke() {
        // withContext suspends until the update finishes, so the later steps only start once it is
        // done.
        withContext(Dispatchers.IO) {
            with(ReminderStateUpdate(reminderText, viewModel, variant)) { invoke() }
        }
        // Only the first variant clears the current selection
        if (variant == 0) {
            viewModel.setSelectedReminderMessage(null)
        }
        viewModel.launchLoad()
        delay(100L)
        activity.syncWithCloud(DataSyncType.ReminderText)
    }
}
