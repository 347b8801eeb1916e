package unnamed

import android.os.Build
import android.view.View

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
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.ralvotia.waterminder.common.util.WMApplication

// Content shown for the notification message cell: the initial setup view or the message screen.
@Composable
fun notificationScreen(
    it: Boolean,
    application: WMApplication,
    pane: SettingsPaneHost,
    function: () -> Unit
) {
    // When it is true the initial setup view is shown; otherwise the message screen gets false and
    // uses function as its close action.
    if (it) {
        InitView(application, pane, function)
    } else {
        NotificationMessageScreen(application, pane, false, onClose = function)
    }
}

@Composable
fun weekDayScreen(
    pane: SettingsPaneHost,
    application: WMApplication,
    function: () -> Unit
) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so recomposition
    // reuses the same WeekDayViewModel.
    WeekDayInitView(pane, viewModel<WeekDayViewModel>(), application, function)
}

@Composable
fun advancedInitScreen(
    pane: SettingsPaneHost,
    application: WMApplication,
    function: () -> Unit
) {
    ReminderAdvancedInitView(pane, application, viewModel<ReminderAdvancedViewModel>(), function)
}

@Composable
private fun ReminderCommonCell(
    title: String,
    color: Color,
    application: WMApplication,
    onClick: () -> Unit
) {
    VerticalSpace(getDpValue(20))
    BorderCardItemWrapperWithBg(isTopRounded = true, isBottomRounded = true) {
        // The !! throws if the font cannot be loaded, so this font resource must exist.
        val typeface = loadTypeface(application, R.font.rounded_regular)!!
        SettingRowCellView(
            cellType = SettingRowCellType.None,
            application = application,
            tintColor = color,
            onClick = { onClick() },
            title = title,
            titleTypeface = typeface
        )
    }
}

@Composable
private fun PermissionWarningMessage(
    application: WMApplication,
    color: Color,
    header: String,
    message: String,
    iconRes: Int,
    action: () -> Unit
) {
    // The card uses fixed colors, so only the button border and text follow color.
    val backgroundColor = Color.fromHex("#FFF3F3")
    BorderCardItemWrapperWithBg(
        borderColor = Color.fromHex("#FFCCCC"),
        isTopRounded = true,
        isBottomRounded = true,
        backgroundColor = backgroundColor
    ) {
        Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
            val typeface = loadTypeface(application, R.font.rounded_medium)!!
            val titleColor = Color.fromHex("#cc3300")
            val messageColor = Color.fromHex("#404F63")
            SettingRowCellView(
                cellType = SettingRowCellType.None,
                application = application,
                showDivider = false,
                tintColor = color,
                iconRes = iconRes,
                iconTint = Color.fromHex("#cc3300"),
                subtitleColor = messageColor,
                subtitle = message,
                subtitleFontSize = 15,
                titleFontSize = 16,
                title = header,
                titleColor = titleColor,
                showArrow = false,
                titleTypeface = typeface,
                verticalAlignment = Alignment.Top
            )
            val startPadding = getDpValue(16)
            val endPadding = getDpValue(16)
            // "Allow" button aligned to the bottom end of the card
            Box(
                modifier = Modifier.fillMaxWidth()
                    .padding(startPadding, getDpValue(4), endPadding, getDpValue(12)),
                contentAlignment = Alignment.BottomEnd
            ) {
                val allowText = stringResource(R.string.str_allow)
                // Clip comes before clickable so the ripple stays inside the rounded shape;
                // padding comes after border so the text sits inside the border.
                val buttonModifier = Modifier.wrapContentSize()
                    .clip(RoundedCornerShape(16.dp))
                    .clickable { action() }
                    .border(1.dp, color, RoundedCornerShape(16.dp))
                    .padding(horizontal = getDpValue(16), vertical = getDpValue(8))
                val allowTypeface = loadTypeface(application, R.font.rounded_medium)!!
                ComposeTextView(allowText, buttonModifier, 1, 17, allowTypeface, color, TextAlign.Center, true)
            }
        }
    }
}

