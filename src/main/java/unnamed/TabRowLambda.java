/*
 * Turns a two-argument f44 call into one of four tab row functions: one in
 * androidx.compose.material.TabRowKt and three in androidx.compose.material3.TabRowKt, chosen by
 * kind. Every target receives the same captured values in the same order: selected index,
 * modifier, container and content colors, tabs, indicator, divider and both changed ints. After
 * these come the Composer and the int that the caller supplies. Fields are final, so repeated
 * invocations pass identical captured arguments.
 */
package unnamed;

import androidx.compose.material.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class TabRowLambda implements f44 {
    /**
     * Assigned first in the constructor even though it is the last parameter. Only its value
     * matters for selecting the target in invoke.
     */
    public final int kind;
    public final int selectedTabIndex;
    public final Modifier modifier;
    /**
     * Both colors are held as raw long values and forwarded without conversion.
     */
    public final long containerColor;
    public final long contentColor;
    public final i44 tabs;
    public final f44 indicator;
    public final f44 divider;
    public final int changed;
    public final int changed2;

    public TabRowLambda(int selectedTabIndex, Modifier modifier, long containerColor, long contentColor, i44 tabs, f44 indicator, f44 divider, int changed, int changed2, int kind) {
        this.kind = kind;
        this.selectedTabIndex = selectedTabIndex;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.tabs = tabs;
        this.indicator = indicator;
        this.divider = divider;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // kind 0 selects material TabRowKt.d, 1 selects material3 c and 2 selects material3 j. Any
        // other value, such as 3 or -1, selects material3 a.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerObj;
                // changedObj must be a boxed Integer. A null throws NullPointerException on
                // unboxing, and this applies to every branch below.
                int intValue = (Integer) changedObj;
                return TabRowKt.d(this.selectedTabIndex, this.modifier, this.containerColor, this.contentColor, this.tabs, this.indicator, this.divider, this.changed, this.changed2, composer, intValue);
            case 1:
                Composer composer2 = (Composer) composerObj;
                int intValue2 = (Integer) changedObj;
                return androidx.compose.material3.TabRowKt.c(this.selectedTabIndex, this.modifier, this.containerColor, this.contentColor, this.tabs, this.indicator, this.divider, this.changed, this.changed2, composer2, intValue2);
            case 2:
                Composer composer3 = (Composer) composerObj;
                int intValue3 = (Integer) changedObj;
                return androidx.compose.material3.TabRowKt.j(this.selectedTabIndex, this.modifier, this.containerColor, this.contentColor, this.tabs, this.indicator, this.divider, this.changed, this.changed2, composer3, intValue3);
            default:
                Composer composer4 = (Composer) composerObj;
                int intValue4 = (Integer) changedObj;
                return androidx.compose.material3.TabRowKt.a(this.selectedTabIndex, this.modifier, this.containerColor, this.contentColor, this.tabs, this.indicator, this.divider, this.changed, this.changed2, composer4, intValue4);
        }
    }
}
