/*
 * Adapts a two-argument call, taking a Composer and an Integer, into a call of one of two dropdown
 * menu functions. Each call passes along the captured expanded flag, expansion change callback,
 * modifier, Function3 and two ints.
 */
package unnamed;

import androidx.compose.material.ExposedDropdownMenu_androidKt;
import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ExposedDropdownMenuLambda implements SuspendFunction2 {
    /**
     * 0 selects the material3 ExposedDropdownMenuKt function; any other value selects the material
     * ExposedDropdownMenu_androidKt one.
     */
    public final int kind;
    public final boolean expanded;
    public final int flags;
    public final Function3 menuState;
    public final Modifier modifier;
    public final int options;
    public final Function1 onExpandedChange;

    public ExposedDropdownMenuLambda(boolean z, Function1 function1, Modifier modifier, Function3 function3, int i, int i2, int i3) {
        this.kind = i3;
        this.expanded = z;
        this.onExpandedChange = function1;
        this.modifier = modifier;
        this.menuState = function3;
        this.flags = i;
        this.options = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The second argument must be an Integer; any other type fails with
                // ClassCastException before the call is made.
                int intValue = ((Integer) obj2).intValue();
                return ExposedDropdownMenuKt.c(this.expanded, this.onExpandedChange, this.modifier, this.menuState, this.flags, this.options, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return ExposedDropdownMenu_androidKt.b(this.expanded, this.onExpandedChange, this.modifier, this.menuState, this.flags, this.options, composer2, intValue2);
        }
    }
}
