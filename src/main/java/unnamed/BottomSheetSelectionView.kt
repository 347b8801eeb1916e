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
import com.ralvotia.waterminder.common.util.ColorRes
import com.ralvotia.waterminder.common.util.DialogType
import com.ralvotia.waterminder.common.util.DimensionResources
import com.ralvotia.waterminder.common.util.FontLoader
import com.ralvotia.waterminder.common.util.FontRes
import com.ralvotia.waterminder.common.util.SelectionListContentFactory
import com.ralvotia.waterminder.common.util.WMApplication
import kotlinx.coroutines.launch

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
    // The title is computed once for each dialogType, not on every recomposition.
    val title = remember(dialogType) { dialogType.getTitle() }
    // Because partial expansion is skipped, the sheet opens fully expanded and hide() goes
    // straight to hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // Hides the sheet first, then reports the dismissal
    val dismissAction: () -> Unit = remember(scope, sheetState, onDismiss) {
        {
            scope.launch { sheetState.hide() }.invokeOnCompletion {
                // invokeOnCompletion also runs if hide() is cancelled, for example by a new drag.
                // The visibility check means onDismiss fires only once the sheet has really gone.
                if (!sheetState.isVisible) onDismiss()
            }
        }
    }
    // With an empty drag handle and zero insets, the sheet adds no handle and no system-bar
    // padding. Spacing comes only from the Column padding.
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
                .padding(DimensionResources.getDpValue(16)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                contentAlignment = Alignment.TopStart
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(vertical = 7.dp),
                    contentAlignment = Alignment.Center
                ) {
                    ComposeTextView(
                        text = title,
                        modifier = Modifier
                            .wrapContentWidth()
                            .align(Alignment.TopCenter),
                        fontSize = 20,
                        color = colorResource(ColorRes.dark_grey_text),
                        typeface = FontLoader.loadTypeface(app, FontRes.rounded_semi_bold)
                    )
                }
                // The close control works like dismissAction but adds a key-tap haptic. It uses
                // the same visibility check before calling onDismiss.
                val sheetActionViewState: () -> Unit = remember(view, scope, sheetState, onDismiss) {
                    {
                        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                        scope.launch { sheetState.hide() }.invokeOnCompletion {
                            if (!sheetState.isVisible) onDismiss()
                        }
                    }
                }
                BottomSheetActionView(
                    isActionVisible = false,
                    color = buttonColor,
                    actionViewState = sheetActionViewState
                )
            }
            VerticalSpace(DimensionResources.getDpValue(30))

            // Hides the sheet first, then reports the chosen row
            val rowClick: (Int) -> Unit = remember(view, scope, sheetState, onSelect) {
                { index ->
                    view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                    scope.launch { sheetState.hide() }.invokeOnCompletion {
                        // The index is reported only after the hide animation ends and the sheet
                        // is hidden. A cancelled hide leaves the sheet open and drops the
                        // selection.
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
    val items = remember { dialogType.getDialogEnumList() }
    val selectedIndexState = remember(dialogType, preSelectedId) {
        // A value of -1 means no preselection, so the stored index from dialogType is used.
        // Because the state is keyed on dialogType and preSelectedId, it resets when either one
        // changes.
        mutableIntStateOf(if (preSelectedId == -1) dialogType.getSelectedItemIndex() else preSelectedId)
    }
    val app = WMApplication.getInstatnce()
    // The content lambda is rebuilt only when one of these keys changes. selectedIndexState stays
    // the same object, so a selection changes the rows through state without building a new
    // lambda.
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        content = remember(
            dialogType,
            buttonColor,
            items,
            selectedIndexState,
            showLeadingIcon,
            onAction,
            onSelect,
            app
        ) {
            SelectionListContentFactory(
                items = items,
                buttonColor = buttonColor,
                dialogType = dialogType,
                showLeadingIcon = showLeadingIcon,
                onAction = onAction,
                onSelectItem = onSelect,
                selectedItemIndexState = selectedIndexState,
                app = app
            )
        }
    )
}
