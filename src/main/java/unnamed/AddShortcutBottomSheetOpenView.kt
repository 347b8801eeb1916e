/*
 * Draws one sheet at a time from viewModel.bottomSheetType and reports every outcome back through
 * the view model. The amount text goes to updateDrinkAmount, the picked drink goes to selectDrink,
 * and every dismiss path calls closeBottomSheet. The field text and the selected row are held in
 * remember blocks inside their branch. They survive recomposition while that sheet stays shown,
 * but are read from the view model again each time the branch is entered.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel

/**
 * The sheet of the add-shortcut screen that viewModel.bottomSheetType names: the amount input in
 * the profile's unit, or the drink type picker (a list of radio rows); FocusClearSheetType only clears the focus.
 */
@Composable
fun AddShortcutBottomSheetOpenView(
    viewModel: ShortcutViewModel,
    primaryColor: Color,
    backgroundColor: Color,
    application: WMApplication
) {
    val focusManager = LocalFocusManager.current
    // Only these three sheet types draw or do anything; any other value composes nothing.
    when (viewModel.bottomSheetType) {
        BottomSheetType.AmountSheetType -> {
            // The field opens with the current amount, cursor at its end.
            var textState by remember {
                // A zero or negative drinkAmount gives an empty field, so the "0" placeholder
                // shows instead of a stored zero. An amount text of "250" puts the cursor at 3,
                // just after the last digit.
                val amount = if (viewModel.drinkAmount > 0) viewModel.getAmountValueForInput() else ""
                mutableStateOf(TextFieldValue(amount, TextRange(amount.length)))
            }
            // Remembered so the same FocusRequester is handed to the input view on every
            // recomposition.
            val focusRequester = remember { FocusRequester() }
            // Each edit comes back through onValueChange into textState, which is what inputValue
            // shows on the next pass. On save, the text is handed to updateDrinkAmount before the
            // sheet is closed.
            BottomSheetValueInputView(
                titleValue = stringResource(StringResourceIds.Drink_Amount),
                inputValue = textState,
                focusRequester = focusRequester,
                onSaveTap = {
                    viewModel.updateDrinkAmount(it.text)
                    viewModel.closeBottomSheet()
                },
                onValueChange = { textState = it },
                onDismiss = { viewModel.closeBottomSheet() },
                mApplication = application,
                actionViewSecondaryColor = primaryColor,
                bottomSheetBGColor = backgroundColor,
                unitTitle = viewModel.waterUnit,
                placeHolder = "0"
            )
        }
        BottomSheetType.FocusAction -> {
            // The names and the drinks are index-aligned, so a picked row selects its drink.
            var selected by remember {
                // indexOfFirst gives -1 when drinkId matches no drink, and the coercion turns that
                // into 0, so the first row starts selected. A drinkId matching the third drink
                // starts at 2.
                mutableIntStateOf(viewModel.otherDrinkList.indexOfFirst { it.drinkId == viewModel.drinkId }.coerceAtLeast(0))
            }
            // Tapping outside or Cancel only closes the sheet. OK passes the drink at the selected
            // index to selectDrink, and does nothing when otherDrinkList has no such index, as
            // with an empty list.
            AlertDialog(
                onDismissRequest = { viewModel.closeBottomSheet() },
                containerColor = backgroundColor,
                title = { Text(stringResource(StringResourceIds.Select_Drink_Type)) },
                text = {
                    LazyColumn {
                        // Rows are built from otherDrinkNameList, but OK reads otherDrinkList at
                        // the same index.
                        itemsIndexed(viewModel.otherDrinkNameList) { index, name ->
                            Row(
                                modifier = Modifier.fillMaxWidth().clickable { selected = index },
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The row's clickable and the radio button both set selected, so
                                // tapping either the name or the button picks the row.
                                RadioButton(selected = index == selected, onClick = { selected = index },
                                    colors = RadioButtonDefaults.colors(selectedColor = primaryColor))
                                Text(OtherDrinkModel.getDrinkNameForDisplay(name, application))
                            }
                        }
                    }
                },
                confirmButton = {
                    TextButton(onClick = { viewModel.otherDrinkList.getOrNull(selected)?.let { viewModel.selectDrink(it) } }) {
                        Text(stringResource(StringResourceIds.OK), color = primaryColor)
                    }
                },
                dismissButton = {
                    TextButton(onClick = { viewModel.closeBottomSheet() }) {
                        Text(stringResource(StringResourceIds.Cancle), color = primaryColor)
                    }
                }
            )
        }
        BottomSheetType.FocusClearSheetType -> focusManager.clearFocus()
        else -> Unit
    }
}
