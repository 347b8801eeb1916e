/*
 * Recompose-restart lambda for toggle composables. It calls a checkbox, a switch or a wide
 * navigation rail function again with the captured checked state, color and change callback. For
 * the checkbox and switch, the captured changed flags get bit 1 set and pass through
 * updateChangedFlags; the rail variant gets the raw flags plus the Integer from the second
 * argument.
 */
package unnamed;

import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ToggleViewRestarter implements SuspendFunction2 {
    public final int variant;
    public final boolean checked;
    public final long color;
    public final c44 onChange;
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitSingleton unitSingleton = UnitSingleton.INSTANCE;
        int i = this.changed;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Null-checks the second argument, which these variants do not otherwise use.
                obj2.getClass();
                CheckBoxViewComponents.CheckBoxView_iJQMabo(this.checked, this.color, this.onChange, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unitSingleton;
            case 1:
                Composer composer2 = (Composer) obj;
                obj2.getClass();
                SwitchViewComponents.SwitchView_iJQMabo(this.checked, this.color, this.onChange, composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unitSingleton;
            default:
                return WideNavigationRailKt.m(this.color, this.onChange, this.checked, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    public ToggleViewRestarter(boolean z, long j, c44 onChange, int i, int i2) {
        this.variant = i2;
        this.checked = z;
        this.color = j;
        this.onChange = onChange;
        this.changed = i;
    }

    /**
     * This constructor always selects variant 2, the rail call, and takes its arguments in a
     * different order from the other constructor.
     */
    public ToggleViewRestarter(int i, long j, boolean z, c44 onChange) {
        this.variant = 2;
        this.color = j;
        this.onChange = onChange;
        this.checked = z;
        this.changed = i;
    }
}
