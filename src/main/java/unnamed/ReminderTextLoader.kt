/*
 * Loads reminder message data on the IO dispatcher and writes it into the view model, choosing the
 * path by kind. Kind 0 fetches a list, sorts it when it holds more than one entry and publishes it
 * through reminderTextList. Any other kind fetches a ReminderMessageInfoModel into messageInfo and
 * then calls ReminderMessageViewModel.launchLoad.
 */
package unnamed

import com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderMessage.models.ReminderMessageInfoModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow

class ReminderTextLoader(private val kind: Int, private val viewModel: ReminderMessageViewModel) {

    @Suppress("UNCHECKED_CAST")
    internal suspend fun load(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // reminderTextList assignment
                var res = scope.async(Dispatchers.IO, block = ReminderTextCoroutine(viewModel, null, 0))
                val msg = res.await() as ArrayList<Any?>
                if (msg.size > 1) {
                    // sort
                    msg.sortWith(ArgComparator(15))
                }
                (viewModel.reminderTextList as MutableStateFlow<List<Any?>>).value = msg
            }
            else -> {
                // The fetch is awaited and messageInfo is assigned before launchLoad is called.
                viewModel.messageInfo = scope.async(Dispatchers.IO, block = ReminderTextCoroutine(viewModel, null, 1)).await() as ReminderMessageInfoModel // message info
                ReminderMessageViewModel.launchLoad(viewModel)
            }
        }
    }
}
