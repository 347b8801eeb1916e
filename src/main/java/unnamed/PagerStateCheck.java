/*
 * No-argument function that evaluates one of four PagerKt predicates on a stored PagerState and
 * PagingScope and boxes the result as a Boolean. The kind, fixed at construction, chooses the
 * predicate.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerKt;
import androidx.compose.foundation.pager.PagerState;

import kotlin.jvm.functions.Function0;

public final class PagerStateCheck implements Function0 {
    public final int kind;
    public final PagerState pagerState;
    public final PagingScope target;

    public PagerStateCheck(PagerState pagerState, PagingScope scope, int kind) {
        this.kind = kind;
        this.pagerState = pagerState;
        this.target = scope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        PagingScope scope = this.target;
        PagerState pagerState = this.pagerState;
        // A kind of 0 calls b, 1 calls e, 2 calls d, and any other value calls g; for example,
        // kind 5 uses g.
        return Boolean.valueOf(kind != 0 ? kind != 1 ? kind != 2 ? PagerKt.g(pagerState, scope) : PagerKt.d(pagerState, scope) : PagerKt.e(pagerState, scope) : PagerKt.b(pagerState, scope));
    }
}
