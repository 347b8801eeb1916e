/*
 * Shows one of three bottom sheets for the cup chosen by viewModel.bottomSheetType: a color
 * picker, a name input or an icon picker. A pick or a save writes into the view model
 * (commonCupObj or updateCupName) and then calls reloadCups. Every pick, save or dismiss sets the
 * type to FocusClearSheetType. That type draws no sheet and only clears focus, so setting it is
 * how each sheet closes.
 */
@file:JvmName("AddMultiCupBottomSheetKt")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue

import com.ralvotia.waterminder.common.util.WMApplication

@Composable
fun AddMultiCupBottomSheetOpenView(viewModel: AddCupViewModel, backgroundColor: Color, textColor: Color, application: WMApplication) {
    // The name field state is remembered by this composable, not by the LongClickAction branch.
    // Text typed earlier therefore stays when the sheet opens again while this view is still
    // composed. It starts empty with the cursor at 0.
    var nameTextFieldValue by remember {
        mutableStateOf(TextFieldValue("", TextRange.Zero))
    }

    // The focus manager is read on every composition because a CompositionLocal can only be read
    // during composition; it is used only by the FocusClearSheetType branch.
    val focusManager = LocalFocusManager.current
    // The focus requester is remembered so the name input gets the same instance on every
    // recomposition.
    val nameFocusRequester = remember { FocusRequester() }

    // Any other sheet type draws nothing here.
    when (viewModel.bottomSheetType) {
        BottomSheetType.ClickAction -> {
            val selectedColorName = viewModel.cupColorName
            // The color and icon sheets close through openBottomSheet; a pick goes into the cup
            // and reloadCups shows it.
            BottomSheetColorSelectionView(
                containerColor = backgroundColor,
                onColorSelected = { color -> viewModel.commonCupObj.cupColor = color; viewModel.reloadCups(); viewModel.openBottomSheet(BottomSheetType.FocusClearSheetType) },
                onDismiss = { viewModel.openBottomSheet(BottomSheetType.FocusClearSheetType) },
                color = textColor,
                application = application,
                initialHex = selectedColorName
            )
        }

        BottomSheetType.LongClickAction -> {
            // The Unit key runs refreshData once each time this branch enters composition, not on
            // every recomposition.
            LaunchedEffect(Unit) {
                viewModel.refreshData()
            }
            val enterNamePlaceholder = stringResource(StringResourceIds.Enter_Name)
            // The name is capped at 32 characters; Done takes the typed name into the cup, and
            // either way the sheet closes and the cups reload.
            BottomSheetValueInputView(
                titleValue = stringResource(StringResourceIds.Name),
                inputValue = nameTextFieldValue,
                focusRequester = nameFocusRequester,
                onValueChange = { newVal -> nameTextFieldValue = newVal },
                onSaveTap = { newVal -> viewModel.updateCupName(newVal.text); viewModel.reloadCups(); viewModel.openBottomSheet(BottomSheetType.FocusClearSheetType) },
                onDismiss = { viewModel.reloadCups(); viewModel.openBottomSheet(BottomSheetType.FocusClearSheetType) },
                mApplication = application,
                bottomSheetBGColor = backgroundColor,
                actionViewSecondaryColor = textColor,
                keyBoardType = KeyboardType.Text,
                placeHolder = enterNamePlaceholder,
                maxLength = 32
            )
        }

        BottomSheetType.IconSelectionSheetType -> {
            // The current color and icon names are passed in so the picker opens with them
            // selected.
            val selectedColorName = viewModel.cupColorName
            val selectedIconName = viewModel.cupIconName
            // Picking an icon sets commonCupObj.cupIcon and reloads; addAction only closes the
            // sheet.
            BottomSheetIconSelectionView(
                containerColor = backgroundColor,
                actionListener = { icon -> viewModel.commonCupObj.cupIcon = icon; viewModel.reloadCups(); viewModel.openBottomSheet(BottomSheetType.FocusClearSheetType) },
                addAction = { viewModel.openBottomSheet(BottomSheetType.FocusClearSheetType) },
                themeColor = textColor,
                application = application,
                screenType = "AddCupViewModel",
                icon = selectedIconName
            )
        }

        BottomSheetType.FocusClearSheetType -> {
            // Focus is cleared during composition, so the name field loses focus after that sheet
            // closes.
            focusManager.clearFocus()
        }

        else -> {}
    }
}
