/*
 * Builds the reminders settings section from a RemindersNavigator: a card with the on/off switch
 * and, while reminders are on, the reminder type row, then the type's own rows, a permission
 * warning card and three navigation cells. Every section reads the view model while composing:
 * isReminderEnabled(), selectedReminderType and the two permission values read through .value. The
 * notification message and week day cells check LocalSettingsPaneNavigator. When a navigator is
 * present they push notificationScreen or weekDayScreen onto it as pages. Otherwise they start
 * activities on pane, which also serves as the Context for their Intents.
 */
package unnamed

import android.os.Build
import android.view.View

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderAdvanced.NewReminderAdvancedActivity
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderMessage.NotificationMessageActivity
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderMessage.NotificationWaterLevelTypeActivity
import com.ralvotia.waterminder.screen.settings.subScreens.weekDays.NewWeekDayActivity

// Content shown for the notification message cell: the water-level message types when it is
// true, else the message screen of the type stored in the preferences.
@Composable
fun notificationScreen(
    it: Boolean,
    application: WMApplication,
    pane: PremiumActions,
    function: () -> Unit
) {
    // The caller in this file passes true when the selected reminder type is WATER_LEVEL, so that
    // type gets its own page of message types.
    if (it) {
        InitView(application, pane, function)
    } else {
        // onBack gets the same close callback that InitView gets, so both branches leave the page
        // in the same way.
        NotificationMessageScreen(application, pane, false, onBack = function)
    }
}

/**
 * Page pushed by the week days cell inside the settings pane; function is the onClose callback
 * that push hands over.
 */
@Composable
fun weekDayScreen(
    pane: PremiumActions,
    application: WMApplication,
    function: () -> Unit
) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so recomposition
    // reuses the same ReminderViewModel.
    WeekDayInitView(pane, viewModel<ReminderViewModel>(), application, function)
}

/**
 * Navigation row in its own card, rounded at both ends; the whole row is the tap target and runs
 * onClick.
 */
@Composable
private fun ReminderCommonCell(
    title: String,
    color: Color,
    application: WMApplication,
    onClick: () -> Unit
) {
    // The space goes before the card, so each stacked cell is kept apart from the one before it
    // and from the content above.
    VerticalSpace(getDpValue(20))
    BorderCardItemWrapperWithBg(roundTop = true, roundBottom = true) {
        SettingRowCellView(
            cellStyle = CellKind.None,
            application = application,
            selected = color,
            onRowClick = onClick,
            headerText = title,
            headerFont = application.loadFont(R.font.rounded_regular)
        )
    }
}

/**
 * Warning card with an icon, a header of up to two lines, a message and a bordered Allow button;
 * only the button runs action.
 */
@Composable
private fun PermissionWarningMessage(
    application: WMApplication,
    color: Color,
    header: String,
    message: String,
    iconRes: Int,
    action: () -> Unit
) {
    BorderCardItemWrapperWithBg(
        color = Color(0xFFFFCCCC),
        roundTop = true,
        roundBottom = true,
        backgroundColor = Color(0xFFFFF3F3)
    ) {
        Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
            // clickable = false and showForward = false keep the row itself from acting as a tap
            // target, so a tap outside the button does nothing. Top alignment keeps the icon level
            // with the header when the message wraps.
            SettingRowCellView(
                cellStyle = CellKind.None,
                application = application,
                clickable = false,
                selected = color,
                leadingIcon = iconRes,
                leadingIconColor = Color(0xFFCC3300),
                textColor = Color(0xFF404F63),
                subText = message,
                subTextSize = 15,
                headerText = header,
                headerTextColor = Color(0xFFCC3300),
                headerMaxLines = 2,
                showForward = false,
                headerFont = application.loadFont(R.font.rounded_medium),
                leftVerticalAlignment = Alignment.Top
            )
            // "Allow" button aligned to the bottom end of the card
            Box(
                modifier = Modifier.fillMaxWidth()
                    .padding(getDpValue(16), getDpValue(4), getDpValue(16), getDpValue(12)),
                contentAlignment = Alignment.BottomEnd
            ) {
                val allowText = stringResource(R.string.str_allow)
                // clip comes before clickable, so the press indication is cut to the rounded
                // shape. The padding comes last, so it sits inside the border and insets the text.
                val buttonModifier = Modifier.wrapContentSize()
                    .clip(RoundedCornerShape(16.dp))
                    .clickable { action() }
                    .border(1.dp, color, RoundedCornerShape(16.dp))
                    .padding(horizontal = getDpValue(16), vertical = getDpValue(8))
                ComposeTextView(allowText, buttonModifier, 1, 17, application.loadFont(R.font.rounded_medium), color, TextAlign.Center, true)
            }
        }
    }
}

/**
 * The sections stack in one column in a fixed order: the switch card, the type content, at most
 * one warning, then the navigation cells.
 */
