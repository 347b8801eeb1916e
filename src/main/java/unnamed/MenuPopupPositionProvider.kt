/*
 * Stateless provider that ignores anchor bounds, window size, layout direction and content size
 * and always returns the zero offset, so neither right-to-left layouts nor anchor changes move the
 * popup window.
 */
package unnamed

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Puts the cell options popup at the window's origin: the popup fills the screen and its bubble
 * places itself at the anchor's absolute position.
 */
object MenuPopupPositionProvider : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset = IntOffset.Zero
}
