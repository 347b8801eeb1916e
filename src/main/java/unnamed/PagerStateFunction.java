/*
 * Zero-argument function returning one value read from a PagerState, with the kind fixed at
 * construction choosing which value.
 */
package unnamed;

import androidx.compose.foundation.pager.LazyLayoutPagerKt;
import androidx.compose.foundation.pager.PagerState;

import kotlin.jvm.functions.Function0;

public final class PagerStateFunction implements Function0 {
    public final int kind;
    public final PagerState pagerState;

    public PagerStateFunction(PagerState pagerState, int i) {
        this.kind = i;
        this.pagerState = pagerState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        PagerState pagerState = this.pagerState;
        switch (i) {
            case 0:
                // The fractional position: page 2 with an offset fraction of 0.25 returns 2.25.
                return Float.valueOf(pagerState.getCurrentPage() + pagerState.getCurrentPageOffsetFraction());
            case 1:
                return Integer.valueOf(pagerState.getCurrentPage());
            case 2:
                // Kinds 2 to 5 and the default pass the pager state to a static helper and return
                // its result unchanged; any kind outside 0 to 5 takes the default branch.
                return LazyLayoutPagerKt.b(pagerState);
            case 3:
                return LazyLayoutPagerKt.a(pagerState);
            case 4:
                return PagerState.e(pagerState);
            case 5:
                return PagerState.c(pagerState);
            default:
                return PagerState.a(pagerState);
        }
    }
}
