/*
 * Defers a call that renders the hydrate bottom area until it is invoked with a Composer. Kind 0
 * draws HydrateBottomView and any other kind draws HydrateBottomButtonView, both with the same
 * stored application, activity, state and flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.activity.MainActivity;

public final class HydrateViewAction implements SuspendFunction2 {
    public final int kind;
    public final WMApplication application;
    public final MainActivity activity;
    public final HydrateViewState state;
    public final int flags;

    public HydrateViewAction(WMApplication application, MainActivity activity, HydrateViewState state, int flags, int kind) {
        this.kind = kind;
        this.application = application;
        this.activity = activity;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg, Object lazyItems) {
    switch (this.kind) {
        case 0:
            Composer composer = (Composer) arg;
            ((Integer) lazyItems).getClass();
            // The second argument is only checked to be a non-null Integer; the flags get their
            // lowest bit set and pass through updateChangedFlags, and the Unit singleton is
            // returned.
            BottomViewKt.HydrateBottomView(this.application, this.activity, this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return UnitSingleton.INSTANCE;

        default:
            Composer buttonComposer = (Composer) arg;
            ((Integer) lazyItems).getClass();
            // Same flag handling as kind 0; only the view drawn differs.
            HydrateButtonViews.HydrateBottomButtonView(this.application, this.activity, this.state, buttonComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return UnitSingleton.INSTANCE;
    }
}
}
