/*
 * Recompose lambda for spacer composables. Kind 0 draws a vertical space of the captured size, and
 * any other kind draws a horizontal one. Both reuse the captured changed flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SpacerComposable implements Function2 {
    public final int kind;
    public final int $$changed;
    public final float $size;

    /**
     * Argument order is size, then changed flags, then kind.
     */
    public SpacerComposable(float f, int i, int i2) {
        this.kind = i2;
        this.$size = f;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unitSingleton = Unit.INSTANCE;
        int i2 = this.$$changed;
        float f = this.$size;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // The captured flags get bit 0 set before updateChangedFlags; for example, 6
                // becomes 7.
                CommonViewKt.VerticalSpace_8Feqmps(f, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unitSingleton;
            default:
                CommonViewKt.HorizontalSpace_8Feqmps(f, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unitSingleton;
        }
    }
}
