/*
 * Requests focus on a FocusRequester after a short pause. The pause is 300 ms when flag is 0 and
 * 150 ms for any other flag, and nothing happens when shouldRequestFocus is false.
 */
package unnamed

import androidx.compose.ui.focus.FocusRequester

import com.ralvotia.waterminder.common.util.WaterUtils
import kotlinx.coroutines.delay

class FocusRequestDelay(
    private val shouldRequestFocus: Boolean,
    private val focusRequester: FocusRequester,
    private val flag: Int,
) {
    suspend fun run() {
        if (flag == 0) {
            if (!shouldRequestFocus) return
            // If the coroutine is cancelled during this pause, the focus request below is never
            // made.
            delay(300L)
            focusRequester.requestFocus()
        } else {
            WaterUtils::class
            if (!shouldRequestFocus) return
            delay(150L)
            focusRequester.requestFocus()
        }
    }
}
