/*
 * Builds the rows of a reminder settings list for a lazy Compose list: an add button, a switch row
 * for each reminder with an edit and delete popup, a reset-reminders card and section headers.
 * Each LazyListScope extension wraps one composable in a single item, so the caller builds the
 * list by calling them in display order. Every row action first plays virtual-key haptic feedback
 * and then hands off to Navigator, which receives the activity where premium or confirmation flows
 * are involved.
 */
@file:JvmName("StaticRemindersViewKt")

package unnamed

import android.graphics.Typeface
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderNew

@Composable
fun AddReminderButtonView(navigator: Navigator, appColor: Color, application: WMApplication, activity: PremiumActions, view: View) {

    // Non-premium users see the row as locked
    val rowType = if ((navigator.isPremiumUser.value)) {
        SettingRowType.None
    } else {
        SettingRowType.LockView
    }
    val title = stringResource(StringResourceIds.ADD)
    // The non-null assertion throws if the font cannot be loaded, so the rounded regular font must
    // be available.
    val typeface = FontUtils.getFont(application, FontRes.rounded_regular)!!
    // Keyed on view, navigator and activity, so the same lambda instance is kept across
    // recompositions until one of them changes.
    val reminderClickAction: () -> Unit =
        remember(view, navigator, activity) {
            {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                navigator.openAddReminder(activity)
            }
        }

    SettingRowCellView(
        onRowClick = reminderClickAction,
        text = title,
        textColor = appColor,
        buttonTextColor = appColor,
        textFontType = typeface,
        settingRowType = rowType,
        application = application,
        showMarginToLastCell = false,
    )

}



/**
 * Tapping the row opens a popup anchored to the row, and the switch toggles the reminder's enabled
 * state and pushes it to the navigator.
 */
@Composable
private fun StaticReminderRowView(reminder: ReminderNew, title: String, appColor: Color, application: WMApplication, navigator: Navigator, activity: PremiumActions, view: View) {

    // Text color of the delete option
    val defaultColor = remember { Color.parseColorOrDefault("#FF3B30") }

    // Passed as isRowClickable, so only rows for non-default reminders are marked clickable for
    // opening the popup.
    val isCustomReminder = !reminder.isDefaultReminder()
    val editText = stringResource(StringResourceIds.EDIT)
    val deleteText = stringResource(StringResourceIds.Delete)
    // Both states are remembered per row, so each reminder row keeps its own popup visibility and
    // anchor.
    val showMenu = remember { mutableStateOf(false) }
    // Stays null until the Box is first laid out, then tracks the row's window bounds on each
    // layout pass.
    val anchorBounds = remember { mutableStateOf<Rect?>(null) }

    // The row's bounds anchor the options popup
    Box(modifier = Modifier.fillMaxWidth().onGloballyPositioned { anchorBounds.value = it.boundsInWindow() },
        contentAlignment = Alignment.TopStart) {
        // The switch callback changes the reminder object in place through setEnabled and then
        // passes that same object to updateReminder.
        SettingRowCellView(
            modifier = Modifier.fillMaxWidth(),
            onRowClick = {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                showMenu.value = true
            },
            settingRowType = SettingRowType.Switch,
            text = title,
            textColor = appColor,
            isRowClickable = isCustomReminder,
            isSwitchOn = reminder.isEnabled(),
            textFontType = FontUtils.getFont(application, FontRes.rounded_regular)!!,
            application = application,
            onSwitchClick = {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                reminder.setEnabled(it)
                navigator.updateReminder(reminder)
            }
        )
    }

    // Placed outside the Box. Each menu item hides the popup before calling the navigator, so the
    // menu does not stay open during editing or the delete confirmation.
    CellOptionsPopupMenu(
        showMenu = showMenu.value,
        anchorBounds = anchorBounds.value,
        onDismiss = { showMenu.value = false },
        application = application,
        items = listOf(
            CellOptionsMenuItem(
                text = editText,
                textColor = appColor,
                onClick = {
                    showMenu.value = false
                    navigator.resetReminderTOEdit(reminder)
                }
            ),
            CellOptionsMenuItem(
                text = deleteText,
                textColor = defaultColor,
                onClick = {
                    showMenu.value = false
                    navigator.confirmReminderDeletion(
                        reminder,
                        activity
                    )
                }
            )

        )
    )

}

/**
 * Adds the add-reminder button as its own list item.
 */
fun LazyListScope.addButtonItem(navigator: Navigator, appColor: Color, application: WMApplication, activity: PremiumActions, view: View) {

    item {
        AddReminderButtonView(navigator, appColor, application, activity, view)
    }
}

/**
 * Adds one list item holding the row for the given reminder and title.
 */
fun LazyListScope.staticReminderRowWithFlags(reminder: ReminderNew, title: String, appColor: Color, application: WMApplication, navigator: Navigator, activity: PremiumActions, view: View) {
    item {
        StaticReminderRowView(reminder, title, appColor, application, navigator, activity, view)
    }
}


/**
 * The 25 dp spacer and the rounded card share one item, so they scroll as a unit.
 */
fun LazyListScope.reminderCardItem(navigator: Navigator, appColor: Color, application: WMApplication, activity: PremiumActions, view: View) {
    item {
        VerticalSpace(getDpValue(25))
        BorderCardItemWrapperWithBg(
            isTopRounded = true,
            isBottomRounded = true,
            content = {
                val rowType: SettingRowType = SettingRowType.None
                val title: String = stringResource(StringResourceIds.str_reset_reminders)
                val typeface: Typeface = FontUtils.getFont(application, FontRes.rounded_regular)!!

                val resetSettingsOnRowClicked: () -> Unit = remember(view, activity, navigator) {
                    {
                        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                        navigator.resetReminders(activity)
                    }
                }
                SettingRowCellView(onRowClick = resetSettingsOnRowClicked, text = title, textColor = appColor, buttonTextColor = appColor, textFontType = typeface, settingRowType = rowType, application = application, showMarginToLastCell = true)
            }
        )
    }
}

/**
 * The entry key is cast to Boolean and throws ClassCastException otherwise. A key of true shows
 * the default-reminder header and false shows the custom-reminder header.
 */
fun LazyListScope.sectionHeaderItem(entry: Map.Entry<*, *>) {
    item {
        SettingSectionHeaderView(title = if ((entry.key as Boolean)) {
            stringResource(StringResourceIds.DEFAULT_REMINDER)
        } else {
            stringResource(StringResourceIds.CUSTOM_REMINDER)
        })
    }
}
