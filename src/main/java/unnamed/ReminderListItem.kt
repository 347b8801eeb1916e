/*
 * Draws one row of a reminder message list inside a lazy list. It wraps the reminder at the given
 * index in a bordered card that rounds its top corners only for the first row and its bottom
 * corners only for the last.
 */
package unnamed

import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderMessage.models.ReminderTextModel

class ReminderListItem(
    private val reminders: List<ReminderTextModel>,
    private val messages: List<Any>,
    private val callbacks: ReminderMessageViewModel,
    private val application: WMApplication,
    private val colorValue: Long,
    private val view: View,
    private val listener: PremiumActions,
    private val showDivider: Boolean,
) : LazyItemContent2 {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within the reminders list.
        val item = reminders[index]
        BorderCardItemWrapperWithBg(
            with(scope) { Modifier.fillMaxWidth().animateItem() },
            roundTop = index == 0,
            roundBottom = index == messages.size - 1,
        ) {
            NotificationMessageRow(item, callbacks, application, Color(colorValue.toULong()), view, messages, listener, showDivider, index)
        }
    }

}
