/*
 * Shows the profile screen's bottom sheet that matches the variant held by the state holder, or
 * clears focus when that variant is Closed. The three text-input variants share one remembered
 * TextFieldValue. Each one seeds it through a LaunchedEffect and passes the typed text to a save
 * method on the holder before closing. The single-selection variant looks up its preselected index
 * from the dialog type and saves each choice straight away. All closing goes through the holder's
 * resetBottomSheet, so the next recomposition follows the holder's new bottomSheet value.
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

@Composable
fun ProfileBottomSheetOpenView(
    profileStateHolder: ProfileStateHolder,
    activity: PremiumActions,
    application: WMApplication,
    primaryColor: Color,
    secondaryColor: Color,
    titleTextColor: Color
) {
    // Kept across recompositions and starts empty with the cursor at 0. Each input sheet fills it
    // with its current value when it opens.
    val inputValue = remember { mutableStateOf(TextFieldValue("", TextRange(0))) }
    // Only one branch of the when below is composed at a time, so this single requester serves
    // whichever input sheet is showing.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    // Saving applies the typed text to the profile, then closes the sheet and releases the
    // keyboard; dismissing closes it without saving.
    val closeSheet = {
        focusManager.clearFocus()
        profileStateHolder.resetBottomSheet()
    }

    // Switching variant removes the old branch from composition, which cancels its LaunchedEffect;
    // the new branch's effect then starts fresh.
    when (profileStateHolder.bottomSheet) {
        ChoiceVariant.DailyGoalInput -> {
            // Daily goal input bottom sheet
            LaunchedEffect(Unit) {
                // LaunchedEffect(Unit) runs once each time this branch enters composition.
                // Reopening the sheet therefore reloads the stored goal and drops any edits that
                // were never saved.
                val text = profileStateHolder.getWaterGoalValueForInput()
                // The selection is collapsed at the end of the text, so for "2000" the cursor sits
                // at offset 4, after the last digit.
                inputValue.value = TextFieldValue(text, TextRange(text.length))
            }

            // Only the text of the value returned by the sheet is saved; the cursor and selection
            // are discarded.
            BottomSheetValueInputView(
                titleValue = stringResource(id = StringResourceIds.str_onboarding_your_dialy_goal_title),
                inputValue = inputValue.value,
                focusRequester = focusRequester,
                onSaveTap = {
                    profileStateHolder.saveDailyGoal(it.text, activity)
                    closeSheet()
                },
                onValueChange = { inputValue.value = it },
                onDismiss = closeSheet,
                mApplication = application,
                actionViewSecondaryColor = primaryColor,
                bottomSheetBGColor = secondaryColor,
                unitTitle = ProfileSettingsRepository.getInstance().getUnitLabelFor(-1)
            )
        }
        ChoiceVariant.NameInput -> {
            // Name input bottom sheet
            LaunchedEffect(Unit) {
                // The name is taken directly from the holder. An empty name gives an empty field
                // with the cursor at 0.
                val text = profileStateHolder.userName
                inputValue.value = TextFieldValue(text, TextRange(text.length))
            }

            // Unlike the numeric sheets, this one asks for a text keyboard and passes no unit
            // title.
            BottomSheetValueInputView(
                titleValue = stringResource(id = StringResourceIds.str_dialog_your_name),
                inputValue = inputValue.value,
                focusRequester = focusRequester,
                onSaveTap = {
                    profileStateHolder.saveName(it.text, activity)
                    closeSheet()
                },
                onValueChange = { inputValue.value = it },
                onDismiss = closeSheet,
                mApplication = application,
                actionViewSecondaryColor = primaryColor,
                bottomSheetBGColor = secondaryColor,
                keyBoardType = KeyboardType.Text
            )
        }
        // Being in composition, this call repeats on every recomposition while the sheet stays
        // Closed, not just once.
        ChoiceVariant.Closed -> {
            // Clear focus
            focusManager.clearFocus()
        }
        // This sheet has no text field. A choice is stored as soon as it is made.
        ChoiceVariant.SingleSelection -> {
            // Single selector bottom sheet
            val selectedIndex = when (profileStateHolder.singleSelectionTypeEnum) {
                // Each supported dialog type maps to its stored index. Any other type falls
                // through to -1, which is passed as preSelectedId unchanged.
                DialogType.GENDER_DIALOG -> profileStateHolder.genderIndex
                DialogType.ACTIVITY_LEVEL_DIALOG -> profileStateHolder.activityLevelIndex
                DialogType.WEATHER_DIALOG -> profileStateHolder.weatherIndex
                else -> -1
            }
            // onSelect saves but does not call closeSheet here; only onDismiss runs the reset.
            BottomSheetSelectionView(
                buttonColor = primaryColor,
                dialogType = profileStateHolder.singleSelectionTypeEnum,
                onDismiss = closeSheet,
                onSelect = { profileStateHolder.saveSelection(it, activity) },
                sheetContainerColor = secondaryColor,
                app = application,
                preSelectedId = selectedIndex
            )
        }
        ChoiceVariant.WeightInput -> {
            // Weight input bottom sheet
            LaunchedEffect(Unit) {
                // Seeded the same way as the goal: the holder's input-formatted weight, with the
                // cursor placed after the last character.
                val text = profileStateHolder.getWeightValueForInput()
                inputValue.value = TextFieldValue(text, TextRange(text.length))
            }

            // The unit label is re-read from the repository on each recomposition: "kg" when
            // isWeightUnitKg is true, otherwise "lbs".
            BottomSheetValueInputView(
                titleValue = stringResource(id = StringResourceIds.str_dialog_your_weight),
                inputValue = inputValue.value,
                focusRequester = focusRequester,
                onSaveTap = {
                    profileStateHolder.saveWeight(it.text, activity)
                    closeSheet()
                },
                onValueChange = { inputValue.value = it },
                onDismiss = closeSheet,
                mApplication = application,
                actionViewSecondaryColor = primaryColor,
                bottomSheetBGColor = secondaryColor,
                unitTitle = if (ProfileSettingsRepository.getInstance().isWeightUnitKg()) "kg" else "lbs"
            )
        }
    }
}
