/*
 * Drives a loading progress value: with i of 0 it waits 510 ms and sets 0.6, otherwise it adds 0.2
 * every 40 ms.
 */
package unnamed

import androidx.compose.runtime.MutableFloatState

internal suspend fun ProgressAnimationCoroutine(i: Int, loadingProgress: MutableFloatState) {
    if (i == 0) {
        kotlinx.coroutines.delay(10)
        kotlinx.coroutines.delay(500)
        loadingProgress.floatValue = 0.6f
    } else {
        // Stops only when the calling coroutine is cancelled.
        while (true) {
            loadingProgress.floatValue = loadingProgress.floatValue + 0.2f
            kotlinx.coroutines.delay(40)
        }
    }
}
