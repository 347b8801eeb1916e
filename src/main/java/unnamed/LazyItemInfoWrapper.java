/*
 * Adapts a LazyListItemInfo, whose offset and size are single numbers, to two-dimensional values
 * on the axis given by orientation. Index, key and data are forwarded unchanged. The offset comes
 * from OrientationOffsets, the size goes on the main axis with 0 on the other axis, and the center
 * adds half of that size to the offset.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntOffsetKt;
import androidx.compose.ui.unit.IntSizeKt;

public final class LazyItemInfoWrapper implements OfferAction {
    public final LazyListItemInfo itemInfo;
    public final Orientation orientation;

    public LazyItemInfoWrapper(LazyListItemInfo lazyListItemInfo, Orientation orientation) {
        this.itemInfo = lazyListItemInfo;
        this.orientation = orientation;
    }

    @Override
    public LazyListItemInfo getData() {
        return this.itemInfo;
    }

    @Override
    public long getCenter_nOcc_ac() {
        // The packed size keeps width in the high 32 bits and height in the low 32, so the shift
        // and the mask recover them. For example, an offset of (0, 300) with a size of (0, 120)
        // gives a center of (0, 360).
        return IntOffsetKt.IntOffset(IntOffset.getX_impl(getOffset_nOcc_ac()) + (((int) (getSize_YbymL2g() >> 32)) / 2), IntOffset.getY_impl(getOffset_nOcc_ac()) + (((int) (getSize_YbymL2g() & 4294967295L)) / 2));
    }

    @Override
    public int getIndex() {
        return this.itemInfo.getIndex();
    }

    @Override
    public Object getKey() {
        return this.itemInfo.getKey();
    }

    @Override
    public long getOffset_nOcc_ac() {
        return OrientationOffsets.createOrientationOffset(IntOffset.Companion, this.orientation, this.itemInfo.getOffset());
    }

    @Override
    public long getSize_YbymL2g() {
        int size = this.itemInfo.getSize();
        // The item's extent lies along the main axis; the cross axis size is zero.
        switch (this.orientation) {
            case Vertical:
                return IntSizeKt.IntSize(0, size);
            case Horizontal:
                return IntSizeKt.IntSize(size, 0);
            default:
                ErrorHelpers.unreachable();
                return 0L;
        }
    }
}
