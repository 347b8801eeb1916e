/*
 * Turns drag gestures on a composable into callbacks for reordering, and makes sure onDragEnd
 * fires for a drag that is cut short by a key change or by disposal. Remembered flags track
 * whether a drag is running; the gesture callbacks set them, and the DisposableEffect reads them
 * on teardown. Each drag step is passed to the suspend onDrag in its own coroutine, launched from
 * the composition scope.
 */
package unnamed

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.launch

fun Modifier.reorderableDraggable(
    key: Any?,
    onDragStart: (Offset) -> Unit,
    onDragEnd: () -> Unit,
    onDrag: suspend (Offset) -> Unit,
    enabled: Boolean
) =
    composed {
        val scope = rememberCoroutineScope()
        var currentInputPosition by remember { mutableStateOf<Offset?>(null) }
        // True exactly while a drag is in progress; on teardown it decides whether onDragEnd is
        // still owed.
        var lastInputPosition by remember { mutableStateOf(false) }
        // Ends a drag that is still running when the key changes or the modifier leaves the composition
        DisposableEffect(key) {
            onDispose {
                if (lastInputPosition) {
                    lastInputPosition = false
                    currentInputPosition = null
                    onDragEnd()
                }
            }
        }
        // When key or enabled changes, the running detector restarts; while disabled it returns at
        // once, so no drag callbacks fire.
        pointerInput(key, enabled) {
            if (!enabled) {
                return@pointerInput
            }
            detectDragGestures(
                onDragStart = { offset ->
                    lastInputPosition = true
                    currentInputPosition = offset
                    onDragStart(offset)
                },
                onDragEnd = {
                    lastInputPosition = false
                    currentInputPosition = null
                    onDragEnd()
                },
                onDragCancel = {
                    lastInputPosition = false
                    currentInputPosition = null
                    onDragEnd()
                },
                onDrag = { change, dragAmount ->
                    change.consume()
                    currentInputPosition = change.position
                    scope.launch {
                        onDrag(dragAmount)
                    }
                }
            )
        }
    }
