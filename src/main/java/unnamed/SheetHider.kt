package unnamed

import androidx.compose.material3.SheetState

class SheetHider(
    private val variant: Int,
    private val sheetState: SheetState,
) {
    suspend fun run() {
        // Suspends until the hide animation ends or is cancelled.
        sheetState.hide()
    }
}
