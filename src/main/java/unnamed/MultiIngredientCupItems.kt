/*
 * Adds the multi-ingredient cup editor's rows to a lazy list scope and holds the follow-up that
 * runs after a cup is saved or deleted. Every row reads its state from AddCupViewModel, and row
 * taps build action objects with the view and view model and invoke them at once. Ingredient rows
 * are addressed by their index in ingredientsList, and the list's size decides how many rows exist
 * on each composition.
 */
package unnamed

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils

/**
 * The rows of the multi-ingredient cup editor: the cup's total size, its name, one row per
 * ingredient (tap to edit, the bin to remove), a row that adds an ingredient and, when a stored
 * cup is edited, a row that deletes the cup. [onIntent] opens the ingredient screen for an intent;
 * its result reaches AddCupViewModel.onIngredientResult.
 */
fun LazyListScope.addMultiIngredientCupItems(
    viewModel: AddCupViewModel,
    application: WMApplication,
    activity: PremiumActions,
    accentColor: Color,
    view: View,
    isEdit: Boolean,
    onCupSaved: () -> Unit,
    onIntent: (Intent) -> Unit
) {
    // The total is read straight from cupSize, not summed here from the ingredient amounts.
    item {
        ComposeTextView(
            WaterVolumes.formatVolume(viewModel.cupSize) + " " + viewModel.waterUnit,
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
            baseFontSize = 28,
            typeface = application.loadFont(R.font.rounded_bold),
            color = accentColor,
            textAlign = TextAlign.Center
        )
    }
    // The three rows share one card that is rounded at both ends and split by dividers.
    item {
        // Name, icon and colour rows; each opens its sheet (AddMultiCupBottomSheetOpenView). An
        // empty name shows the Enter name prompt under a red label.
        BorderCardItemWrapperWithBg(roundTop = true, roundBottom = true) {
            Column {
                // The last argument of ViewCallbackAction, 0 here and 1 and 2 in the rows below,
                // selects what each row's tap runs.
                SettingRowCellView(
                    cellStyle = CellKind.Text, application = application, selected = accentColor,
                    headerText = stringResource(StringResourceIds.Name),
                    headerTextColor = colorResource(if (viewModel.cupInputName.isEmpty()) ColorResources.red_color else ColorResources.dark_grey_subheader),
                    trailingText = viewModel.cupInputName.ifEmpty { stringResource(StringResourceIds.Enter_Name) },
                    onRowClick = { ViewCallbackAction(view, viewModel, 0).invoke() }
                )
                DividerView()
                SettingRowCellView(
                    cellStyle = CellKind.Text, application = application, selected = Color.replaceColor(viewModel.cupColorName),
                    headerText = stringResource(R.string.Icon),
                    leftIcon = WaterUtils.getDrawableId(viewModel.cupIconName, application),
                    onRowClick = { ViewCallbackAction(view, viewModel, 1).invoke() }
                )
                DividerView()
                SettingRowCellView(
                    cellStyle = CellKind.ColorPickerView, application = application, selected = Color.replaceColor(viewModel.cupColorName),
                    headerText = stringResource(R.string.Color),
                    onRowClick = { ViewCallbackAction(view, viewModel, 2).invoke() }
                )
            }
        }
    }
    // Rows are keyed by position, so after a delete each later row shows the next ingredient, and
    // its name lookup reruns when that drinkType differs.
    items(viewModel.ingredientsList.size) { index ->
        val ingredient = viewModel.ingredientsList[index]
        val drinkName = remember(ingredient.drinkType) {
            // A null or blank name from OtherDrinkQueries falls back to the raw drinkType id.
            OtherDrinkQueries.getNameByDrinkId(ingredient.drinkType)?.takeIf { it.isNotBlank() } ?: ingredient.drinkType
        }
        // The whole row is the tap target for editing, while the trailing icon button handles
        // deletion separately.
        Row(
            modifier = Modifier.fillMaxWidth().clickable {
                // Opens the ingredient screen on this ingredient, with its index selected.
                OpenIngredientManagerAction(view, viewModel, index, activity, ingredient, viewModel.forceNutrientEditing, onIntent).invoke()
            }.padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Name and amount are joined by two spaces, and the amount is formatted the same way
            // as the header total.
            ComposeTextView(
                drinkName + "  " + WaterVolumes.formatVolume(ingredient.drinkAmount) + " " + viewModel.waterUnit,
                modifier = Modifier.weight(1f),
                baseFontSize = 17,
                typeface = application.loadFont(R.font.rounded_regular),
                color = colorResource(ColorResources.dark_grey_text)
            )
            // Deletion is by index and immediate, with a haptic click but no confirmation dialog.
            IconButton(onClick = {
                performHapticClick(view)
                viewModel.deleteIngredient(index)
            }) {
                // The bin icon takes the accent colour and carries a Delete content description
                // for accessibility.
                Icon(painterResource(Drawables.ic_delete), contentDescription = stringResource(StringResourceIds.Delete), modifier = Modifier.size(22.dp), tint = accentColor)
            }
        }
    }
    // Like the ingredient rows, this row passes forceNutrientEditing through to the ingredient
    // screen action.
    item {
        Row(
            modifier = Modifier.fillMaxWidth().clickable {
                // A new ingredient is appended, so the selected index goes back to 0.
                CupSaveOrAddIngredientAction(view, viewModel, activity, viewModel.forceNutrientEditing, onIntent, 1).invoke()
            }.padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The plus icon has no content description, because the label next to it names the
            // action.
            Icon(painterResource(Drawables.ic_plus), contentDescription = null, modifier = Modifier.size(22.dp), tint = accentColor)
            ComposeTextView(
                stringResource(StringResourceIds.str_add_ingredient),
                modifier = Modifier.padding(start = 12.dp),
                baseFontSize = 17,
                typeface = application.loadFont(R.font.rounded_bold),
                color = accentColor
            )
        }
    }
    // The delete row exists only when isEdit is true, so a new unsaved cup never offers it.
    if (isEdit) {
        item {
            ComposeTextView(
                stringResource(StringResourceIds.str_delete_cup),
                modifier = Modifier.fillMaxWidth().clickable {
                    performHapticClick(view)
                    // The cup is archived only after the user confirms.
                    AlertDialog.Builder(activity)
                        .setMessage(StringResourceIds.DELETE_CUP_WARNING)
                        .setPositiveButton(StringResourceIds.Delete) { _, _ -> viewModel.deleteCup(onCupSaved) }
                        .setNegativeButton(StringResourceIds.CANCEL, null)
                        .show()
                }.padding(vertical = 16.dp),
                baseFontSize = 17,
                typeface = application.loadFont(R.font.rounded_bold),
                color = Color.Red,
                textAlign = TextAlign.Center
            )
        }
    }
    // Room for the save button drawn over the end of the list; its height is reported in dp.
    item { Spacer(modifier = Modifier.height(getDpValue(viewModel.bottomViewHeight))) }
}

/**
 * After a multi-ingredient cup was saved or deleted: the watch and the cloud get the cup data,
 * and the ring layout reloads its cup listing.
 */
fun handleCupSaved(application: WMApplication, activity: PremiumActions) {
    // Pending state is flushed first, before the watch and cloud syncs start.
    PremiumActions.flushPendingState()
    application.startWatchSync()
    // 12: default success and failure callbacks.
    PremiumActions.syncWithCloud(activity, DataSyncType.CupData, null, null, 12)
    // Only the ring layout gets the refresh_cup_listingData broadcast; other layouts get no
    // refresh from here.
    if (AppPreferences.instance.layoutType == LayoutType.RING_LAYOUT.rawValue) {
        LocalBroadcastManager.getInstance(application).sendBroadcast(Intent("refresh_cup_listingData"))
    }
}
