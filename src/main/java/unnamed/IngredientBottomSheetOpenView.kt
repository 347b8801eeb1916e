/*
 * Shows the ingredient editor's current pop-up, driven entirely by the view model's
 * bottomSheetType. After showBottomSheet the screen recomposes into the new sheet, and
 * FocusClearSheetType shows none and drops keyboard focus. The two input sheets share one
 * remembered text state, which SyncTextFieldCoroutine fills when a sheet opens. The two choice
 * dialogs take their preselected row from the view model's current value.
 */
package unnamed

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * The ingredient editor's sheets, chosen by the view model's bottomSheetType: the drink list, the
 * hydration impact list, and the amount (in the user's unit) and caffeine (mg) inputs. Each sheet
 * closes by going back to FocusClearSheetType.
 */
@Composable
fun IngredientBottomSheetOpenView(
    viewModel: DrinkEditorViewModel,
    primaryColor: Color,
    bgColor: Color,
    application: WMApplication,
    rowBackground: Color = colorResource(id = R.color.row_background)
) {
    // One text state serves both input sheets, and nothing clears it on close, which is why each
    // input sheet refills it when it opens.
    val textState = remember { mutableStateOf(TextFieldValue("")) }
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    // Every sheet's save and dismiss end here, so closing any sheet also clears focus on the next
    // composition.
    val close = { viewModel.showBottomSheet(BottomSheetType.FocusClearSheetType) }
    // Dialog background follows the app's dark mode setting ("2" follows the system)
    val dialogColor = when (AppPreferences.instance.darkMode) {
        "1" -> rowBackground
        "2" -> if (application.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) rowBackground else primaryColor
        else -> primaryColor
    }
    // Only the two choice dialogs use dialogColor. darkMode "1" gives rowBackground, "2" gives it
    // only when the system is in night mode, and any other value gives primaryColor.
    when (viewModel.bottomSheetType) {
        // The LaunchedEffect is keyed on Unit, so the field is filled once each time this sheet
        // enters composition, not on every recomposition.
        BottomSheetType.AmountSheetType -> {
            // The field opens with the current amount (empty when there is none).
            LaunchedEffect(Unit) { SyncTextFieldCoroutine(0, viewModel, textState).run() }
            BottomSheetValueInputView(
                titleValue = stringResource(R.string.Drink_Amount), inputValue = textState.value,
                focusRequester = focusRequester,
                onSaveTap = { viewModel.updateAmountText(it.text.trim()); close() },
                onValueChange = { textState.value = it }, onDismiss = close, mApplication = application,
                actionViewSecondaryColor = primaryColor, bottomSheetBGColor = bgColor,
                unitTitle = viewModel.waterUnit, placeHolder = "0", maxLength = 32
            )
        }
        BottomSheetType.CaffeineSheetType -> {
            LaunchedEffect(Unit) { SyncTextFieldCoroutine(1, viewModel, textState).run() }
            // Unlike the amount sheet, a blank caffeine entry leaves the stored value unchanged;
            // the sheet still closes.
            BottomSheetValueInputView(
                titleValue = stringResource(R.string.str_caffeine), inputValue = textState.value,
                focusRequester = focusRequester,
                onSaveTap = { if (it.text.isNotBlank()) viewModel.updateCaffeineText(it.text.trim()); close() },
                onValueChange = { textState.value = it }, onDismiss = close, mApplication = application,
                actionViewSecondaryColor = primaryColor, bottomSheetBGColor = bgColor,
                unitTitle = "mg", placeHolder = "0", maxLength = 32
            )
        }
        BottomSheetType.FocusAction -> {
            // The preselected row is the current drink, or row 0 when the current drinkId is not
            // in the list.
            val drinkList = viewModel.otherDrinkList
            // The names and drinkList share their order, so a tap indexes drinkList by position.
            val selected = drinkList.indexOfFirst { it.drinkId == viewModel.drinkId }.takeIf { it != -1 } ?: 0
            SingleChoiceAlertDialog(
                onDismiss = close, onConfirm = { viewModel.selectDrink(drinkList[it].drinkId); close() },
                title = stringResource(R.string.Select_Drink_Type), backgroundColor = dialogColor,
                application = application, accentColor = primaryColor,
                items = viewModel.otherDrinkNameList, selectedIndex = selected
            )
        }
        BottomSheetType.CameraSizeProfiles -> {
            // Formatting, not numeric closeness, decides the match. For example, an impact of 0.85
            // finds a row only when the format's text for 0.85 appears in the list exactly.
            val list = viewModel.hydrationImpactList
            // Matching is by the two-digit text; a value not listed selects 1.0 (or the first).
            val index = list.indexOf(viewModel.twoDigitDecimalFormat.format(viewModel.hydrationImpact))
            val selected = if (index == -1) maxOf(list.indexOf(viewModel.twoDigitDecimalFormat.format(1.0)), 0) else index
            // The row text is parsed back with commas turned into dots, so a row shown as "0,85"
            // stores 0.85. A row that does not parse leaves hydrationImpact unchanged but still
            // closes the dialog.
            SingleChoiceAlertDialog(
                onDismiss = close,
                onConfirm = { list[it].replace(",", ".").toDoubleOrNull()?.let { value -> viewModel.hydrationImpact = value }; close() },
                title = stringResource(R.string.select_hydration), backgroundColor = dialogColor,
                application = application, accentColor = primaryColor, items = list, selectedIndex = selected
            )
        }
        // Showing no sheet also drops focus, so no input field keeps focus after its sheet closes.
        BottomSheetType.FocusClearSheetType -> focusManager.clearFocus()
        else -> {}
    }
}
