/*
 * Shows the cup editor pane, choosing the multi-ingredient or single-drink editor from params; a
 * non-null cupId means editing that cup, while a null one means adding a new cup with an empty id.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ralvotia.waterminder.common.util.WMApplication

@Composable
fun CupEditorPanePage(
    params: CupEditorParams,
    premiumActions: PremiumActions,
    application: WMApplication,
    function: () -> Unit,
    callback: (Any?) -> Unit
) {
    if (params.isMultiIngredient) {
        AddMultiIngredientCupInitView(
            application,
            premiumActions,
            Modifier.fillMaxWidth(),
            viewModel<AddCupViewModel>(factory = AddCupViewModelFactory(application)),
            params.cupId != null,
            params.cupId ?: "",
            function,
            callback
        )
    } else {
        val cupViewModel = viewModel<OtherDrinkViewModel>()
        // Keyed on the view model, so the edit flag and id are written once per view model
        // instance rather than on every recomposition.
        remember(cupViewModel) {
            cupViewModel.editCup = params.cupId != null
            cupViewModel.cupId = params.cupId ?: ""
        }
        AddCupInitView(application, premiumActions, cupViewModel, function, callback)
    }
}
