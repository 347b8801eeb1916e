/*
 * Single-argument function bound to one TopAppBarState that forwards to AppBarKt by kind: 0 passes
 * the argument as an IntSize, any other value as an AnimationScope.
 */
package unnamed;

import androidx.compose.animation.core.AnimationScope;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarState;
import androidx.compose.ui.unit.IntSize;

public final class TopAppBarCallback implements SingleArgFunction {
    public final int kind;
    public final TopAppBarState state;

    public TopAppBarCallback(TopAppBarState topAppBarState, int i) {
        this.kind = i;
        this.state = topAppBarState;
    }

    @Override // unnamed.SingleArgFunction
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // An argument of the wrong type throws ClassCastException before the call.
                return AppBarKt.u(this.state, (IntSize) obj);
            default:
                return AppBarKt.f(this.state, (AnimationScope) obj);
        }
    }
}
