/*
 * Resets a reminder message: index 0 runs an update and any other index runs a delete, both on the
 * IO dispatcher. A null result returns early; otherwise the messages reload and, after a 100 ms
 * suspension, ReminderText is synced to the cloud.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun ReminderMessageResetAction(
    selectedMessageIndex: Int,
    viewModel: ReminderMessageViewModel,
    analyticsHandler: PremiumActions,
    customMessage: String
) {

    if (selectedMessageIndex == 0) {

        val existingData = withContext(Dispatchers.IO) {
            unnamed.ReminderMessageActions(
                viewModel = viewModel,
                action = ReminderMessageActionType.update,
                customMessage = customMessage
            )
        }
        if (existingData == null) {
            return
        } else {
            // In the update path the text is cleared only on a non-null result.
            viewModel.messageText.value = ""
            ReminderMessageViewModel.launchLoad(viewModel)

            delay(100)
            analyticsHandler.syncWithCloud(DataSyncType.ReminderText)

            return
        }
    } else {
        val existingData = withContext(Dispatchers.IO) {
            unnamed.ReminderMessageActions(
                viewModel = viewModel,
                action = ReminderMessageActionType.delete,
                customMessage = customMessage
            )
        }

        // These are cleared before the null check, so a delete that returns null still resets the
        // text and selection.
        viewModel.messageText.value = ""
        viewModel.selectedReminderMessage = null
        if (existingData == null) {
            return
        } else {
            ReminderMessageViewModel.launchLoad(viewModel)
            delay(100)

            analyticsHandler.syncWithCloud(DataSyncType.ReminderText)
        }
    }
}
