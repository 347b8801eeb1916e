/*
 * Renders the advanced reminder settings into a lazy list and flips one of them when its switch is
 * tapped. The list is read from reminderAdvanced once per pass. A switch tap calls toggleSetting,
 * which publishes a new list into reminderAdvancedSettings, so the rows recompose with the new
 * value, and then stores that value where its setting is kept. The header, title and description
 * of a row are all chosen from its NotificationMode.
 */
package unnamed

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderSettingModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The advanced reminder list (ReminderAdvancedView): per setting row its section header, a card
 * with the title and a switch, and the explanation below. Snooze and the summary are premium
 * settings: while locked they show a lock and a tap opens the premium screen. A tap on the
 * unlocked snooze row opens the interval picker.
 */
fun LazyListScope.reminderAdvancedScreenLazyContent(
    reminderAdvanced: State<List<ReminderAdvancedSettingModel>>,
    locked: Boolean,
    intervalTimeIndex: Int,
    onSnoozeClick: () -> Unit,
    reminderAdvancedState: ReminderAdvancedState,
    applicationContext: WMApplication,
    context: View,
    activity: PremiumActions,
    bgColor: Color,
) {
    val rows = reminderAdvanced.value
    // Rows are keyed by their setting's rawValue, so each setting may appear only once; a lazy
    // list throws on duplicate keys.
    items(rows.size, key = { rows[it].settingEnum.rawValue }) { index ->
        val item = rows[index]
        val mode = item.settingEnum
        // Only these two settings depend on the lock; the other three always get a switch, locked
        // or not.
        val isPremiumRow = mode == NotificationMode.Snooze || mode == NotificationMode.SummaryNotification
        // The interval value is passed to format, which fills it into the snooze title and
        // description.
        val interval = ReminderInterval.Companion.fromValue(intervalTimeIndex).intervalValue
        // A header with text gets 30 of top padding and an empty one gets 25.
        SettingSectionHeaderView(mode.headerText, topPadding = if (mode.headerText.isNotEmpty()) 30 else 25)
        BorderCardItemWrapperWithBg(roundTop = true, roundBottom = true) {
            Row(
                modifier = Modifier.fillMaxWidth()
                    .clickable(enabled = mode == NotificationMode.Snooze) {
                        // Only the snooze row takes taps. While locked, the tap opens the premium
                        // screen with the UPDATE_ADVANCED_REMINDER_SETTINGS event and a null
                        // second argument; otherwise it calls onSnoozeClick.
                        if (locked) activity.openPremiumScreen(PaywallEvent.UPDATE_ADVANCED_REMINDER_SETTINGS, null)
                        else onSnoozeClick()
                    }
                    .padding(horizontal = getDpValue(16), vertical = getDpValue(12)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Because this when yields a value, it must cover every NotificationMode, so a new
                // mode needs a branch here and in the description below.
                val title = when (mode) {
                    NotificationMode.Stop100Percent -> stringResource(StringResourceIds.Stop_when)
                    NotificationMode.Snooze -> stringResource(StringResourceIds.str_snooze_for_30_minutes).format(interval)
                    NotificationMode.SummaryNotification -> stringResource(StringResourceIds.str_summary_notification)
                    NotificationMode.StopWhenAbovePercentage -> stringResource(StringResourceIds.str_stop_when_above_percent_level)
                    NotificationMode.AlwaysShowNotification -> stringResource(StringResourceIds.Notification_Toggle)
                }
                // weight(1f) gives the title the width that is left, which pushes the lock or the
                // switch to the end of the row.
                ComposeTextView(
                    title, Modifier.weight(1f), baseFontSize = 16,
                    typeface = applicationContext.loadFont(R.font.rounded_regular),
                    color = colorResource(R.color.dark_grey_text)
                )
                // A locked premium row shows the lock in place of its switch, so it cannot be
                // toggled here.
                if (isPremiumRow && locked) {
                    Image(painterResource(Drawables.premium_lock), "", Modifier.size(getDpValue(24)))
                } else {
                    // The switch shows item.enabled from the current list; it changes only when
                    // toggleSetting publishes the new list.
                    SwitchView(item.enabled, bgColor) {
                        context.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                        reminderAdvancedState.toggleSetting(item, activity)
                    }
                }
            }
        }
        // Sets a 5 dp gap between the card and its description.
        VerticalSpace(getDpValue(5))
        val description = when (mode) {
            NotificationMode.Stop100Percent ->
                stringResource(StringResourceIds.str_if_enabled_reminders_will_be_turned_off_after_you_reach_your_daily_goal)
            NotificationMode.Snooze ->
                stringResource(StringResourceIds.str_if_enabled_reminder_will_be_be_skipped_for_30_minutes_after_your_log_to_change_snooze_time_tap_to_row_above).format(interval)
            NotificationMode.SummaryNotification -> stringResource(StringResourceIds.str_receive_end_of_day_progress_report)
            NotificationMode.StopWhenAbovePercentage ->
                stringResource(StringResourceIds.str_if_enabled_and_water_level_achieved_by_time_it_will_skip_reminder)
            NotificationMode.AlwaysShowNotification -> stringResource(StringResourceIds.str_notification_toggle_desc)
        }
        // The description spans the full width with 5 dp side padding and is aligned to the start.
        ComposeTextView(
            description, Modifier.fillMaxWidth().padding(horizontal = getDpValue(5)), baseFontSize = 14,
            typeface = applicationContext.loadFont(R.font.rounded_regular),
            color = colorResource(R.color.setting_onColor), textAlign = TextAlign.Start
        )
    }
}

/**
 * Flips one setting: publishes the list with the row replaced, then stores the new value where the
 * state reads it (the preferences, or for the summary the profile's other settings, saved and
 * synced). The ongoing notification is shown or removed to match its setting.
 */
fun ReminderAdvancedState.toggleSetting(item: ReminderAdvancedSettingModel, activity: PremiumActions) {
    // The new value is the opposite of the row as shown. Only rows with the same settingEnum are
    // replaced, each by a new model; every other row is kept as it is.
    val enabled = !item.enabled
    (reminderAdvancedSettings as MutableStateFlow).update { rows ->
        rows.map { if (it.settingEnum == item.settingEnum) ReminderAdvancedSettingModel(it.settingEnum, enabled) else it }
    }
    val prefs = AppPreferences.instance
    // Each mode writes its own preference. Only AlwaysShowNotification also updates the ongoing
    // notification, and it does so after the preference is written.
    when (item.settingEnum) {
        NotificationMode.Stop100Percent -> prefs.setNotificationDisabledOnGoalReach(enabled)
        NotificationMode.Snooze -> prefs.setIsSnoozeTimeEnabled(enabled)
        NotificationMode.StopWhenAbovePercentage -> prefs.setStopReminderWhenAboveWaterLevel(enabled)
        NotificationMode.AlwaysShowNotification -> {
            prefs.setToggleNotification(enabled)
            NotificationHelper.updateNotifications(appData)
        }
        NotificationMode.SummaryNotification -> {
            // With no cached settings, a default ReminderSettingModel is filled in and cached.
            val settings = reminderSettingObj ?: ReminderSettingModel()
            // With no profile loaded, it returns before anything is stored or cached, although the
            // list already shows the flipped value.
            val profile = profileModelObj ?: return
            // The summary flag is stored as an int: 1 for on and 0 for off.
            settings.summaryNotification = if (enabled) 1 else 0
            // Caching the object means the next toggle builds on this change.
            reminderSettingObj = settings
            // All of the settings are written as JSON into the profile's otherSettings, not only
            // the summary flag.
            profile.otherSettings = ReminderSettingModel.convertObjToJson(settings)
            // 16: the activity is kept and the change is synced.
            ProfileStore.updateProfile(appData, ProfileModel.UPDATE_OTHER_SETTINGS, profile, activity, 16)
        }
    }
}
