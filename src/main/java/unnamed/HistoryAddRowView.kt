/*
 * Draws the add row of the history lists as a settings cell without a forward arrow, using the
 * given color for both the selection and the text.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * The "Add" row of the history lists: a tap gives a haptic click and opens the log-drink screen
 * for [screen] (the selected day; empty for today), refreshing the history afterwards.
 */
@Composable
fun HistoryAddRowView(activity: PremiumActions, application: WMApplication, color: Color, screen: String) {
    val view = LocalView.current
    val title = stringResource(StringResourceIds.ADD)
    // Rebuilt only when the view, the activity or the day changes.
    val onClick = remember(view, activity, screen) {
        {
            performHapticClick(view)
            PremiumActions.openLogDrink(activity, screen, RefreshTarget.History, 4)
        }
    }
    SettingRowCellView(
        cellStyle = CellKind.None,
        application = application,
        title = title,
        selected = color,
        textColor = color,
        showForward = false,
        onRowClick = onClick,
    )
}
