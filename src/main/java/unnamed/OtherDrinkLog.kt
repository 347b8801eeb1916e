/*
 * Builds the log-other-drink screen: it finds or creates a view model, seeds it once with the
 * edited entry, the date and the refresh target, then leaves the drawing to LogOtherDrinkInitView.
 * The JvmName lets Java callers reach the function through OtherDrinkLogKt.
 */
@file:JvmName("OtherDrinkLogKt")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import kotlinx.coroutines.flow.update

/**
 * The log-other-drink screen, shown by LogOtherDrinkActivity and, with isSheet set, inside the
 * History View All sheet. water is the entry being edited, or null for a new log on selectedDate.
 */
@Composable
fun LogOtherDrinkScreen(
    activity: PremiumActions,
    app: WMApplication,
    selectedDate: String,
    refreshTarget: RefreshTarget,
    water: Water?,
    onClose: () -> Unit,
    isSheet: Boolean = false,
) {
    // In the sheet each selected item keeps its own view model in the item's state holder; the
    // activity keeps it in its own view model store.
    val holder = LocalHistoryViewAllSaveableStateHolder.current
    val viewModel = if (holder != null) {
        // The key is fixed, so one item's holder keeps at most one such view model; the lambda
        // runs only when none is stored yet.
        holder.getOrPut("logOtherDrinkViewModel") { LogOtherDrinkViewModel() }
    } else {
        viewModel<LogOtherDrinkViewModel>()
    }
    // Set once per view model, before its item load (started in init) reads waterObj.
    remember(viewModel) {
        // Keyed only on the view model, so a later recomposition with a different water,
        // selectedDate or refreshTarget leaves an existing view model as it is.
        viewModel.waterObj = water
        // A new entry takes the given day at the current time; an edited entry keeps its own date.
        val date = water?.date ?: DateProvider.dateUtils.parseWithCurrentTime(selectedDate)
        // Rebuilds the state through the constructor, passing every field back in its own position
        // and replacing only the date and refreshTarget; the arguments follow the constructor's
        // order, so adding or reordering fields there means updating this call.
        viewModel.stateHolder.update { s ->
            AddDrinkUiState(
                s.currentInput, date, s.waterUnitString, s.bottomViewHeight, s.topViewHeight,
                s.itemList, s.filteredItemList, s.selectedItem, s.isCaffeineTrackingEnabled,
                s.selectedTabEnum, refreshTarget, s.isFeatureUnlock, s.showDatePickerDialog,
                s.showTimePickerDialog, s.isSearching, s.searchText,
            )
        }
        // remember needs a value to keep; true only marks that the seeding ran.
        true
    }
    LogOtherDrinkInitView(
        topbarParam = activity,
        viewModel = viewModel,
        application = app,
        onDismiss = onClose,
        isReminderScreen = isSheet,
    )
}
