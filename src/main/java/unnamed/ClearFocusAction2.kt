package unnamed

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

/**
 * Keyboard action that clears the current focus; every variant behaves the same.
 */
class ClearFocusAction2(
    private val focusManager: FocusManager,
    private val variant: Int
) : Function1<KeyboardActionScope, Unit> {
    override operator fun invoke(keyboardActionScope: KeyboardActionScope) {
        // Both branches clear focus, so the variant value never changes the result.
        when (variant) {
            0 -> this.focusManager.clearFocus()
            else -> this.focusManager.clearFocus()
        }
    }
}
