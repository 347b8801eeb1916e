/*
 * Hides the sheet, waits 30 ms after hide() finishes, then passes the current value of
 * visibleState to onHidden.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun hideSheetAfterDelay(
    sheetState: SheetState,
    onHidden: (Boolean) -> Unit,
    visibleState: MutableState<Boolean>
) {
    sheetState.hide()
    delay(30)
    onHidden.invoke(visibleState.value)
}
