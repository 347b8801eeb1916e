package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Hides the sheet, waits briefly, then runs onComplete.
@OptIn(ExperimentalMaterial3Api::class)
suspend fun SheetHideCoroutine(sheetState: SheetState, variant: Int, onComplete: () -> Unit) {
    sheetState.hide()
    // Variants 1, 2 and 3 wait 30 ms; any other value waits 50 ms.
    if (variant == 1 || variant == 2 || variant == 3) delay(30) else delay(50)
    return onComplete()
}

/** SheetHideCoroutine as a block that a scope can launch (from Java). */
@OptIn(ExperimentalMaterial3Api::class)
fun sheetHideBlock(sheetState: SheetState, onComplete: () -> Unit, variant: Int): suspend CoroutineScope.() -> Unit =
    { SheetHideCoroutine(sheetState, variant, onComplete) }
