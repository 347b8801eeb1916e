/*
 * Restart lambda for one CategoryChip call: it stores every argument and, when invoked with a
 * Composer, calls LogOtherDrinkListViewKt.CategoryChip_mGFvjU8 again with them.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ralvotia.waterminder.common.util.WMApplication;

public final class CategoryChipLambda implements Function2 {
    public final boolean $enabled;
    public final long $fillLevel;
    public final boolean $selected;
    public final int $$changed;
    public final String $label;
    public final long accentColor;
    public final CupItem drink;
    public final WMApplication application;

    /**
     * Both j (accentColor) and j2 (fillLevel) are long, so passing them in swapped order would
     * still compile.
     */
    public CategoryChipLambda(CupItem cupItem, boolean z, WMApplication wMApplication, boolean z2, long j, String str, long j2, int i) {
        this.drink = cupItem;
        this.$selected = z;
        this.application = wMApplication;
        this.$enabled = z2;
        this.accentColor = j;
        this.$label = str;
        this.$fillLevel = j2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer it = (Composer) p1;
        ((Integer) p2).getClass();
        int $dirty = this.$$changed;
        // updateChangedFlags($dirty | 1) sets the force bit, so the chip recomposes rather than
        // skipping.
        LogOtherDrinkListViewKt.CategoryChip_mGFvjU8(this.drink, this.$selected, this.application, this.$enabled, this.accentColor, this.$label, this.$fillLevel, it, RecomposeScopeImplKt.updateChangedFlags($dirty | 1));
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