@Composable
fun RemindersCommonVew(
    viewModel: RemindersNavigator,
    color: Color,
    application: WMApplication,
    pane: SettingsPaneHost,
    view: View
) {
    val notificationPermissionGranted = viewModel.isNotificationPermissionGranted
    val coroutineScope = rememberCoroutineScope()
    val settingsPaneNavigator = LocalSettingsPaneNavigator.current
    // The callback is remembered per viewModel, so it is not rebuilt on every recomposition.
    val permissionLauncher = rememberLauncherForActivityResult(
        de(3),
        remember(viewModel) { NotificationPermissionResultCallback(viewModel, 0) }
    )
    Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
        BorderCardItemWrapperWithBg(isTopRounded = true, isBottomRounded = true) {
            // animateContentSize animates the card when the reminder type row below appears or
            // disappears.
            Column(modifier = Modifier.fillMaxWidth().wrapContentHeight().animateContentSize()) {
                val remindersTitle = stringResource(R.string.Reminders)
                val typeface = loadTypeface(application, R.font.rounded_regular)!!
                val isReminderEnabled = viewModel.isReminderEnabled()
                // Each action is remembered under its inputs so the row gets the same instance
                // until view or viewModel changes. The two ReminderRowAction rows differ only in
                // the trailing number.
                val onRemindersClick = remember(view, viewModel) { ReminderRowAction(view, viewModel, 0) }
                val onRemindersCheckedChange = remember(view, viewModel) { ViewStateChangeAction(25, view, viewModel) }
                SettingRowCellView(
                    cellType = SettingRowCellType.Switch,
                    application = application,
                    tintColor = color,
                    onClick = onRemindersClick,
                    title = remindersTitle,
                    isChecked = isReminderEnabled,
                    titleTypeface = typeface,
                    onCheckedChange = onRemindersCheckedChange
                )
                // The reminder type row exists only while reminders are enabled. Turning them off
                // collapses this card to the single switch row.
                if (viewModel.isReminderEnabled()) {
                    DividerView(1, 1)
                    val reminderTypeTitle = stringResource(R.string.str_reminder_type)
                    val titleTypeface = loadTypeface(application, R.font.rounded_regular)!!
                    val valueColor = colorResource(R.color.dark_grey_subheader)
                    val reminderType = viewModel.selectedReminderType.localizedString
                    val valueTypeface = loadTypeface(application, R.font.rounded_regular)!!
                    val onReminderTypeClick = remember(view, viewModel) { ReminderRowAction(view, viewModel, 1) }
                    SettingRowCellView(
                        cellType = SettingRowCellType.Text,
                        application = application,
                        tintColor = color,
                        valueText = reminderType,
                        valueColor = valueColor,
                        onClick = onReminderTypeClick,
                        title = reminderTypeTitle,
                        valueTypeface = valueTypeface,
                        titleTypeface = titleTypeface
                    )
                }
            }
        }
        // Warning shown when notifications are not allowed (Android 13 and up)
        if (!notificationPermissionGranted.value && Build.VERSION.SDK_INT >= 33) {
            // Below API 33 this card never appears, even when the permission flag is false.
            VerticalSpace(getDpValue(20))
            val header = stringResource(R.string.str_notifications_are_turned_off)
            val message = stringResource(R.string.str_waterminder_can_t_remind_you_to_drink_water_until_notifications_are_allowed_please_enable_notifications_to_receive_drink_reminders)
            val icon = R.drawable.icon_warning_svg
            val onAllowClick = remember(view, viewModel, pane) { NotificationPermissionWarningAction(view, viewModel, pane, 0) }
            PermissionWarningMessage(application, color, header, message, icon, onAllowClick)
        }
        // Warning shown when the exact alarm permission is missing
        if (!viewModel.isExactAlarmPermissionGranted.value && WMApplication.shouldCheckExactAlarmPermission() && notificationPermissionGranted.value) {
            // The condition needs notification permission granted, while the card above needs it
            // missing. So the two warning cards never show at the same time.
            VerticalSpace(getDpValue(20))
            val header = stringResource(R.string.str_enable_alarm_permission)
            val message = stringResource(R.string.str_allow_alarm_permission_to_receive_reminders_on_time_without_it_reminders_may_be_delayed)
            val icon = R.drawable.alarm_clock
            val onAllowClick = remember(view, pane) { ViewPaneAction(view, pane, 13) }
            PermissionWarningMessage(application, color, header, message, icon, onAllowClick)
        }
        // The notification message, week days and advanced cells are all hidden while reminders
        // are off.
        if (viewModel.isReminderEnabled()) {
            val notificationTitle = stringResource(R.string.str_notification_message)
            // The key list covers every constructor argument. A new pane, navigator, scope or
            // application therefore yields a fresh action instead of one holding stale references.
            val onNotificationClick = remember(view, viewModel, settingsPaneNavigator, application, coroutineScope, pane) {
                NotificationMessageCellAction(view, viewModel, settingsPaneNavigator, coroutineScope, application, pane)
            }
            ReminderCommonCell(notificationTitle, color, application, onNotificationClick)
            val weekDaysTitle = stringResource(R.string.str_week_days)
            // Week days and advanced share one action class and differ only in the trailing
            // number. Both get permissionLauncher, so it is part of their keys.
            val onWeekDaysClick = remember(view, settingsPaneNavigator, viewModel, application, coroutineScope, pane, permissionLauncher) {
                ReminderSubScreenAction(view, settingsPaneNavigator, coroutineScope, viewModel, application, pane, permissionLauncher, 0)
            }
            ReminderCommonCell(weekDaysTitle, color, application, onWeekDaysClick)
            val advancedTitle = stringResource(R.string.str_advanced)
            val onAdvancedClick = remember(view, settingsPaneNavigator, viewModel, application, coroutineScope, pane, permissionLauncher) {
                ReminderSubScreenAction(view, settingsPaneNavigator, coroutineScope, viewModel, application, pane, permissionLauncher, 1)
            }
            ReminderCommonCell(advancedTitle, color, application, onAdvancedClick)
        }
    }
}
