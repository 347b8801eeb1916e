/*
 * Zero-argument function that reads a float from the captured PullRefreshState on each call and
 * returns it boxed. Variant 0 reads it through PullRefreshIndicatorKt.b, and every other variant
 * through PullRefreshState.a.
 */
package unnamed;

import androidx.compose.material.pullrefresh.PullRefreshIndicatorKt;
import androidx.compose.material.pullrefresh.PullRefreshState;

import kotlin.jvm.functions.Function0;

public final class PullRefreshProgressSource implements Function0 {
    public final int variant;
    public final PullRefreshState state;

    public PullRefreshProgressSource(PullRefreshState pullRefreshState, int variant) {
        this.variant = variant;
        this.state = pullRefreshState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        float factorRaw;
        switch (this.variant) {
            case 0:
                factorRaw = PullRefreshIndicatorKt.b(this.state);
                break;
            default:
                factorRaw = PullRefreshState.a(this.state);
                break;
        }
        // Nothing is cached: each invoke reads the value afresh.
        return Float.valueOf(factorRaw);
    }
}
