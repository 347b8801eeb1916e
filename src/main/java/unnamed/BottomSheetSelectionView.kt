/*
 * Shows a modal bottom sheet from which the user picks one entry of the list that a DialogType
 * supplies. BottomSheetSelectionView draws the title and a close button, then hands the list to
 * SelectionMenuListView, which keeps the highlighted index and builds every row through one
 * UnitCellItem builder. A dismiss request, a close tap and a row tap each first animate the sheet
 * hidden, and only report to the caller once that hide has ended with the sheet no longer visible.
 */
package unnamed

import android.view.HapticFeedbackConstants
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.draw.clip
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.DialogType
import com.ralvotia.waterminder.common.util.WMApplication
import kotlinx.coroutines.launch

/**
 * A preSelectedId of -1 means no preselection, so the list falls back to the DialogType's own
 * selected index; any other value is used directly as the highlighted row index. onAction goes to
 * the rows as is, and the sheet does not hide before it runs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetSelectionView(
    buttonColor: Color,
    dialogType: DialogType,
    onDismiss: () -> Unit,
    onSelect: (Int) -> Unit,
    onAction: () -> Unit = {},
    sheetContainerColor: Color,
    app: WMApplication,
    showLeadingIcon: Boolean = true,
    preSelectedId: Int = -1,
) {
    val view = LocalView.current
    val title = remember(dialogType) { dialogType.getTitle() }
    // skipPartiallyExpanded makes the sheet open straight to full height, so hide() goes from
    // expanded to hidden with no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // Hides the sheet first, then reports the dismissal
    val dismissAction: () -> Unit = remember(scope, sheetState, onDismiss) {
        {
            // invokeOnCompletion also runs when the hide coroutine is cancelled, for example by a
            // new drag; the isVisible check stops onDismiss from firing while the sheet is still
            // on screen.
            scope.launch { sheetState.hide() }.invokeOnCompletion {
                if (!sheetState.isVisible) onDismiss()
            }
        }
    }
    // The drag handle is empty and the insets are zero, so the content sets all spacing, starting
    // with the Column's 16 padding.
    ModalBottomSheet(
        onDismissRequest = dismissAction,
        sheetState = sheetState,
        containerColor = sheetContainerColor,
        dragHandle = {},
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(getDpValue(16)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                contentAlignment = Alignment.TopStart
            ) {
                // The title box spans the full width, so the title is centred across the sheet
                // while the close action view sits over it at the top start of the outer box.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(vertical = 7.dp),
                    contentAlignment = Alignment.Center
                ) {
                    ComposeTextView(
                        s = title,
                        modifier = Modifier
                            .wrapContentWidth()
                            .align(Alignment.TopCenter),
                        baseFontSize = 20,
                        color = colorResource(R.color.dark_grey_text),
                        typeface = app.loadFont(R.font.rounded_semi_bold)
                    )
                }
                // Runs the same hide-then-report sequence as dismissAction, adding a key-tap
                // haptic, which is why it also keys on view.
                val sheetActionViewState: () -> Unit = remember(view, scope, sheetState, onDismiss) {
                    {
                        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                        scope.launch { sheetState.hide() }.invokeOnCompletion {
                            if (!sheetState.isVisible) onDismiss()
                        }
                    }
                }
                BottomSheetActionView(
                    showCheck = false,
                    tint = buttonColor,
                    onClose = sheetActionViewState
                )
            }
            VerticalSpace(getDpValue(30))

            // Hides the sheet first, then reports the chosen row
            val rowClick: (Int) -> Unit = remember(view, scope, sheetState, onSelect) {
                { index ->
                    view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                    // The index is captured at tap time, so onSelect still gets the tapped row
                    // even though it runs only after the hide animation.
                    scope.launch { sheetState.hide() }.invokeOnCompletion {
                        if (!sheetState.isVisible) onSelect(index)
                    }
                }
            }
            SelectionMenuListView(
                dialogType = dialogType,
                buttonColor = buttonColor,
                showLeadingIcon = showLeadingIcon,
                onSelect = rowClick,
                onAction = remember(onAction) { { onAction() } },
                preSelectedId = preSelectedId
            )
        }
    }

}

@Composable
private fun SelectionMenuListView(
    dialogType: DialogType,
    buttonColor: Color,
    showLeadingIcon: Boolean,
    onSelect: (Int) -> Unit,
    onAction: () -> Unit,
    preSelectedId: Int,
) {
    // With no key, the list is read when this composable first composes and is kept across
    // recompositions.
    val items = remember { dialogType.getDialogEnumList() }
    // Keyed on dialogType and preSelectedId, so a new value of either rebuilds the state and
    // resets the highlight; between those changes, only taps move it. With preSelectedId 2, row 2
    // starts highlighted; with -1, getSelectedItemIndex() decides.
    val selectedIndexState = remember(dialogType, preSelectedId) {
        mutableIntStateOf(if (preSelectedId == -1) dialogType.getSelectedItemIndex() else preSelectedId)
    }
    val app = WMApplication.getInstatnce()
    // Premium rows are open with full access; otherwise a tap on one runs onAction (the paywall).
    val isPremiumUnlocked = remember { AppPreferences.isFeatureLocked(null) }
    // A choice's tap marks it selected, then reports it.
    val onItemClick: (Int) -> Unit = remember(selectedIndexState, onSelect) {
        { index -> selectedIndexState.intValue = index; onSelect(index) }
    }
    // A single row builder serves all rows and shares selectedIndexState and onItemClick, so every
    // row reads one highlight value.
    val cell = UnitCellItem(items, buttonColor, dialogType, isPremiumUnlocked, onAction, onItemClick, selectedIndexState, app)
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        // Rows are numbered 0 until items.size, and each is built by calling cell with the item
        // scope and that index.
        items(items.size) { index -> cell(this, index) }
    }
}
