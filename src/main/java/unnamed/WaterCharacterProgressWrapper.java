/*
 * Holds every argument of WaterCharacterProgressView so the Compose runtime can call it again
 * later as a Function2 with a Composer and an Integer. invoke adjusts the two stored changed masks
 * with updateChangedFlags and forwards all other values unchanged, returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.unit.Dp;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.activity.MainActivity;

public final class WaterCharacterProgressWrapper implements Function2 {

    public final PremiumActions state;
    public final WMApplication app;
    public final float progress;
    public final boolean animated;
    public final boolean showLabel;
    public final MainActivity activity;
    public final String label;
    public final float width;
    public final float height;
    public final Dp paddingStart;
    public final Dp paddingEnd;
    /**
     * The two changed masks the callee expects, adjusted in invoke. forceFlags is passed through
     * untouched.
     */
    public final int changed;
    public final int changedNext;
    public final int forceFlags;

    public WaterCharacterProgressWrapper(PremiumActions state, WMApplication app, float progress,
            boolean animated, boolean showLabel, MainActivity activity, String label, float width,
            float height, Dp paddingStart, Dp paddingEnd, int changed, int changedNext,
            int forceFlags) {
        this.state = state;
        this.app = app;
        this.progress = progress;
        this.animated = animated;
        this.showLabel = showLabel;
        this.activity = activity;
        this.label = label;
        this.width = width;
        this.height = height;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.changed = changed;
        this.changedNext = changedNext;
        this.forceFlags = forceFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer. p2 is only checked for being an Integer, and its value is never
        // used.
        var composer = (Composer) p1;
        ((Integer) p2).getClass();

        // Only the first mask has 1 ORed in (for example changed 0 becomes 1). changedNext goes
        // through updateChangedFlags without that bit.
        var changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        var changedNextFlags = RecomposeScopeImplKt.updateChangedFlags(changedNext);

        WaterCharacterViewKt.WaterCharacterProgressView_8ZD4lOU(
                state,
                app,
                progress,
                animated,
                showLabel,
                activity,
                label,
                width,
                height,
                paddingStart,
                paddingEnd,
                composer,
                changedFlags,
                changedNextFlags,
                forceFlags
        );
        return Unit.INSTANCE;
    }
}