@Composable
fun RemindersCommonVew(
    viewModel: RemindersNavigator,
    color: Color,
    application: WMApplication,
    pane: PremiumActions,
    view: View
) {
    // This is read once here, and both warning conditions below use the same value.
    val notificationPermissionGranted = viewModel.isNotificationPermissionGranted
    // Read during composition because the click lambdas below cannot read a CompositionLocal; it
    // is null when the section is not hosted in the settings pane.
    val settingsPaneNavigator = LocalSettingsPaneNavigator.current
    Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
        BorderCardItemWrapperWithBg(roundTop = true, roundBottom = true) {
            // Animates the card's height when the type row below is added or removed by the
            // switch.
            Column(modifier = Modifier.fillMaxWidth().wrapContentHeight().animateContentSize()) {
                // This snapshot drives isChecked. onRowClick reads isReminderEnabled() again at
                // tap time, so it flips the current value and not the one captured at composition.
                val isReminderEnabled = viewModel.isReminderEnabled()
                SettingRowCellView(
                    cellStyle = CellKind.Switch,
                    application = application,
                    selected = color,
                    onRowClick = { viewModel.setReminderEnabled(!viewModel.isReminderEnabled()) },
                    headerText = stringResource(R.string.Reminders),
                    isChecked = isReminderEnabled,
                    headerFont = application.loadFont(R.font.rounded_regular),
                    onSwitchStateChange = { viewModel.setReminderEnabled(it) }
                )
                // The divider appears only together with the type row, so the switch row stands
                // alone when reminders are off.
                if (isReminderEnabled) {
                    DividerView(1, 1)
                    // The trailing text shows the localized name of the selected type; a tap hands
                    // off to openTypeSelection().
                    SettingRowCellView(
                        cellStyle = CellKind.Text,
                        application = application,
                        selected = color,
                        trailingText = viewModel.selectedReminderType.localizedString,
                        trailingIconColor = colorResource(R.color.dark_grey_subheader),
                        onRowClick = { viewModel.openTypeSelection() },
                        headerText = stringResource(R.string.str_reminder_type),
                        headerFont = application.loadFont(R.font.rounded_regular),
                        trailingFont = application.loadFont(R.font.rounded_regular)
                    )
                }
            }
        }
        // The rows of the selected type: reminder times, or the interval and its hours.
        if (viewModel.isReminderEnabled()) ReminderTypeContent(viewModel, color, application, view)
        // Warning shown when notifications are not allowed (Android 13 and up)
        if (!notificationPermissionGranted.value && Build.VERSION.SDK_INT >= 33) {
            VerticalSpace(getDpValue(20))
            PermissionWarningMessage(
                application, color,
                stringResource(R.string.str_notifications_are_turned_off),
                stringResource(R.string.str_waterminder_can_t_remind_you_to_drink_water_until_notifications_are_allowed_please_enable_notifications_to_receive_drink_reminders),
                R.drawable.icon_warning_svg
            ) {
                // Asks while undecided (a grant re-reads the permissions and hides the card),
                // else opens the app's page in system settings.
                ReminderClickAction(view, viewModel, pane, 0).invoke()
            }
        }
        // Warning shown when the exact alarm permission is missing (Android 12 and up)
        if (!viewModel.isExactAlarmPermissionGranted.value && Build.VERSION.SDK_INT >= 31 && notificationPermissionGranted.value) {
            // This block needs notification permission granted and the one above needs it missing,
            // so at most one card shows. For example, on SDK 34 with both permissions missing,
            // only the notification card appears; the alarm card follows once notifications are
            // granted.
            VerticalSpace(getDpValue(20))
            PermissionWarningMessage(
                application, color,
                stringResource(R.string.str_enable_alarm_permission),
                stringResource(R.string.str_allow_alarm_permission_to_receive_reminders_on_time_without_it_reminders_may_be_delayed),
                R.drawable.alarm_clock
            ) {
                // The package: URI points the system exact alarm screen at this app instead of a
                // general list.
                pane.startActivity(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + pane.packageName)))
            }
        }
        // The notification message, week days and advanced cells are all hidden while reminders
        // are off. Inside the settings pane they open as pane pages, elsewhere as activities.
        if (viewModel.isReminderEnabled()) {
            // Haptic feedback comes first, then the page or activity is chosen.
            ReminderCommonCell(stringResource(R.string.str_notification_message), color, application) {
                view.performHapticFeedback(android.view.HapticFeedbackConstants.VIRTUAL_KEY)
                // The type is worked out at tap time, and the pushed lambda captures it, so the
                // page keeps the type that was selected when the cell was tapped.
                val isWaterLevel = viewModel.selectedReminderType == ReminderType.WATER_LEVEL
                if (settingsPaneNavigator != null) {
                    // The pane navigator supplies actions, used as the nested screen's pane, and
                    // onClose, used as its back callback.
                    settingsPaneNavigator.push { actions, onClose -> notificationScreen(isWaterLevel, application, actions, onClose) }
                } else if (isWaterLevel) {
                    // Outside the pane, the type picks between the two activities, just as
                    // notificationScreen picks between its two views.
                    pane.startActivity(Intent(pane, NotificationWaterLevelTypeActivity::class.java))
                } else {
                    pane.startActivity(Intent(pane, NotificationMessageActivity::class.java))
                }
            }
            ReminderCommonCell(stringResource(R.string.str_week_days), color, application) {
                view.performHapticFeedback(android.view.HapticFeedbackConstants.VIRTUAL_KEY)
                if (settingsPaneNavigator != null) {
                    settingsPaneNavigator.push { actions, onClose -> weekDayScreen(actions, application, onClose) }
                } else {
                    pane.startActivity(Intent(pane, NewWeekDayActivity::class.java))
                }
            }
            // Advanced has no pane page, so it always opens an activity, even inside the settings
            // pane.
            ReminderCommonCell(stringResource(R.string.str_advanced), color, application) {
                view.performHapticFeedback(android.view.HapticFeedbackConstants.VIRTUAL_KEY)
                pane.startActivity(Intent(pane, NewReminderAdvancedActivity::class.java))
            }
        }
    }
}
