/*
 * Turns a captured object and an enabled flag into a one-argument callback whose behaviour is
 * chosen by kind. Kinds 0 and 1 push the flag into a captured handler and return a kh0 built from
 * the argument, that handler and the kind. Kind 2 applies a pull-refresh indicator transform to a
 * graphics layer, and any other kind builds slider semantics.
 */
package unnamed;

import androidx.compose.material.pullrefresh.PullRefreshIndicatorTransformKt;
import androidx.compose.material.pullrefresh.PullRefreshState;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class MultiFunction1 implements c44 {

    public final int kind;
    public final Object $callbacks;
    public final boolean $enabled;

    /**
     * The caller picks kind and must pass a matching object: an xy1 for 0, a zy1 for 1, a
     * PullRefreshState for 2 and a SliderState for anything else. Otherwise the cast in invoke
     * fails.
     */
    public MultiFunction1(int i, boolean z, Object obj) {
        this.kind = i;
        this.$callbacks = obj;
        this.$enabled = z;
    }

    public MultiFunction1(SliderState sliderState, boolean z) {
        this.kind = 3;
        this.$enabled = z;
        this.$callbacks = sliderState;
    }

    @Override // unnamed.c44
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.$callbacks;
        boolean z = this.$enabled;
        switch (i) {
            case 0:
                zt5 scope = (zt5) obj;
                xy1 backHandler = (xy1) obj2;
                // The handler's flag is set on every invoke before kh0 is built, so it changes
                // even if the returned kh0 is never used.
                backHandler.setBackEnabled(z);
                return new kh0(scope, backHandler, 0);
            case 1:
                zt5 scope2 = (zt5) obj;
                zy1 backHandler2 = (zy1) obj2;
                backHandler2.setBackEnabled(z);
                return new kh0(scope2, backHandler2, 1);
            case 2:
                return PullRefreshIndicatorTransformKt.a((PullRefreshState) obj2, z, (GraphicsLayerScope) obj);
            default:
                return SliderKt.b(z, (SliderState) obj2, (SemanticsPropertyReceiver) obj);
        }
    }
}
