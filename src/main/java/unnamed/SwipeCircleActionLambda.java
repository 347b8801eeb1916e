/*
 * Holds every argument of one SwipeToRevealRowKt.SwipeCircleAction_lfkyysg call. When invoked with
 * a Composer, it calls that function again with the same values. Only the Composer and the change
 * flags are computed per call; everything else comes from the fields set in the constructor.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

public final class SwipeCircleActionLambda implements SuspendFunction2 {
    public final int $$index;
    public final long $id;
    public final String $label;
    public final Modifier $modifier;
    public final float $startX;
    public final float $startY;
    public final long $seed;
    public final Function0 $onSwipeStart;
    public final float $threshold;
    public final Function0 $onSwipeEnd;
    public final int $$changed;
    public final int $$default;


    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // Sets the lowest bit of the captured flags before calling updateChangedFlags, so a stored
        // value of 6 is passed in as 7.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        SwipeToRevealRowKt.SwipeCircleAction_lfkyysg(this.$$index, this.$id, this.$label, this.$modifier, this.$startX, this.$startY, this.$seed, this.$onSwipeStart, this.$threshold, this.$onSwipeEnd, composer, updatedChanged, this.$$default);
        // invoke has an Object return type, so the shared UnitSingleton.INSTANCE is returned as
        // its result.
        return UnitSingleton.INSTANCE;
    }
    public SwipeCircleActionLambda(int index, long id, String label, Modifier modifier, float startX, float startY, long seed, Function0 onSwipeStart, float threshold, Function0 onSwipeEnd, int changed, int defaults) {
        this.$$index = index;
        this.$id = id;
        this.$label = label;
        this.$modifier = modifier;
        this.$startX = startX;
        this.$startY = startY;
        this.$seed = seed;
        this.$onSwipeStart = onSwipeStart;
        this.$threshold = threshold;
        this.$onSwipeEnd = onSwipeEnd;
        this.$$changed = changed;
        this.$$default = defaults;

    }
}
