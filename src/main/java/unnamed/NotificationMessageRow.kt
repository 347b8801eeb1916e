package unnamed

import android.view.View

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderMessage.models.ReminderTextModel

/**
 * Draws one reminder message; the row at index items.size - 1 counts as last, and only that row
 * can carry the add-custom-message row.
 */
@Composable
fun NotificationMessageRow(
    reminderText: ReminderTextModel,
    textStyle: ReminderMessageViewModel,
    application: WMApplication,
    colorValue: Long,
    view: View,
    items: List<*>,
    onItemClick: BaseActivity,
    showAddButton: Boolean,
    index: Int
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The check mark shows only while the message is active.
        SettingRowCells.SettingRowCellView(
            iconVisibility = SettingRowType.CheckMark.takeIf { reminderText.isActive() }
                ?: SettingRowType.None,
            application = application,
            title = ReminderMessageFormatter.format(reminderText.message, textStyle.messageInfo),
            fontFamily = FontLoader.loadTypeface(application, FontRes.rounded_regular),
            accentColor = colorValue,
            rightIconRes = when (ChartMode.fromType(reminderText.type)) {
                // Custom modes get an info icon on the right; built-in modes pass 0.
                ChartMode.CUSTOM_BASIC,
                ChartMode.CUSTOM_ADVANCED,
                ChartMode.CUSTOM_FIRST_WATER_LEVEL,
                ChartMode.CUSTOM_BELOW_WATER_LEVEL,
                ChartMode.CUSTOM_ABOVE_WATER_LEVEL -> DrawableRes.info

                ChartMode.BASIC,
                ChartMode.ADVANCED,
                ChartMode.FIRST_WATER_LEVEL,
                ChartMode.BELOW_WATER_LEVEL,
                ChartMode.ABOVE_WATER_LEVEL -> 0
            },
            titleMaxLines = Int.MAX_VALUE,
            isTitleSingleLine = false,
            isHyphenating = false,
            onClick = remember(view, reminderText, textStyle, items, onItemClick) {
                NotificationItemClick(view, reminderText, textStyle, items, onItemClick)
            }
        )
        // The last item gets no divider unless the "add custom message" row follows it
        if (showAddButton || index != items.size - 1) {
            AlarmPermissionComposables.DividerView()
        }
        // With 3 items and showAddButton set, the add row follows index 2, below that row's
        // divider.
        if (index == items.size - 1 && showAddButton) {
            SettingRowCells.SettingRowCellView(
                iconVisibility = SettingRowType.None,
                application = application,
                title = stringResource(StringRes.str_add_custom_message),
                accentColor = colorValue,
                titleColor = colorValue,
                titleMaxLines = 0,
                fontFamily = FontLoader.loadTypeface(application, FontRes.rounded_regular),
                isHyphenating = false,
                onClick = remember(view, textStyle) {
                    CharacterClickHandler(1, view, textStyle)
                }
            )
        }
    }
}
