/*
 * Function object that places lazy layout items inside the Placeable.PlacementScope passed to
 * invoke. A kind of 0 calls the lazy grid helper LazyGridMeasureKt.b; any other kind calls the
 * lazy list helper LazyListMeasureKt.d. Both receive the same stored items, spans and
 * reverseLayout flag. All fields are fixed at construction, so a given instance always routes to
 * the same helper.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListMeasureKt;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureKt;
import androidx.compose.ui.layout.Placeable;

import java.util.List;

public final class LazyPlacementBlock implements ValueFunction {
    public final int kind;
    public final List items;
    public final List spans;
    public final boolean reverseLayout;


    public LazyPlacementBlock(List items, List spans, boolean reverseLayout, int kind) {
        this.kind = kind;
        this.items = items;
        this.spans = spans;
        this.reverseLayout = reverseLayout;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                boolean gridReverse = this.reverseLayout;
                return LazyGridMeasureKt.b(this.items, this.spans, gridReverse, (Placeable.PlacementScope) obj);
            // The default branch covers every kind other than 0, not only 1.
            default:
                boolean listReverse = this.reverseLayout;
                return LazyListMeasureKt.d(this.items, this.spans, listReverse, (Placeable.PlacementScope) obj);
        }
    }
}
