/*
 * Restart block that calls ForcedUpdates.UpdateWithForcedIfNoUserChange again with the captured
 * progress state, content and changed flags whenever the composer invokes it. It receives the
 * composer and an int of flags, and every variant makes the same call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ForcedUpdateBlock extends Lambda implements SuspendFunction2 {
    public final int variant;
    public final MutableFloatState $progressState;
    public final ComposableLambda2 $content;
    public final int $changed;

    public ForcedUpdateBlock(MutableFloatState progressState, ComposableLambda2 content, int changed, int variant) {
        super(2);
        this.variant = variant;
        this.$progressState = progressState;
        this.$content = content;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        // The incoming flags argument is unboxed and then discarded; the captured $changed is used
        // instead.
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        switch (variant) {
            case 0:
                // OR-ing in 1 sets the lowest changed bit before updateChangedFlags adjusts the
                // flags for the repeat call.
                ForcedUpdates.UpdateWithForcedIfNoUserChange(this.$progressState, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return UnitSingleton.INSTANCE;
            default:
                ForcedUpdates.UpdateWithForcedIfNoUserChange(this.$progressState, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return UnitSingleton.INSTANCE;
        }
    }
}
