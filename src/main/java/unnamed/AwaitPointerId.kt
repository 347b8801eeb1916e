/*
 * Suspends until the first pointer goes down and returns that pointer's id.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId

suspend fun AwaitPointerEventScope.awaitPointerId(): PointerId {
    return awaitFirstDown().id
}
