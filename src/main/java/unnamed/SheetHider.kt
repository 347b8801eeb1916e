package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class SheetHider(
    private val variant: Int,
    private val sheetState: SheetState,
) {
    suspend fun run() {
        // Suspends until the hide animation ends or is cancelled.
        sheetState.hide()
    }

    /** run() as a block that a scope can launch (from Java). */
    fun block(): suspend CoroutineScope.() -> Unit = { run() }
}
