/*
 * Adds the shortcut settings rows to a LazyColumn in a fixed order. First come the add section
 * header, one card row per quick cup shortcut, and the Log drink row that closes that card. Then
 * come the active section header, shown only when there are active shortcuts, one row per active
 * dynamic shortcut, and a trailing note. Both lists and the lock flag are read from the
 * LockStateHolder during composition. Every tap runs inside view.blockMultiTaps and leads to a
 * dialog, the paywall, a pane pushed on paneNavigator, or an activity started through the
 * launcher.
 */
package unnamed

import android.content.Intent
import android.view.View
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.shortcuts.addShortcut.NewAddShortcutActivity

/**
 * Rows of the shortcut list: one row per cup (a tap adds a shortcut that logs the cup), the "Log
 * drink" row that makes a new assistant shortcut (locked until the shortcuts feature is unlocked), the app's active dynamic shortcuts (a tap offers to remove
 * one) and the note below them.
 */
fun LazyListScope.shortcutListItems(
    textColor: Color,
    activity: PremiumActions,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    paneNavigator: PaneNavigator?,
    listViewModel: LockStateHolder,
    view: View,
    application: WMApplication,
    primaryColorHex: String
) {
    item { SettingSectionHeaderView(stringResource(StringResourceIds.str_add_shortcuts), stringResource(StringResourceIds.str_shortcut_desc)) }
    // One row per cup; a tap opens the sheet that names the shortcut and adds it for that cup.
    itemsIndexed(listViewModel.quickShortcutList, key = { index, shortcut -> index.toString() + "1_" + shortcut.cupId }) { index, shortcut ->
        BorderCardItemWrapperWithBg(roundTop = index == 0, roundBottom = false) { Column {
            // Each cup row is keyed by its index, "1_" and its cupId. Only the first cup row
            // rounds its top, and none rounds its bottom, because the Log drink row below closes
            // the card.
            SettingRowCellView(
                cellStyle = CellKind.None,
                application = application,
                selected = textColor,
                leftIcon = Drawables.droplet,
                backgroundColor = primaryColorHex,
                bgShapes = RoundedCornerShape(getDpValue(8)),
                tintColor = colorResource(ColorResources.white),
                headerText = shortcut.shortLabel,
                onRowClick = {
                    view.blockMultiTaps {
                        // Each tap builds a fresh dialog, gives it this row's cup, and shows it on
                        // the activity's fragment manager under a fixed tag.
                        val dialog = AddShortcutDialogFragment()
                        dialog.setQuickShortCut(shortcut)
                        dialog.show(activity.supportFragmentManager, "AddShortcutDialogFragment")
                    }
                }
            )
            // A divider follows every cup row, the last one included, which separates it from the
            // Log drink row.
            DividerView()
        } }
    }
    item {
        // Rounds its top only when there are no cup rows above, and always rounds its bottom, so
        // it ends the card either way.
        BorderCardItemWrapperWithBg(roundTop = listViewModel.quickShortcutList.isEmpty(), roundBottom = true) {
            // The lock look follows isUnlocked.value, while the tap decides by
            // isFeatureLocked(SHORTCUTS); the two are read separately.
            SettingRowCellView(
                cellStyle = if (listViewModel.isUnlocked.value) CellKind.None else CellKind.LockView,
                application = application,
                selected = textColor,
                leftIcon = Drawables.droplet,
                backgroundColor = primaryColorHex,
                bgShapes = RoundedCornerShape(getDpValue(8)),
                tintColor = colorResource(ColorResources.white),
                headerText = stringResource(StringResourceIds.str_log_drink),
                onRowClick = {
                    view.blockMultiTaps {
                        // Locked: the paywall opens, and the lock is re-read when it closes.
                        if (!AppPreferences.isFeatureLocked(ProductId.SHORTCUTS)) {
                            // The paywall opens when isFeatureLocked(SHORTCUTS) returns false. The
                            // close callback ends in Unit, so the lambda returns Unit whatever
                            // refreshLockState returns.
                            activity.openPremiumScreen(PaywallEvent.ADD_LOG_DRINK_SHORTCUT) {
                                listViewModel.refreshLockState()
                                Unit
                            }
                        } else if (paneNavigator != null) {
                            // With a pane navigator, the add screen opens as a pushed pane;
                            // without one, a separate activity is launched.
                            paneNavigator.push { actions, onClose -> ShortcutAddEntry(application, listViewModel, actions, onClose) }
                        } else {
                            // Launched through the passed launcher, so the activity's result goes
                            // to that launcher's callback in the caller.
                            launcher.launch(Intent(activity, NewAddShortcutActivity::class.java))
                        }
                    }
                }
            )
        }
    }
    // No header when the list is empty, so an empty active list adds nothing before the note.
    if (listViewModel.activeShortcutList.isNotEmpty()) {
        item { SettingSectionHeaderView(stringResource(StringResourceIds.str_active_shortcuts)) }
    }
    itemsIndexed(listViewModel.activeShortcutList, key = { _, shortcut -> shortcut.shortcutId }) { index, shortcut ->
        BorderCardItemWrapperWithBg(roundTop = index == 0, roundBottom = index == listViewModel.activeShortcutList.lastIndex) {
            // Keyed by shortcutId. A single active row is both first and last, so it rounds both
            // its top and its bottom.
            SettingRowCellView(
                cellStyle = CellKind.None,
                application = application,
                selected = textColor,
                leftIcon = Drawables.droplet,
                backgroundColor = primaryColorHex,
                bgShapes = RoundedCornerShape(getDpValue(8)),
                tintColor = colorResource(ColorResources.white),
                headerText = "'" + shortcut.shortLabel + "'",
                subText = shortcut.longLabel,
                leadingIcon = Drawables.ic_delete,
                leadingIconColor = textColor,
                showForward = false,
                onRowClick = {
                    view.blockMultiTaps {
                        // The dialog shows the quoted short label, and confirming calls
                        // removeShortcut with this row's id.
                        AppUtil.showYesNoDialog(activity.getString(StringResourceIds.str_remove), "'" + shortcut.shortLabel + "'", activity, {
                            listViewModel.removeShortcut(shortcut.shortcutId)
                        }, true)
                    }
                }
            )
        }
    }
    // The note is always the last item and is shown even when both lists are empty.
    item { ShortcutNoteItem(application) }
}
