/*
 * A stateless popup position provider, shared through INSTANCE, that returns IntOffset zero
 * whatever the anchor bounds, window size, layout direction or popup size.
 */
package unnamed;

import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.window.PopupPositionProvider;

public final class ZeroOffsetPositionProvider implements PopupPositionProvider {
    public static final ZeroOffsetPositionProvider INSTANCE = new ZeroOffsetPositionProvider();

    @Override // androidx.compose.ui.window.PopupPositionProvider
    public final long calculatePosition_llwVHH4(IntRect intRect, long j, LayoutDirection layoutDirection, long j2) {
        // A null anchor rect or layout direction throws NullPointerException, and the two packed
        // long sizes do not affect the result.
        intRect.getClass();
        layoutDirection.getClass();
        return IntOffset.Companion.getZero_nOcc_ac();
    }
}
