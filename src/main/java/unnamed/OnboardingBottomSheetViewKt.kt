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

@Composable
 fun OnboardingBottomSheetView (
    application: WMApplication,
    vm: OnboardingViewModel,
    state: GoalProgressState,
    dialogColor: Color,
    textColor: Color
) {
    // One field state is shared by every input sheet. Each sheet's LaunchedEffect overwrites the
    // text with its own value when that sheet enters composition.
    val inputFieldState = remember { mutableStateOf(TextFieldValue("", TextRange(0))) }
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }

    when (state.bottomSheetState) {
        NameSheetState -> {
            // Keyed on Unit, this runs once each time this branch enters composition. Later
            // changes to state.name while the sheet stays open do not reset what the user typed.
            LaunchedEffect(Unit) {
            val textFieldValue = inputFieldState.value.copy(
                text = state.name,
                selection = TextRange(state.name.length)
            )
                inputFieldState.value = textFieldValue
            }

            BottomSheetValueInputView(
                title = stringResource(StringResourceIds.str_dialog_your_name),
                inputField = inputFieldState.value,
                focusRequester = focusRequester,
                onUpdateText = { newText ->
                    val newTextFieldValue = inputFieldState.value.copy(text = newText)
                    inputFieldState.value = newTextFieldValue
                },
                focusChangedListener = {
                    inputFieldState.value.let { currentText ->
                        val newTextFieldValue = currentText.copy(selection = TextRange(currentText.text.length))
                        // On focus change the cursor moves to the end of the current text.
                        inputFieldState.value = newTextFieldValue
                    }
                },
                closeClickListener = {
                    vm.closeDialog()
                },
                application = application,
                buttonColor = dialogColor,
                textColor = textColor,
                subTitle = "",
                defaultKeyboard = KeyboardType.Text,
                placeHolder = stringResource(StringResourceIds.str_enter_your_name)
            )
        }

        WeightSheetState -> {
            LaunchedEffect(Unit) {
         // TextRange(Int.MAX_VALUE) is clamped by TextFieldValue to the text length, which puts
         // the cursor after the last character.
         inputFieldState.value = inputFieldState.value.copy(
             text = if (state.isUnitLbs) {
                 // The stored weight uses '.' as its separator. It is shown with the locale's
                 // separator, so "72.5" becomes "72,5" where the separator is a comma.
                 state.weightLbs.replace('.', LocaleNumberFormatter().getDecimalSeparator()).trim()
             } else {
                 state.weightKgs.replace('.', LocaleNumberFormatter().getDecimalSeparator()).trim()
             },
             selection = TextRange(Int.MAX_VALUE)
         )
            }

            BottomSheetValueInputView(
                title = stringResource(StringResourceIds.str_dialog_your_weight),
                inputField = inputFieldState.value,
                focusRequester = focusRequester,
                onUpdateText = { newText ->
                    val newTextFieldValue = inputFieldState.value.copy(text = newText)
                    inputFieldState.value = newTextFieldValue
                },
                focusChangedListener = {
                    inputFieldState.value.let { currentText ->
                        val newTextFieldValue = currentText.copy(selection = TextRange(currentText.text.length))
                        inputFieldState.value = newTextFieldValue
                    }
                },
                closeClickListener = {
                    vm.closeDialog()
                },
                application = application,
                buttonColor = dialogColor,
                textColor = textColor,
                subTitle = state.selectedWeightUnit.getTitle()
            )
        }

        UnitSheetState -> {
            // The index follows the order of this list: US oz 0, oz 1, ml 2, L 3. A unit not in
            // the list gives -1.
            BottomSheetSelectionView(
                buttonColor = dialogColor,
                type = DialogType.UNIT_OF_MEASURMENT_DIALOG,
                clickListener = {
                    vm.closeDialog()
                },
                termsOfServiceOrPrivacyClickListener = {
                    vm.viewClickAction(ViewActionType.ActionNameLink)
                },
                textColor = textColor,
                application = application,
                isFromSettings = false,
                currentSelectionIndex = listOf(
                    WaterUnit.WaterUnitUSOz,
                    WaterUnit.WaterUnitOz,
                    WaterUnit.WaterUnitMl,
                    WaterUnit.WaterUnitL
                ).indexOf(state.waterUnit)
            )
        }

        DailyGoalSheetState -> {
            // The label is looked up again only when the unit's ordinal changes, not on every
            // recomposition.
            val unitLabel = remember(state.waterUnit.ordinal) {
                ProfileSettingsRepository.getInstance().getUnitLabelFor(state.waterUnit.toInt())
            }

            LaunchedEffect(Unit) {
                // Goal text from dailyGoalMl gets the same locale separator swap and trimming as
                // the weight.
                inputFieldState.value.let { currentText ->
                    val newText = state.dailyGoalMl.replace(
                        '.',
                        LocaleNumberFormatter().getDecimalSeparator()
                    ).trim()
                    val newTextFieldValue = currentText.copy(
                        text = newText,
                        selection = TextRange(Int.MAX_VALUE)
                    )
                    inputFieldState.value = newTextFieldValue
                }
            }

            BottomSheetValueInputView(
                title = stringResource(StringResourceIds.str_onboarding_your_dialy_goal_title),
                inputField = inputFieldState.value,
                focusRequester = focusRequester,
                onUpdateText = { newText ->
                    val newTextFieldValue = inputFieldState.value.copy(text = newText)
                    inputFieldState.value = newTextFieldValue
                },
                focusChangedListener = {
                    inputFieldState.value.let { currentText ->
                        val newTextFieldValue = currentText.copy(selection = TextRange(currentText.text.length))
                        inputFieldState.value = newTextFieldValue
                    }
                },
                closeClickListener = {
                    vm.closeDialog(true)
                },
                application = application,
                buttonColor = dialogColor,
                textColor = textColor,
                subTitle = unitLabel
            )
        }

        // With no sheet shown, focus is dropped from the input field.
        HiddenSheetState -> focusManager.clearFocus()
        else -> throw NoWhenBranchMatchedException()
    }
}
