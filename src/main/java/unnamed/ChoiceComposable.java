/*
 * Modifier factory that picks its behaviour from kind. Kind 0 passes selected, enabled, role and
 * onClick as a Function0 to SelectableKt.a. Any other kind passes the same flags with onClick as a
 * Callback1 to ToggleableKt.b.
 */
package unnamed;

import androidx.compose.foundation.selection.SelectableKt;
import androidx.compose.foundation.selection.ToggleableKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;

import kotlin.jvm.functions.Function0;

public final class ChoiceComposable implements Callback3 {

    public final int kind;
    public final boolean selected;
    public final boolean enabled;
    public final Role role;
    /**
     * The runtime type must match kind: Function0 for kind 0 and Callback1 otherwise. A mismatch
     * fails with a ClassCastException when invoke runs.
     */
    public final FunctionBase onClick;

    public ChoiceComposable(final boolean selected, final boolean enabled, final Role role, final FunctionBase onClick, final int kind) {
        this.kind = kind;
        this.selected = selected;
        this.enabled = enabled;
        this.role = role;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(final Object o, final Object o1, final Object o2) {
        switch (this.kind) {
            case 0: {
                final Function0 function0 = (Function0) this.onClick;
                Modifier modifier = (Modifier) o;
                Composer composer = (Composer) o1;
                // o2 carries the composer's change flags as an Integer. It is unboxed, so a null
                // value throws.
                int intValue = (Integer) o2;
                return SelectableKt.a(this.selected, this.enabled, this.role, function0, modifier, composer, intValue);
            }
            default: {
                final Callback1 callback = (Callback1) this.onClick;
                Modifier modifier = (Modifier) o;
                Composer composer = (Composer) o1;
                int intValue = (Integer) o2;
                return ToggleableKt.b(this.selected, this.enabled, this.role, callback, modifier, composer, intValue);
            }
        }
    }

}
