/*
 * Shows one of several editors for an other-drink entry, chosen by drinkModel.bottomSheet: a color
 * picker, a hydration-impact single-choice dialog, an icon picker or a drink-name text input.
 * Every callback goes back through drinkModel.selectOtherDrinkAction, with either an update action
 * or a dismiss or None action, so the view model owns which sheet is open. The drink name is
 * edited locally in textFieldValue and only reaches the view model on save.
 */
package unnamed

import android.content.Context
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
import com.ralvotia.waterminder.R.color as ColorRes
import com.ralvotia.waterminder.R.string as Localized
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel
import kotlin.math.max

@Composable
fun OtherDrinkBottomSheetView(
    drinkModel: ProfileViewModel,
    app: WMApplication,
    primary : Color,
    surface_color: Color
) {
    // Remembered at the top of the function rather than inside a branch, so it survives switching
    // between sheets, and typing never touches drinkModel until onSaveTap.
    var textFieldValue by remember { mutableStateOf(TextFieldValue("", TextRange(0))) }
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }

    when(drinkModel.bottomSheet){
        BottomSheetType.ColorSelection -> {
            BottomSheetColorSelectionView(
                color = primary,
                onDismiss = {
                    drinkModel.selectOtherDrinkAction(OtherDrinkActionType.ShowBottomSheet(value =  BottomSheetType.None))
                },
                onColorSelected = {
                    drinkModel.selectOtherDrinkAction(OtherDrinkActionType.UpdateColor(value = it))
                },
                containerColor = surface_color,
                application = app,
                initialHex = drinkModel.drinkColorName
            )
        }
        BottomSheetType.HydrationImpact -> {
            //hydration impact
            val impacts = remember(drinkModel.hydrationImpactList) { drinkModel.hydrationImpactList }

            // Matches the current impact by its formatted string. If it is absent, the entry for
            // 1.0 is used; if that is absent too, indexOf gives -1 and max(0, -1) picks 0, so a
            // non-empty list always gets a valid start index.
            val selectedIndex = remember(drinkModel.hydrationImpact) {
                val index =
                    impacts.indexOf(drinkModel.twoDigitDecimalFormat.format(drinkModel.hydrationImpact))
                if (index == -1) max(
                    0,
                    impacts.indexOf(drinkModel.twoDigitDecimalFormat.format(1.0))
                ).toInt() else index
            }
            val dialogMessage = stringResource(Localized.select_hydration)

            // Only used below to read the system uiMode when darkMode is "2".
            val context: Context = WMApplication.getInstatnce()

            // The stored darkMode string picks the background: "1" uses row_background, "2" uses
            // it only when the configuration reports night mode, and "0" or any other value uses
            // surface_color.
            val dialogColor = when (AppPreferences.instance.darkMode) {
                "0" -> {
                    surface_color //0
                }
                "1" -> {
                    colorResource(id = ColorRes.row_background) //1
                }
                "2" -> {
                    if (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
                        //2
                        colorResource(id = ColorRes.row_background)
                    } else {
                        surface_color
                    }
                }
                else -> {
                    surface_color
                }
            }
            // onConfirm sends the list string impacts[index], not the index, so the view model
            // gets the value shown in the dialog.
            SingleChoiceAlertDialog(
                onDismiss = {
                    drinkModel.selectOtherDrinkAction(OtherDrinkActionType.DismissBottomSheet)
                },
                onConfirm = { index ->
                    drinkModel.selectOtherDrinkAction(OtherDrinkActionType.UpdatedImpact(value = impacts[index]))
                },
                title = dialogMessage,
                backgroundColor = dialogColor,
                application = app,
                accentColor = primary,
                items = impacts,
                selectedIndex = selectedIndex,
            )

        }
        // The close callback here is addAction, which sets the sheet to None rather than sending
        // DismissBottomSheet.
        BottomSheetType.IconSelection -> {
            BottomSheetIconSelectionView(
                themeColor = primary,
                addAction = {
                    drinkModel.selectOtherDrinkAction(OtherDrinkActionType.ShowBottomSheet(BottomSheetType.None))
                },
                actionListener = {
                    drinkModel.selectOtherDrinkAction(OtherDrinkActionType.UpdateIcon(it))
                },
                containerColor = surface_color,
                application = app,
                screenType = "OtherDrinkViewModel",
                icon =  drinkModel.drinkIconName
            )
        }
        BottomSheetType.DrinkName -> {
            // Keyed on Unit, so it runs once each time this branch enters composition and loads
            // the display form of the stored name; copy carries over the field's current
            // selection.
            LaunchedEffect(key1 = Unit) {
                textFieldValue = textFieldValue.copy(text = OtherDrinkModel.getDrinkNameForDisplay(drinkModel.otherDrinkName, app))
            }

            // Save passes only textFieldValue.text to the view model, and dismissing discards the
            // edit.
            BottomSheetValueInputView(
                titleValue = stringResource(Localized.Drink_Name),
                onValueChange = { textFieldValue = it },
                onSaveTap = {
                    drinkModel.selectOtherDrinkAction(OtherDrinkActionType.UpdatedDrinkName(textFieldValue.text))
                },
                focusRequester = focusRequester,
                inputValue = textFieldValue,
                actionViewSecondaryColor = primary,
                mApplication = app,
                bottomSheetBGColor = surface_color,
                onDismiss = {
                    drinkModel.selectOtherDrinkAction(OtherDrinkActionType.DismissBottomSheet)
                },
                placeHolder = stringResource(Localized.str_enter_drink_name),
                keyBoardType = KeyboardType.Text,
                maxLength = 32
            )
        }
        BottomSheetType.None -> {
            // Runs on each composition while no sheet is shown, so focus from the name field does
            // not outlive its sheet.
            focusManager.clearFocus()
        }
    }
}
