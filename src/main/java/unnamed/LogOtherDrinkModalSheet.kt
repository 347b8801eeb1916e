package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.ralvotia.waterminder.common.util.WMApplication
import kotlinx.coroutines.launch

/**
 * The log-other-drink screen as a modal sheet over MainActivity (set from WaterHomeViewModel's
 * logOtherDrinkSheet). Its view models live in the sheet state's own store, which the caller
 * clears in onDismiss. Closing hides the sheet first, then calls onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LogOtherDrinkModalSheet(
    activity: PremiumActions,
    sheetArgs: LogOtherDrinkSheetState,
    onDismiss: () -> Unit,
) {
    val app = remember { WMApplication.getInstatnce() }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    val close: () -> Unit = {
        scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
    }
    AppModalBottomSheet(activity, sheetState, close) {
        CompositionLocalProvider(LocalViewModelStoreOwner provides sheetArgs) {
            LogOtherDrinkScreen(
                activity,
                app,
                sheetArgs.selectedDate,
                sheetArgs.source,
                sheetArgs.water,
                close,
                isSheet = true,
            )
        }
    }
}
