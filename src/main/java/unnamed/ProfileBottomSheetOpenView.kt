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
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * Shows the bottom sheet chosen by profileStateHolder.bottomSheet. The three text-input sheets
 * share one text field state and one focus requester.
 */
@Composable
fun ProfileBottomSheetOpenView(
    profileStateHolder: ProfileStateHolder,
    activity: BaseActivity,
    application: WMApplication,
    primaryColor: Color,
    secondaryColor: Color,
    titleTextColor: Color
) {
    // Kept across recompositions and starts empty with the cursor at 0. Because the input sheets
    // share it, text left by one sheet is still there when another opens, unless the sheet's
    // LaunchedEffect refills it.
    val inputValue = remember { mutableStateOf(TextFieldValue("", TextRange(0))) }
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    // Each sheet passes one code to updateFieldIfEmpty and clearTextInputAndFocus, and a different
    // code to confirmModalSheetChanges. For example, daily goal uses 0 and 1, and weight uses 1
    // and 0. Keep each pair together when editing a branch.
    when (profileStateHolder.bottomSheet) {
        ChoiceVariant.DailyGoalInput -> {
            // Daily goal input bottom sheet
            LaunchedEffect(Unit) {
                // LaunchedEffect(Unit) runs once each time this branch enters composition. Closing
                // and reopening the sheet runs it again, but typing does not.
                updateFieldIfEmpty(
                    stateHolder = profileStateHolder,
                    selectionState = inputValue,
                    type = 0
                )
            }

            BottomSheetValueInputView(
                title = stringResource(id = StringResourceIds.str_onboarding_your_dialy_goal_title),
                selectionValue = inputValue.value,
                textFieldKeyboard = focusRequester,
                onTextFieldClear = {
                    clearTextInputAndFocus(
                        stateHolder = profileStateHolder,
                        activity = activity,
                        selectionState = inputValue,
                        type = 0
                    )
                },
                onValueChange = { inputValue.value = it },
                onSaveTap = { confirmModalSheetChanges(profileStateHolder, 1) },
                application = application,
                primaryColor = primaryColor,
                titleTextColor = titleTextColor,
                unitText = ProfileSettingsRepository.getInstance()
                    .getUnitLabelFor(-1)
            )
        }
        ChoiceVariant.NameInput -> {
            // Name input bottom sheet
            LaunchedEffect(Unit) {
                updateFieldIfEmpty(
                    stateHolder = profileStateHolder,
                    selectionState = inputValue,
                    type = 2
                )
            }

            BottomSheetValueInputView(
                title = stringResource(id = StringResourceIds.str_dialog_your_name),
                selectionValue = inputValue.value,
                textFieldKeyboard = focusRequester,
                onTextFieldClear = {
                    clearTextInputAndFocus(
                        stateHolder = profileStateHolder,
                        activity = activity,
                        selectionState = inputValue,
                        type = 2
                    )
                },
                onValueChange = { inputValue.value = it },
                onSaveTap = { confirmModalSheetChanges(profileStateHolder, 2) },
                application = application,
                primaryColor = primaryColor,
                titleTextColor = titleTextColor,
                unitText = "",
                keyboardType = KeyboardType.Text
            )
        }
        // This runs on every recomposition while the sheet is closed, so focus is released, along
        // with the keyboard tied to it, once the sheet goes away.
        ChoiceVariant.Closed -> {
            // Clear focus
            focusManager.clearFocus()
        }
        // This sheet has no text field. Selection changes go straight through
        // updateSelectionValue.
        ChoiceVariant.SingleSelection -> {
            // Single selector bottom sheet
            BottomSheetSelectionView(
                highlightColor = primaryColor,
                selectionType = profileStateHolder.singleSelectionTypeEnum,
                onSaveTap = { confirmModalSheetChanges(profileStateHolder, 3) },
                onSelectionChange = {
                    updateSelectionValue(
                        selectionValue = it,
                        stateHolder = profileStateHolder,
                        activity = activity
                    )
                },
                textColor = titleTextColor,
                application = application
            )
        }
        ChoiceVariant.WeightInput -> {
            // Weight input bottom sheet
            LaunchedEffect(Unit) {
                updateFieldIfEmpty(
                    stateHolder = profileStateHolder,
                    selectionState = inputValue,
                    type = 1
                )
            }

            BottomSheetValueInputView(
                title = stringResource(id = StringResourceIds.str_dialog_your_weight),
                selectionValue = inputValue.value,
                textFieldKeyboard = focusRequester,
                onTextFieldClear = {
                    clearTextInputAndFocus(
                        stateHolder = profileStateHolder,
                        activity = activity,
                        selectionState = inputValue,
                        type = 1
                    )
                },
                onValueChange = { inputValue.value = it },
                onSaveTap = { confirmModalSheetChanges(profileStateHolder, 0) },
                application = application,
                primaryColor = primaryColor,
                titleTextColor = titleTextColor,
                unitText = if (ProfileSettingsRepository.getInstance().isWeightUnitPounds()) "kg" else "lbs"
            )
        }
    }
}
