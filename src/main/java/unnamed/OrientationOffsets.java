/*
 * Treats an Orientation as choosing the main axis of a Compose offset: Vertical means the y
 * component and Horizontal the x component. The helpers build an IntOffset along that axis, read a
 * packed Offset's main-axis value, or flip that value's sign while keeping the cross axis. Any
 * other orientation reaches throwProtocolException, and the zero returned after it is only a
 * placeholder.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntOffsetKt;

public abstract class OrientationOffsets {
    /**
     * The companion is only null-checked. Horizontal with value 5 gives IntOffset(5, 0), and
     * Vertical gives IntOffset(0, 5).
     */
    public static final long createOrientationOffset(IntOffset.Companion companion, Orientation orientation, int value) {
        companion.getClass();
        orientation.getClass();
        switch (orientation) {
            case Vertical:
                return IntOffsetKt.IntOffset(0, value);
            case Horizontal:
                return IntOffsetKt.IntOffset(value, 0);
            default:
                FeatureInitializer.throwProtocolException();
                return 0L;
        }
    }

    /**
     * offset is a packed Offset long: the result is its y for Vertical and its x for Horizontal.
     */
    public static final float getMainAxisValue(long offset, Orientation orientation) {
        orientation.getClass();
        switch (orientation) {
            case Vertical:
                return Offset.getY_impl(offset);
            case Horizontal:
                return Offset.getX_impl(offset);
            default:
                FeatureInitializer.throwProtocolException();
                return 0.0f;
        }
    }

    /**
     * Offset (3, 4) becomes (3, -4) for Vertical and (-3, 4) for Horizontal.
     */
    public static final long negateMainAxis(long offset, Orientation orientation) {
        orientation.getClass();
        switch (orientation) {
            case Vertical:
                return OffsetKt.Offset(Offset.getX_impl(offset), -Offset.getY_impl(offset));
            case Horizontal:
                return OffsetKt.Offset(-Offset.getX_impl(offset), Offset.getY_impl(offset));
            default:
                FeatureInitializer.throwProtocolException();
                return 0L;
        }
    }
}
