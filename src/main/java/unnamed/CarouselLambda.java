/*
 * Deferred call to one of two carousel composables in CarouselKt, holding every argument so the
 * Compose runtime can call it again later with a Composer and an int flag. The constructor used
 * decides kind: the first one (itemWidth before modifier) sets 0 and routes to CarouselKt.b, and
 * the second sets 1 and routes to CarouselKt.o. Both constructors fill the same fields; only their
 * parameter order and the kind they set differ.
 */
package unnamed;

import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.carousel.CarouselKt;
import androidx.compose.material3.carousel.CarouselState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class CarouselLambda implements SuspendFunction2 {

    /**
     * Selects the target in invoke: 0 calls CarouselKt.b, and any other value calls CarouselKt.o.
     */
    public final int kind;
    public final CarouselState state;
    public final Modifier modifier;
    public final float itemWidth;
    public final float itemHeight;
    public final TargetedFlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    public final float startPadding;
    public final float endPadding;
    public final PaddingValues contentPadding;
    public final LazyItemContent2 itemContent;
    /**
     * Both masks are passed to the target exactly as stored, with no updateChangedFlags
     * adjustment.
     */
    public final int changed;
    public final int changedNext;

    public CarouselLambda(CarouselState state, float itemWidth, Modifier modifier,
            float itemHeight, TargetedFlingBehavior flingBehavior, boolean userScrollEnabled,
            float startPadding, float endPadding, PaddingValues contentPadding,
            LazyItemContent2 itemContent, int changed, int changedNext) {
        this.kind = 0;
        this.state = state;
        this.itemWidth = itemWidth;
        this.modifier = modifier;
        this.itemHeight = itemHeight;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.contentPadding = contentPadding;
        this.itemContent = itemContent;
        this.changed = changed;
        this.changedNext = changedNext;
    }

    public CarouselLambda(CarouselState state, Modifier modifier,
            float itemWidth, float itemHeight,
            TargetedFlingBehavior flingBehavior, boolean userScrollEnabled,
            float startPadding, float endPadding, PaddingValues contentPadding,
            LazyItemContent2 itemContent, int changed, int changedNext) {
        this.kind = 1;
        this.state = state;
        this.modifier = modifier;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.contentPadding = contentPadding;
        this.itemContent = itemContent;
        this.changed = changed;
        this.changedNext = changedNext;
    }

    @Override
    @SuppressWarnings("checkstyle:ParameterName")
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 an Integer, or the casts throw. Both branches pass the same
        // arguments in the same order, so only the callee differs.
        switch (kind) {
            case 0:
                var $composer = (Composer) p1;
                int $force = (Integer) p2;
                return CarouselKt.b(
                        state, itemWidth, modifier, itemHeight, flingBehavior,
                        userScrollEnabled, startPadding, endPadding, contentPadding,
                        itemContent, changed, changedNext, $composer, $force
                );

            default:
                // Reuses the $composer and $force variables declared in case 0, because all cases
                // of a switch share one scope.
                $composer = (Composer) p1;
                $force = (Integer) p2;
                return CarouselKt.o(
                        state, itemWidth, modifier, itemHeight, flingBehavior,
                        userScrollEnabled, startPadding, endPadding, contentPadding,
                        itemContent, changed, changedNext, $composer, $force
                );
        }
    }
}
