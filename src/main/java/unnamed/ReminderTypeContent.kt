/*
 * Composes the part of the reminders screen that depends on the reminder type, reading from
 * RemindersNavigator. Static reminders are grouped by isDefaultReminder into a TreeMap, and each
 * group becomes a header and a card of time rows. Interval and water-level types share one card
 * with the interval and the day start and end. Every row tap gives haptic feedback and then opens
 * a picker or sheet through the view model, which owns the resulting state.
 */
package unnamed

import android.content.Context
import android.text.format.DateFormat
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderNew
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A time of day as the reminder rows show it: "HH:mm", or "hh:mm a" on a 12-hour phone. */
private fun reminderTimeText(context: Context, date: Date?): String {
    // A null date gives an empty text, so the row shows no time.
    if (date == null) return ""
    val pattern = if (DateFormat.is24HourFormat(context)) "HH:mm" else "hh:mm a"
    // Locale.US keeps Latin digits and AM/PM whatever the device language: 14:05 shows as "14:05",
    // or as "02:05 PM" on a 12-hour phone.
    return SimpleDateFormat(pattern, Locale.US).format(date)
}

/**
 * The rows of the selected reminder type, shown below the type card while reminders are on:
 * static reminders list their times in groups (custom, then default, as SortComparator(6) orders
 * the isDefaultReminder keys); interval and water-level reminders show the interval and the hours.
 */
@Composable
fun ReminderTypeContent(viewModel: RemindersNavigator, color: Color, application: WMApplication, view: View) {
    when (viewModel.selectedReminderType) {
        ReminderType.STATIC -> {
            // Collecting the flows recomposes the list when loadReminders publishes new rows.
            val defaults by viewModel.staticReminderList.collectAsState()
            val custom by viewModel.intervalReminderList.collectAsState()
            val groups = java.util.TreeMap<Boolean, List<ReminderNew>>(SortComparator(6))
            // groupBy keeps each row's order within its list, so both groups stay sorted by time
            // as loadReminders left them.
            groups.putAll((custom + defaults).groupBy { it.isDefaultReminder })
            // A group with no rows has no key in the map, so it shows no header and no card.
            groups.entries.forEach { entry ->
                ReminderGroupHeaderContent(entry)
                BorderCardItemWrapperWithBg(roundTop = true, roundBottom = true) {
                    androidx.compose.foundation.layout.Column {
                        // Dividers go only between rows, never above the first.
                        entry.value.forEachIndexed { index, reminder ->
                            if (index > 0) DividerView(1, 1)
                            ReminderItemContent(reminder, color, application, viewModel, view)
                        }
                    }
                }
            }
        }
        // Interval and water-level reminders share the same card.
        ReminderType.INTERVAL, ReminderType.WATER_LEVEL -> ReminderIntervalItems(viewModel, color, application, view)
    }
}

/** Header of a group of static reminders: true is the default group, false the custom one. */
@Composable
fun ReminderGroupHeaderContent(entry: Map.Entry<*, *>) {
    // The key is cast to Boolean; any other key type would throw.
    SettingSectionHeaderView(
        title = if (entry.key as Boolean) stringResource(R.string.DEFAULT_REMINDER) else stringResource(R.string.CUSTOM_REMINDER)
    )
}

/** One static reminder: its time; a tap opens the time picker on it. */
@Composable
fun ReminderItemContent(reminder: ReminderNew, color: Color, application: WMApplication, viewModel: RemindersNavigator, view: View) {
    // A plain row with only the time as its header.
    SettingRowCellView(
        cellStyle = CellKind.None,
        application = application,
        selected = color,
        headerText = reminderTimeText(LocalContext.current, reminder.reminderTime),
        headerFont = application.loadFont(R.font.rounded_regular),
        onRowClick = {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            viewModel.openTimePicker(reminder)
        }
    )
}

/**
 * The interval card: the interval (opens the interval sheet), and the day start and end the
 * reminders run between (each opens the time picker on that bound).
 */
@Composable
fun ReminderIntervalItems(viewModel: RemindersNavigator, color: Color, application: WMApplication, view: View) {
    // reminderSettings is Compose state, so the card updates when loadReminders or saveSettings
    // replaces it.
    val settings = viewModel.reminderSettings
    val context = LocalContext.current
    VerticalSpace(getDpValue(20))
    BorderCardItemWrapperWithBg(roundTop = true, roundBottom = true) {
        androidx.compose.foundation.layout.Column {
            // The interval shows the localized name of the stored intervalTime.
            ReminderIntervalRow(stringResource(R.string.str_interval), ReminderInterval.Companion.fromValue(settings.intervalTime).localizedString, color, application) {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                viewModel.openIntervalSelection()
            }
            DividerView(1, 1)
            // Start and end are stored as date-time strings and parsed here; if parsing gives
            // null, the row shows empty text.
            ReminderIntervalRow(stringResource(R.string.str_day_start), reminderTimeText(context, WaterUtils.parseDateTime(settings.startTime)), color, application) {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                viewModel.openIntervalTimePicker(true)
            }
            DividerView(1, 1)
            ReminderIntervalRow(stringResource(R.string.str_day_end), reminderTimeText(context, WaterUtils.parseDateTime(settings.endTime)), color, application) {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                viewModel.openIntervalTimePicker(false)
            }
        }
    }
}

/**
 * A text-style row with the value as trailing text, in dark grey subheader color.
 */
@Composable
private fun ReminderIntervalRow(title: String, value: String, color: Color, application: WMApplication, onClick: () -> Unit) {
    SettingRowCellView(
        cellStyle = CellKind.Text,
        application = application,
        selected = color,
        trailingText = value,
        trailingIconColor = colorResource(R.color.dark_grey_subheader),
        onRowClick = onClick,
        headerText = title,
        headerFont = application.loadFont(R.font.rounded_regular),
        trailingFont = application.loadFont(R.font.rounded_regular)
    )
}
