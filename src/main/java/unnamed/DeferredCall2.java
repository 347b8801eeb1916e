/*
 * No-argument function that defers one of five library calls until invoke, each getting the stored
 * boolean and the stored target. The integer type fixed at construction picks the call: 0 through
 * 3 select fixed cases, and any other value selects the last.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter;
import androidx.compose.material.pullrefresh.PullRefreshIndicatorKt;
import androidx.compose.material.pullrefresh.PullRefreshState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.superwall.sdk.paywall.view.SuperwallPaywallActivity;

import kotlin.jvm.functions.Function0;

public final class DeferredCall2 implements Function0 {
    public final int type;
    public final boolean enabled;
    public final Object target;

    public DeferredCall2(int i, boolean z, Object obj) {
        this.type = i;
        this.enabled = z;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // The target is cast only here, so the constructor accepts a target of the wrong class for
        // its type. It throws ClassCastException on invoke instead; for example, type 3 needs a
        // PullRefreshState.
        switch (this.type) {
            case 0:
                return BasicTextFieldKt.j(this.enabled, (TextInputState) this.target);
            case 1:
                return ContextMenuUiKt.d(this.enabled, (Function0) this.target);
            case 2:
                return CoreTextFieldKt.c(this.enabled, (LegacyPlatformTextInputServiceAdapter) this.target);
            case 3:
                return PullRefreshIndicatorKt.g(this.enabled, (PullRefreshState) this.target);
            default:
                return SuperwallPaywallActivity.u(this.enabled, (BottomSheetBehavior) this.target);
        }
    }
}
