package unnamed;

import androidx.compose.ui.unit.Dp;

public interface ZeroOffsetHost {
    // applies an offset of zero in both directions
    static void applyZeroOffset(ZeroOffsetHost host, OffsetState state) {
        float zeroX = Dp.constructor_impl(0.0F);
        float zeroY = Dp.constructor_impl(0.0F);
        ((OffsetHostImpl) host).applyOffset(state, zeroX, zeroY);
    }
}
