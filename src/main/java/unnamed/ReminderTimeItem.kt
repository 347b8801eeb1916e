/*
 * Renders one row of a lazy reminder list: picks the reminder by index, formats its time to the
 * device's 12- or 24-hour clock, and wraps ReminderTimeContent in a bordered card flagged as first
 * or last. The constructor captures the list and screen objects, so invoke needs only the item
 * scope and index.
 */
package unnamed

import android.text.format.DateFormat
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderNew
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ReminderTimeItem(
    val `$reminders`: List<ReminderNew>,
    val `$this$ReminderDialogScreen`: PremiumActions,
    val `$item`: Map.Entry<*, *>,
    val `$timeInSeconds`: Long,
    val `$application`: WMApplication,
    val `$navigator`: Navigator,
    val `$animationScope`: View
) {

    @Composable
    operator fun invoke(
        item: LazyItemScope,
        index: Int
    ) {
        val reminders = `$reminders`

        val reminder = reminders.get(index)
        var reminderTimeString: String = ""
        val date = reminder.reminderTime
        if (date != null) {
            val is24HourFormat = DateFormat.is24HourFormat(`$this$ReminderDialogScreen`)
            // Cached on the date and clock setting, so toggling the setting reformats, e.g. 14:05
            // versus 02:05 PM; with no date the string stays empty.
            reminderTimeString = remember(date, is24HourFormat) {
                SimpleDateFormat(
                    if (DateFormat.is24HourFormat(`$this$ReminderDialogScreen`)) "HH:mm" else "hh:mm a",
                    Locale.US
                ).format(reminder.reminderTime ?: Date())
            }
        }

        // isLast measures the entry's value list, not `$reminders`, so both lists must share
        // indexes for the last card to be marked.
        val isLast = (`$item`.value as List<*>).lastIndex == index
        val isFirst = index == 0

        val animatedModifier =
            with(item) { Modifier.fillMaxWidth().animateItem() }

        BorderCardItemWrapperWithBg(
            modifier = animatedModifier,
            isFirst = isFirst,
            isLast = isLast,
        ) {
            ReminderTimeContent(
                reminderTimeString,
                reminder,
                `$timeInSeconds`,
                `$application`,
                `$navigator`,
                `$this$ReminderDialogScreen`,
                `$animationScope`,
                index
            , `$item`
            )
        }
    }
}
