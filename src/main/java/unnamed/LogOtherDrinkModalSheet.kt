/*
 * Wraps the log-other-drink screen in the app's bottom sheet, with the sheet state standing in as
 * the view-model store owner; JvmName fixes the class name Java callers use.
 */
@file:JvmName("LogOtherDrinkModalSheetKt")

package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * The log-another-drink screen as a sheet over the main screen (tablets). Its view models live in
 * the sheet state's own store, so they go away with the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LogOtherDrinkModalSheet(activity: PremiumActions, sheet: LogOtherDrinkSheetState, onDismiss: () -> Unit) {
    // The sheet has no half-open stop and opens fully expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    AppModalBottomSheet(activity, sheetState, onDismiss) {
        // Any viewModel() call inside resolves against the sheet's store instead of the
        // activity's.
        CompositionLocalProvider(LocalViewModelStoreOwner provides sheet) {
            LogOtherDrinkScreen(activity, WMApplication.getInstatnce(), sheet.selectedDate, sheet.source, sheet.water, onDismiss, isSheet = true)
        }
    }
}
