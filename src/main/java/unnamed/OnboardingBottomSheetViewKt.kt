/*
 * Shows the onboarding bottom sheet that matches the current sheet state. This is a text entry for
 * the name, weight or daily goal, a picker for the water unit, or no sheet at all. The three entry
 * sheets share one remembered TextFieldValue. Each seeds it from the state when its branch first
 * composes, edits come back through onValueChange, and Save passes the text to the view model
 * before closing the dialog. The unit picker reports a list index that is mapped back to a
 * WaterUnit, and while the sheet is hidden, focus is cleared.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import com.ralvotia.waterminder.common.util.DialogType
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WMApplication.WaterUnit
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

@Composable
 fun OnboardingBottomSheetView (
    application: WMApplication,
    vm: OnboardingViewModel,
    state: GoalProgressState,
    dialogColor: Color,
    textColor: Color
) {
    // Every input sheet uses this one value, so each branch overwrites it when it opens; otherwise
    // a sheet would show the text left by the previous one.
    val inputFieldState = remember { mutableStateOf(TextFieldValue("", TextRange(0))) }
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }

    // A sheet state other than the five listed throws NoWhenBranchMatchedException during
    // composition.
    when (state.bottomSheetState) {
        NameSheetState -> {
            // Because the key is Unit, this runs once each time the branch enters composition and
            // not on later recompositions, so it never overwrites what the user is typing. The
            // caret goes after the last character, e.g. TextRange(4) for "Anna".
            LaunchedEffect(Unit) {
            val textFieldValue = inputFieldState.value.copy(
                text = state.name,
                selection = TextRange(state.name.length)
            )
                inputFieldState.value = textFieldValue
            }

            // The name sheet closes with closeDialog() and no argument, while the weight and goal
            // sheets pass true.
            BottomSheetValueInputView(
                titleValue = stringResource(StringResourceIds.str_dialog_your_name),
                inputValue = inputFieldState.value,
                focusRequester = focusRequester,
                onSaveTap = {
                    vm.saveNameInput(it.text)
                    vm.closeDialog()
                },
                onValueChange = { inputFieldState.value = it },
                onDismiss = { vm.closeDialog() },
                mApplication = application,
                actionViewSecondaryColor = dialogColor,
                bottomSheetBGColor = textColor,
                keyBoardType = KeyboardType.Text,
                placeHolder = stringResource(StringResourceIds.str_enter_your_name)
            )
        }

        WeightSheetState -> {
            LaunchedEffect(Unit) {
         // TextFieldValue clamps the selection to the text length, so Int.MAX_VALUE puts the caret
         // at the end whatever the text's length.
         inputFieldState.value = inputFieldState.value.copy(
             // The weight is kept with '.' as its separator. It is shown with the locale's
             // separator, so "72.5" becomes "72,5" where the separator is a comma.
             text = state.selectedWeight.toString()
                 .replace('.', DecimalFormatSymbols.getInstance().decimalSeparator).trim(),
             selection = TextRange(Int.MAX_VALUE)
         )
            }

            BottomSheetValueInputView(
                titleValue = stringResource(StringResourceIds.str_dialog_your_weight),
                inputValue = inputFieldState.value,
                focusRequester = focusRequester,
                onSaveTap = {
                    vm.saveWeightInput(it.text)
                    vm.closeDialog(true)
                },
                onValueChange = { inputFieldState.value = it },
                onDismiss = { vm.closeDialog() },
                mApplication = application,
                actionViewSecondaryColor = dialogColor,
                bottomSheetBGColor = textColor,
                unitTitle = state.selectedWeightUnit.title
            )
        }

        UnitSheetState -> {
            // The order of this list defines the indices the picker works with, for example
            // WaterUnitMl is index 2. indexOf gives -1 if the current unit is not listed, and
            // getOrNull ignores any index outside 0..3.
            val units = listOf(
                WaterUnit.WaterUnitUSOz,
                WaterUnit.WaterUnitOz,
                WaterUnit.WaterUnitMl,
                WaterUnit.WaterUnitL
            )
            BottomSheetSelectionView(
                buttonColor = dialogColor,
                dialogType = DialogType.UNIT_OF_MEASURMENT_DIALOG,
                onDismiss = { vm.closeDialog() },
                onSelect = { index -> units.getOrNull(index)?.let { vm.selectWaterUnit(it) } },
                sheetContainerColor = textColor,
                app = application,
                preSelectedId = units.indexOf(state.waterUnit)
            )
        }

        DailyGoalSheetState -> {
            // Keyed on the unit's ordinal, so the label is looked up again only when the unit
            // changes.
            val unitLabel = remember(state.waterUnit.ordinal) {
                ProfileSettingsRepository.getInstance().getUnitLabelFor(state.waterUnit.toInt())
            }

            LaunchedEffect(Unit) {
                // The goal in the selected unit, without unit or grouping, with the locale's
                // decimal separator ("2400", "2,4"), so saveGoalInput reads it back unchanged.
                inputFieldState.value.let { currentText ->
                    val newText = DecimalFormat("0.##", DecimalFormatSymbols.getInstance())
                        .format(vm.roundedGoalValue).trim()
                    // "0.##" keeps at most two decimals and drops trailing zeros. So 2.456 becomes
                    // "2.46" ("2,46" with a comma separator), and 2400.0 becomes "2400".
                    val newTextFieldValue = currentText.copy(
                        text = newText,
                        selection = TextRange(Int.MAX_VALUE)
                    )
                    inputFieldState.value = newTextFieldValue
                }
            }

            BottomSheetValueInputView(
                titleValue = stringResource(StringResourceIds.str_onboarding_your_dialy_goal_title),
                inputValue = inputFieldState.value,
                focusRequester = focusRequester,
                onSaveTap = {
                    vm.saveGoalInput(it.text)
                    vm.closeDialog(true)
                },
                onValueChange = { inputFieldState.value = it },
                onDismiss = { vm.closeDialog() },
                mApplication = application,
                actionViewSecondaryColor = dialogColor,
                bottomSheetBGColor = textColor,
                unitTitle = unitLabel
            )
        }

        // This is called on every composition while no sheet is shown, so no text field keeps
        // focus.
        HiddenSheetState -> focusManager.clearFocus()
        else -> throw NoWhenBranchMatchedException()
    }
}
