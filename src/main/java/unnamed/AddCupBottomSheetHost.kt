/*
 * Shows one bottom sheet or dialog for editing a drink, picked by the view model's current
 * bottomSheetType. Each user action is turned into a CupIntention and sent through onTapAction. A
 * choice or save is usually followed by Done. Closing a text sheet sends Dismiss instead. The
 * three text-input sheets share a single remembered TextFieldValue and FocusRequester. Each text
 * sheet first sends that shared text to the view model as EditedText, then streams every keystroke
 * back as DidChangeValue. The two list dialogs pick their background from the app's dark-mode
 * preference.
 */
package unnamed

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

@Composable
fun AddCupBottomSheetOpenView(
    viewModel: OtherDrinkViewModel,
    backgroundColor: Color,
    textColor: Color,
    mApp: WMApplication,
    rowBackground: Color = colorResource(id = R.color.row_background)
) {
    // Remembered outside the when, so the text survives a switch between the name, amount and
    // caffeine sheets while this composable stays composed. It starts empty with the cursor at 0.
    var textState by remember {
        mutableStateOf(TextFieldValue("", TextRange(0)))
    }
    val focusManager = LocalFocusManager.current
    // One requester instance is kept across recompositions and handed to whichever input sheet is
    // shown.
    val focusRequester = remember { FocusRequester() }
    when (viewModel.bottomSheetType) {
        BottomSheetType.ClickAction -> {
            // Picking a colour sends ColorSelection and then Done; dismissing sends only Done.
            // initialHex preselects the cup's current colour name.
            BottomSheetColorSelectionView(color = textColor, onDismiss = {
                viewModel.onTapAction(CupIntention.Done)
            }, onColorSelected = {
                viewModel.onTapAction(CupIntention.ColorSelection(it))
                viewModel.onTapAction(CupIntention.Done)
            }, containerColor = backgroundColor, application = mApp, initialHex = viewModel.cupColorName)
        }
        BottomSheetType.LongClickAction -> {
            // Keyed on Unit, so it runs once each time this branch enters composition. It reports
            // whatever text is already held before the user types anything.
            LaunchedEffect(key1 = Unit, block = { viewModel.onTapAction(CupIntention.EditedText(value = textState.text)) })
            // Each edit goes to the view model first and then into local state. Save repeats that
            // with the final value and adds Done. Dismiss sends Dismiss, not Done. Input is
            // limited to 32 characters.
            BottomSheetValueInputView(
                titleValue = stringResource(R.string.Name),
                inputValue = textState,
                focusRequester = focusRequester,
                onValueChange = {
                    viewModel.onTapAction(CupIntention.DidChangeValue(it))
                    textState = it
                },
                onSaveTap = { textState = it; viewModel.onTapAction(CupIntention.DidChangeValue(it)); viewModel.onTapAction(CupIntention.Done) },
                onDismiss = { viewModel.onTapAction(CupIntention.Dismiss) },
                mApplication = mApp,
                bottomSheetBGColor = backgroundColor,
                actionViewSecondaryColor = textColor,
                keyBoardType = KeyboardType.Text,
                placeHolder = stringResource(id = R.string.Enter_Name),
                maxLength = 32
            )
        }
        // Same flow as the name sheet, but with a number keyboard, a "0" placeholder and the view
        // model's waterUnit shown as the unit.
        BottomSheetType.AmountSheetType -> {
            LaunchedEffect(key1 = Unit, block = { viewModel.onTapAction(CupIntention.EditedText(value = textState.text)) })
            BottomSheetValueInputView(
                titleValue = stringResource(R.string.Drink_Amount),
                inputValue = textState,
                focusRequester = focusRequester,
                onValueChange = {
                    viewModel.onTapAction(CupIntention.DidChangeValue(it))
                    textState = it
                },
                onSaveTap = { textState = it; viewModel.onTapAction(CupIntention.DidChangeValue(it)); viewModel.onTapAction(CupIntention.Done) },
                onDismiss = { viewModel.onTapAction(CupIntention.Dismiss) },
                mApplication = mApp,
                bottomSheetBGColor = backgroundColor,
                actionViewSecondaryColor = textColor,
                keyBoardType = KeyboardType.Number,
                placeHolder = "0",
                unitTitle = viewModel.waterUnit,
                maxLength = 32
            )
        }
        // Same flow again, with a number keyboard and a fixed "mg" unit.
        BottomSheetType.CaffeineSheetType -> {
            LaunchedEffect(key1 = Unit, block = { viewModel.onTapAction(CupIntention.EditedText(value = textState.text)) })
            BottomSheetValueInputView(titleValue = stringResource(R.string.str_caffeine), inputValue = textState, focusRequester = focusRequester, onValueChange = {
                viewModel.onTapAction(CupIntention.DidChangeValue(it))
                textState = it
            }, onSaveTap = { textState = it; viewModel.onTapAction(CupIntention.DidChangeValue(it)); viewModel.onTapAction(CupIntention.Done) }, onDismiss = { viewModel.onTapAction(CupIntention.Dismiss) }, mApplication = mApp, bottomSheetBGColor = backgroundColor, actionViewSecondaryColor = textColor, unitTitle = "mg", keyBoardType = KeyboardType.Number, placeHolder = "0", maxLength = 32)
        }
        BottomSheetType.IconSelectionSheetType -> {
            // addAction only closes with Done. actionListener forwards the chosen value as a
            // ColorSelection before Done. icon preselects the cup's current icon name.
            BottomSheetIconSelectionView(themeColor = textColor, addAction = {
                viewModel.onTapAction(CupIntention.Done)
            }, actionListener = {
                viewModel.onTapAction(CupIntention.ColorSelection(it))
                viewModel.onTapAction(CupIntention.Done)
            }, containerColor = backgroundColor, application = mApp, screenType = "OtherDrinkViewModel", icon = viewModel.cupIconName)
        }
        BottomSheetType.FocusClearSheetType -> {
            // No UI is shown for this type; focus is cleared on every recomposition while it stays
            // selected.
            focusManager.clearFocus()
        }
        BottomSheetType.FocusAction -> {
            val array = viewModel.otherDrinkNameList
            val drinkList = viewModel.otherDrinkList
            // This is the position of the drink whose drinkId matches the view model's. No match,
            // or an empty list, gives -1 and so 0. The dialog lists otherDrinkNameList, but
            // onConfirm indexes otherDrinkList with the chosen position, so both lists must share
            // order and length.
            var selectedDrinkIndex = drinkList.indexOfFirst { it.drinkId == viewModel.drinkId }.takeIf { it != -1 } ?: 0
            // Dialog background follows the app's dark mode setting ("2" follows the system)
            SingleChoiceAlertDialog(title = stringResource(id = R.string.Select_Drink_Type), accentColor = textColor, backgroundColor = when (AppPreferences.instance.darkMode) {
                "1" -> rowBackground
                "2" -> {
                    // Masking uiMode with UI_MODE_NIGHT_MASK keeps only the night bits, using the
                    // application's configuration. Night gives rowBackground, day gives textColor.
                    // A preference of "1" always uses rowBackground, and any value other than "1"
                    // or "2" uses textColor.
                    val curMode = WMApplication.getInstatnce().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                    if (curMode == Configuration.UI_MODE_NIGHT_YES)
                        rowBackground
                    else textColor
                }
                else -> textColor
            }, onDismiss = {
                viewModel.onTapAction(CupIntention.Done)
            }, application = mApp, items = array, selectedIndex = selectedDrinkIndex,
                onConfirm = {
                    viewModel.onTapAction(CupIntention.ChoiceSelection(drinkList[it]))
                    viewModel.onTapAction(CupIntention.Done)
                })
        }
        BottomSheetType.CameraSizeProfiles -> {
            // Recomputed only when hydrationImpactList changes, so items and onConfirm read the
            // same list.
            val hydrationImpactList = remember(key1 = viewModel.hydrationImpactList) {
                viewModel.hydrationImpactList
            }
            // Falls back to the entry for 1.0, or the first entry, when the current impact is not listed
            val selectedDrinkIndex = remember(key1 = viewModel.hydrationImpact) {
                // The impact is looked up by its formatted text. For example, 0.8 formatted as
                // "0.80" and found at position 3 gives 3. If it is missing, the formatted 1.0
                // entry is used, and maxOf turns a second miss into 0. This is recomputed only
                // when hydrationImpact changes.
                val index = hydrationImpactList.indexOf(viewModel.twoDigitDecimalFormat.format(viewModel.hydrationImpact))
                if (index == -1) maxOf(hydrationImpactList.indexOf(viewModel.twoDigitDecimalFormat.format(1.0)), 0)
                else index
            }
            // Confirming sends the chosen list string as ChangeHydrationImpact, then Done.
            SingleChoiceAlertDialog(title = stringResource(R.string.select_hydration), accentColor = textColor, backgroundColor = when (AppPreferences.instance.darkMode) {
                "1" -> rowBackground
                "2" -> {
                    val curMode = WMApplication.getInstatnce().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                    if (curMode == Configuration.UI_MODE_NIGHT_YES)
                        rowBackground
                    else textColor
                }
                else -> textColor
            }, onDismiss = {
                viewModel.onTapAction(CupIntention.Done)
            }, application = mApp, items = hydrationImpactList, selectedIndex = selectedDrinkIndex,
                onConfirm = {
                    viewModel.onTapAction(CupIntention.ChangeHydrationImpact(hydrationImpactList[it]))
                    viewModel.onTapAction(CupIntention.Done)
                })
        }
    }
}
