/*
 * Draws one reminder message row in a settings list, and after the last item it can add an "add
 * custom message" row. Taps, long presses and the add row all go to the ReminderMessageViewModel
 * passed as textStyle, together with the host View. The row text comes from
 * ReminderMessageFormatter, which combines the stored message with the view model's messageInfo.
 * The caller supplies index and the full items list, and these two decide whether a divider and
 * the add row appear.
 */
package unnamed

import android.view.View

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderMessage.models.ReminderTextModel

@Composable
fun NotificationMessageRow(
    reminderText: ReminderTextModel,
    textStyle: ReminderMessageViewModel,
    application: WMApplication,
    color: Color,
    view: View,
    items: List<*>,
    onItemClick: PremiumActions,
    showAddButton: Boolean,
    index: Int
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // A tap switches the message on or off; the check mark shows only while it is active.
        // Custom messages also open their edit/delete sheet on a long press.
        val isCustom = NotificationMessageType.fromRawValue(reminderText.type).isCustom
        // The header has no line limit, so long messages are shown in full. The accent color is
        // passed as the selected color.
        SettingRowCellView(
            cellStyle = if (reminderText.isActive) CellKind.CheckMark else CellKind.None,
            application = application,
            headerText = ReminderMessageFormatter.format(reminderText.message, textStyle.messageInfo),
            headerMaxLines = Int.MAX_VALUE,
            headerFont = application.loadFont(R.font.rounded_regular),
            selected = color,
            showForward = false,
            onRowClick = { textStyle.onMessageClick(view, reminderText, onItemClick) },
            longClickEnabled = isCustom,
            onRowLongClick = { textStyle.openMessageOptions(view, reminderText) }
        )
        // The last item gets no divider unless the "add custom message" row follows it
        if (showAddButton || index != items.size - 1) {
            // The divider separates this row from the next message or from the add row.
            DividerView()
        }
        // For example, with 3 items and showAddButton true, index 2 gets a divider and then the
        // add row. With showAddButton false, index 2 gets neither.
        if (index == items.size - 1 && showAddButton) {
            SettingRowCellView(
                cellStyle = CellKind.None,
                application = application,
                headerText = stringResource(R.string.str_add_custom_message),
                selected = color,
                headerTextColor = color,
                headerFont = application.loadFont(R.font.rounded_regular),
                showForward = false,
                onRowClick = { textStyle.openAddMessage(view) }
            )
        }
    }
}
