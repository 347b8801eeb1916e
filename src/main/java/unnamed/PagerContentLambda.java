/*
 * Captures every argument of a pager call when it is constructed and replays them when invoke
 * receives a Composer and an int. The variant field picks the target: 0 calls PagerKt.c, and any
 * other value calls PagerKt.a. The only per-variant difference in the arguments is how
 * crossAxisAlignment is cast.
 */
package unnamed;

import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.gestures.snapping.SnapPosition;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.pager.PageSize;
import androidx.compose.foundation.pager.PagerKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

public final class PagerContentLambda implements f44 {
    /**
     * Typed as Object because its real type depends on variant: it must be an Alignment.Horizontal
     * for variant 0 and an Alignment.Vertical otherwise, or invoke throws ClassCastException.
     */
    public final Object crossAxisAlignment;
    public final PageSize alignment;
    public final PaddingValues paddingValues;
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int contentPadding;
    public final TargetedFlingBehavior flingBehavior;
    public final NestedScrollConnection nestedScrollConnection;
    public final int variant;
    public final LazyItemContent2 kind;
    public final PagerState mode;
    public final Modifier modifier;
    public final SnapPosition pageSpacing;
    public final c44 orientation;
    public final float pageSize;
    public final boolean pagerState;
    public final boolean reverseLayout;

    /**
     * Several parameters land in fields with different names. mode gets pagerState, alignment gets
     * pageSize, pageSize gets the float pageSizeAmount, pagerState gets the boolean
     * pagerStateFlag, pageSpacing gets snapPosition, and kind gets lazyItemContent2.
     */
    public PagerContentLambda(PagerState pagerState, Modifier modifier, PaddingValues paddingValues, PageSize pageSize, int contentPadding, float pageSizeAmount, Object crossAxisAlignment, TargetedFlingBehavior flingBehavior, boolean pagerStateFlag, boolean reverseLayout, c44 orientation, NestedScrollConnection nestedScrollConnection, SnapPosition snapPosition, LazyItemContent2 lazyItemContent2, int changed, int changed1, int changed2, int variant) {
        this.variant = variant;
        this.mode = pagerState;
        this.modifier = modifier;
        this.paddingValues = paddingValues;
        this.alignment = pageSize;
        this.contentPadding = contentPadding;
        this.pageSize = pageSizeAmount;
        this.crossAxisAlignment = crossAxisAlignment;
        this.flingBehavior = flingBehavior;
        this.pagerState = pagerStateFlag;
        this.reverseLayout = reverseLayout;
        this.orientation = orientation;
        this.nestedScrollConnection = nestedScrollConnection;
        this.pageSpacing = snapPosition;
        this.kind = lazyItemContent2;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The switch tests only for 0, so variant 1 and variant -5 both take the default branch.
        switch (this.variant) {
            case 0:
                // obj must be a Composer and obj2 a non-null Integer. A wrong type throws
                // ClassCastException, and a null obj2 throws NullPointerException when it is
                // unboxed. The three changed values are passed through untouched.
                return PagerKt.c(this.mode, this.modifier, this.paddingValues, this.alignment, this.contentPadding, this.pageSize, (Alignment.Horizontal) this.crossAxisAlignment, this.flingBehavior, this.pagerState, this.reverseLayout, this.orientation, this.nestedScrollConnection, this.pageSpacing, this.kind, this.changed, this.changed1, this.changed2, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Same argument list and order as the variant 0 branch, except crossAxisAlignment
                // is cast to Alignment.Vertical.
                return PagerKt.a(this.mode, this.modifier, this.paddingValues, this.alignment, this.contentPadding, this.pageSize, (Alignment.Vertical) this.crossAxisAlignment, this.flingBehavior, this.pagerState, this.reverseLayout, this.orientation, this.nestedScrollConnection, this.pageSpacing, this.kind, this.changed, this.changed1, this.changed2, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
