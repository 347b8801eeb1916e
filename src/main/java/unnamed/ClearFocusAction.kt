/*
 * A callable that drops focus: each invocation clears the focus manager's focus, then releases the
 * focus requester, then runs the supplied callback.
 */
package unnamed

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester

class ClearFocusAction(
    val focusManager: FocusManager,
    val focusRequester: FocusRequester,
    val onFocusCleared: () -> Unit,
    val kind: Int
) : () -> Unit {

    // Every kind clears focus, releases the requester and then runs the callback.
    override fun invoke() {
        // Kind 0 and any other value run the same three steps.
        when (kind) {
            0 -> {
                focusManager.clearFocus()
                focusRequester.freeFocus()
                onFocusCleared.invoke()
            }
            else -> {
                focusManager.clearFocus()
                focusRequester.freeFocus()
                onFocusCleared.invoke()
            }
        }
    }
}
