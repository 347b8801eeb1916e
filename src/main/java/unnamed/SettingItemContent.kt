/*
 * Builds the composable body of one notification-settings list entry, given its index. Each entry
 * shows a section header, a bordered card with the setting row, a gap, and then a description text
 * chosen by the setting type. The reminders-enabled state decides whether the summary and snooze
 * rows are disabled, and the snooze text includes the interval picked by the current interval
 * index.
 */
package unnamed

import android.view.View

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign

import com.ralvotia.waterminder.common.util.LocalizedStrings
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * The returned lambda reads settingList[index] directly, so the index must be within the list's
 * bounds.
 */
internal fun createSettingItemsContent(
    settingList: List<SettingItem>,
    viewState: NotificationSettingsState,
    app: WMApplication,
    bgColor: Long,
    view: View,
    callback: SettingRowCallback,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = settingList[index]
    SettingSectionHeaderView(
        item.settingEnum.headerText,
        topPadding = if (item.settingEnum.headerText.length > 0) 30 else 25,
    )
    // Summary and snooze rows are disabled while reminders are off
    val isDisabled = remember(item.settingEnum.ordinal, viewState.remindersEnabled.value) {
        // The remember keys are the setting's ordinal and the reminders flag, so the value is
        // recomputed whenever either one changes, such as when reminders are switched off.
        !viewState.remindersEnabled.value &&
            (item.settingEnum == NotificationSettingType.SummaryNotification ||
                item.settingEnum == NotificationSettingType.Snooze)
    }
    BorderCardItemWrapperWithBg(isTopRounded = true, isBottomRounded = true) {
        // The computed disabled flag goes to the row together with the shared state, app, colour,
        // view and callback.
        SettingRowContent(isDisabled, item, viewState, app, bgColor, view, callback)
    }
    VerticalSpace(getDpValue(5))
    val modifier = Modifier.fillMaxWidth().padding(horizontal = getDpValue(5))
    val settingEnum = item.settingEnum
    val intervalTimeIndex = viewState.intervalTimeIndex
    val text = when (settingEnum) {
        NotificationSettingType.Stop100Percent ->
            LocalizedStrings.getString(AppStrings.str_if_enabled_reminders_will_be_turned_off_after_you_reach_your_daily_goal)
        NotificationSettingType.Snooze -> {
            // For example, if the interval index maps to an interval value of 45, that value
            // replaces the format placeholder in the snooze description.
            val interval = ReminderInterval.fromIndex(intervalTimeIndex).intervalValue
            val format = LocalizedStrings.getString(AppStrings.str_if_enabled_reminder_will_be_be_skipped_for_30_minutes_after_your_log_to_change_snooze_time_tap_to_row_above)
            String.format(format, interval)
        }
        NotificationSettingType.SummaryNotification ->
            LocalizedStrings.getString(AppStrings.str_receive_end_of_day_progress_report)
        NotificationSettingType.AlwaysShowNotification ->
            LocalizedStrings.getString(AppStrings.str_notification_toggle_desc)
        NotificationSettingType.StopWhenAbovePercentage ->
            LocalizedStrings.getString(AppStrings.str_if_enabled_and_water_level_achieved_by_time_it_will_skip_reminder)
    }
    val instance = WMApplication.getInstatnce()
    val typeface = cv8.b(instance, AppFonts.rounded_regular)
    ComposeTextView(
        text,
        modifier,
        fontSize = 14,
        typeface = typeface,
        textColor = colorResource(AppColors.setting_onColor),
        textAlign = TextAlign.Start,
    )
}
