/*
 * Replays a LockView call: it stores that call's modifier, color, fill fraction, shape, style and
 * flags, and when invoked with a Composer it calls ContextResolvers.LockView_3MZ6nm0 again with
 * them.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class LockViewLambda implements SuspendFunction2 {
    public final Modifier modifier;
    public final long colorValue;
    public final float fillFraction;
    public final PremiumActions fillShape;
    public final PaywallEvent style;
    public final int changedFlags;
    public final int defaultFlags;

    public LockViewLambda(Modifier modifier, long colorValue, float fillFraction, PremiumActions fillShape, PaywallEvent style, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.colorValue = colorValue;
        this.fillFraction = fillFraction;
        this.fillShape = fillShape;
        this.style = style;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // ORs bit 1 into the saved changed flags and passes them through updateChangedFlags. The
        // Composer comes from the first argument, and the default flags are passed unchanged.
        ContextResolvers.LockView_3MZ6nm0(this.modifier, this.colorValue, this.fillFraction, this.fillShape, this.style, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return vxa.a;
    }
}
