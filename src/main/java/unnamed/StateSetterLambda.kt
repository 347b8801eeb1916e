/*
 * Serves as a plain no-argument callback that writes false into the boolean Compose state it
 * holds, again on every call.
 */
package unnamed

import androidx.compose.runtime.MutableState

/**
 * Clears a flag when a gesture ends: DragHandler hands it to detectDragGestures as its onDragEnd
 * (kind 19, the only kind called), so the thumb is no longer drawn as dragged once the pointer
 * is lifted.
 */
class StateSetterLambda(
    private val state: MutableState<Boolean>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
