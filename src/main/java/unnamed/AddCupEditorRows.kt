/*
 * Composes the editing rows of the cup editor on an OtherDrinkViewModel: icon and colour,
 * nutrients, and delete. Each row gives a virtual-key haptic tap and then hands the action on. The
 * first two open a picker sheet through the view model, and the nutrients row calls the caller's
 * callback. Delete asks first and then has the view model delete the cup.
 */
package unnamed

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

/** Cup editor: the icon and colour rows; each opens its picker sheet. */
@Composable
fun AddCupIconColorView(main: WMApplication, state: OtherDrinkViewModel, bgColor: Color, view: View) {
    BorderCardItemWrapperWithBg(roundTop = true, roundBottom = true) {
        Column {
            // The icon row shows the cup's icon, looked up by its stored name. Both rows are
            // tinted with the cup's stored colour.
            SettingRowCellView(
                cellStyle = CellKind.Text,
                application = main,
                selected = Color.replaceColor(state.cupColorName),
                headerText = stringResource(R.string.Icon),
                leftIcon = com.ralvotia.waterminder.common.util.WaterUtils.getDrawableId(state.cupIconName, main),
                onRowClick = {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    state.showBottomSheet(BottomSheetType.IconSelectionSheetType)
                }
            )
            DividerView()
            // The colour row shows a colour swatch (ColorPickerView style) and opens the
            // ClickAction sheet.
            SettingRowCellView(
                cellStyle = CellKind.ColorPickerView,
                application = main,
                selected = Color.replaceColor(state.cupColorName),
                headerText = stringResource(R.string.Color),
                onRowClick = {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    state.showBottomSheet(BottomSheetType.ClickAction)
                }
            )
        }
    }
}

/** Cup editor: the nutrients row with how many nutrients the cup carries; opens their screen. */
@Composable
fun AddCupNutrientsView(
    main: WMApplication,
    state: OtherDrinkViewModel,
    bgColor: Color,
    view: View,
    premiumActions: PremiumActions,
    onManageNutrients: () -> Unit
) {
    BorderCardItemWrapperWithBg(roundTop = true, roundBottom = true) {
        // The trailing text is the cup's nutrient count as a plain number, read again on each
        // recomposition.
        SettingRowCellView(
            cellStyle = CellKind.Text,
            application = main,
            selected = themePrimaryColor(premiumActions),
            headerText = stringResource(R.string.str_nutrients),
            trailingText = state.getNutrientsCount().toString(),
            onRowClick = {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                onManageNutrients()
            }
        )
    }
}

/** Cup editor: Delete, after a yes/no question; the cup leaves the user's cups. */
@Composable
fun AddCupDeleteView(
    state: OtherDrinkViewModel,
    main: WMApplication,
    bgColor: Color,
    view: View,
    premiumActions: PremiumActions,
    onDone: () -> Unit
) {
    // One red from resources tints the row and colours its title.
    val red = colorResource(ColorResources.red_color)
    BorderCardItemWrapperWithBg(roundTop = true, roundBottom = true) {
        SettingRowCellView(
            cellStyle = CellKind.None,
            application = main,
            selected = red,
            headerText = stringResource(R.string.Delete),
            headerTextColor = red,
            showForward = false,
            onRowClick = {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                AppUtil.showYesNoDialog(premiumActions.getString(R.string.Delete), state.getDisplayValue(CupAttribute.CupName), premiumActions, {
                    // The deletion is passed to the dialog as its yes action, with the cup's name
                    // as the message, so the tap alone deletes nothing. onDone is handed to the
                    // view model to run after deleting.
                    state.deleteCup(premiumActions, onDone)
                }, true)
            }
        )
    }
}
