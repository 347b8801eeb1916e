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
    // remember keeps the typed name across recompositions; it starts empty with the cursor at
    // position 0.
    var nameTextFieldValue by remember {
        mutableStateOf(TextFieldValue("", TextRange.Zero))
    }

    val focusManager = LocalFocusManager.current
    val nameFocusRequester = remember { FocusRequester() }

    // Each sheet type renders its own sheet; any type not listed renders nothing.
    when (viewModel.bottomSheetType) {
        CupBottomSheetType.ClickAction -> {
            val selectedColorName = viewModel.cupColorName
            // The color and icon sheets can open another sheet through openBottomSheet, so the
            // sheet type can switch in place.
            BottomSheetColorSelectionView(
                backgroundColor = backgroundColor,
                onColorSelected = { viewModel.reloadCups() },
                onSaveOrAddNewCustom = { openType -> viewModel.openBottomSheet(openType) },
                textColor = textColor,
                application = application,
                selectedColorName = selectedColorName
            )
        }

        CupBottomSheetType.LongClickAction -> {
            // Keyed on Unit, refreshData runs once when this branch enters composition, not on
            // every recomposition.
            LaunchedEffect(Unit) {
                viewModel.refreshData(viewModel)
            }
            val enterNamePlaceholder = stringResource(StringResourceIds.Enter_Name)
            // The name is capped at 32 characters; dismissing reloads the cups, while Done does
            // nothing.
            BottomSheetValueInputView(
                headerTitle = stringResource(StringResourceIds.Name),
                textFieldValue = nameTextFieldValue,
                focusRequester = nameFocusRequester,
                onValueChange = { newVal -> nameTextFieldValue = newVal },
                onDoneAction = { },
                onDismissRequest = { viewModel.reloadCups() },
                application = application,
                backgroundColor = backgroundColor,
                textColor = textColor,
                keyboardType = KeyboardType.Text,
                placeholderText = enterNamePlaceholder,
                maxLength = 32
            )
        }

        CupBottomSheetType.IconSelectionSheetType -> {
            val selectedColorName = viewModel.cupColorName
            val selectedIconName = viewModel.cupIconName
            BottomSheetIconSelectionView(
                backgroundColor = backgroundColor,
                onIconSelected = { viewModel.reloadCups() },
                onSaveOrAddNewCustom = { openType -> viewModel.openBottomSheet(openType) },
                textColor = textColor,
                application = application,
                selectedColorName = selectedColorName,
                selectedIconName = selectedIconName
            )
        }

        CupBottomSheetType.FocusClearSheetType -> {
            // clearFocus runs directly during composition, so it repeats on every recomposition
            // while this type is active.
            focusManager.clearFocus()
        }

        else -> {}
    }
}
