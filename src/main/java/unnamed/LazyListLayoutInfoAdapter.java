/*
 * Adapts a Compose LazyListLayoutInfo to the LazyListLayoutInfo2 interface by forwarding
 * orientation, reverse layout, content padding and viewport size straight through. Visible items
 * are wrapped one by one in LazyItemInfoWrapper with the list's orientation. The main-axis
 * viewport size is the height for vertical lists and the width for horizontal ones, and
 * toPixelOffset uses it to measure y from the far edge.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import androidx.compose.ui.unit.IntSize;

import java.util.ArrayList;
import java.util.List;

public final class LazyListLayoutInfoAdapter implements LazyListLayoutInfo2 {
    public final LazyListLayoutInfo layoutInfo;

    public LazyListLayoutInfoAdapter(LazyListLayoutInfo layoutInfo) {
        this.layoutInfo = layoutInfo;
    }

    @Override
    public List<OfferAction> getVisibleItemsInfo() {
        List<LazyListItemInfo> visibleItemsInfo = this.layoutInfo.getVisibleItemsInfo();
        // The initial capacity comes from CollectionUtils.sizeHint with 10 as the fallback.
        ArrayList<OfferAction> arrayList = new ArrayList<>(CollectionUtils.sizeHint(visibleItemsInfo, 10));
        for (LazyListItemInfo info : visibleItemsInfo) {
            // Orientation is read again for each item, so each wrapper records the orientation
            // reported at the time of this call.
            Orientation orientation = getOrientation();
            arrayList.add(new LazyItemInfoWrapper(info, orientation));
        }
        return arrayList;
    }

    @Override
    public int getMainAxisViewportSize() {
        switch (getOrientation()) {
            case Vertical:
                return IntSize.getHeight_impl(getViewportSize_YbymL2g());
            case Horizontal:
                return IntSize.getWidth_impl(getViewportSize_YbymL2g());
            default:
                // Reached only for an orientation other than Vertical or Horizontal; the 0 after
                // it is unreachable if the helper throws.
                FeatureInitializer.throwProtocolException();
                return 0;
        }
    }

    @Override
    public Orientation getOrientation() {
        return this.layoutInfo.getOrientation();
    }

    @Override
    public boolean getReverseLayout() {
        return this.layoutInfo.getReverseLayout();
    }

    @Override
    public int getBeforeContentPadding() {
        return this.layoutInfo.getBeforeContentPadding();
    }

    @Override
    public long getViewportSize_YbymL2g() {
        return this.layoutInfo.getViewportSize_YbymL2g();
    }

    /**
     * Keeps x and measures y back from the main-axis end. Example: a vertical list with a 1000 px
     * tall viewport turns y = 200 into 800.
     */
    public final IntOffsetValue toPixelOffset(Offset2 offset2) {
        float x = offset2.x;
        float mainAxisViewportSize = getMainAxisViewportSize() - offset2.y;
        return new IntOffsetValue(x, mainAxisViewportSize);
    }
}
