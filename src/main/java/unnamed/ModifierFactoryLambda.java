/*
 * Produces a Modifier from stored settings, choosing by kind among library functions in
 * ClickableKt, TextFieldScrollKt and ToggleableKt. invoke receives the incoming Modifier, the
 * Composer and the changed-flags int, and passes them on together with the stored fields. Those
 * fields are cast per kind, so the objects given at construction must match the kind or invoke
 * throws ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.selection.ToggleableKt;
import androidx.compose.foundation.text.TextFieldScrollKt;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.state.ToggleableState;

import kotlin.jvm.functions.Function0;

public final class ModifierFactoryLambda implements BoxContent {
    // Selects which modifier factory invoke delegates to.
    public final int kind;
    /**
     * Holds the label String for kind 0, a TextFieldScrollerPosition for kind 1, and a
     * ToggleableState for any other kind.
     */
    public final Object first;
    public final boolean enabled;
    /**
     * A Role for kind 0 and for kinds above 1; for kind 1 it holds the OverscrollEffect.
     */
    public final Object role;
    /**
     * A Function0 callback except for kind 1, where it holds the MutableInteractionSource.
     */
    public final Object action;

    public ModifierFactoryLambda(Object first, boolean enabled, Object role, Object action, int kind) {
        this.kind = kind;
        this.first = first;
        this.enabled = enabled;
        this.role = role;
        this.action = action;
    }

    /**
     * Fixes kind 0, so first must be the label and role and action a Role and a Function0.
     */
    public ModifierFactoryLambda(boolean enabled, String first, Role role, Function0 action) {
        this.kind = 0;
        this.enabled = enabled;
        this.first = first;
        this.role = role;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            // Passes enabled first, then label, role and callback, with modifier, Composer and
            // flags last.
            case 0: {
                Modifier modifier = (Modifier) obj;
                String str = (String) this.first;
                Role role = (Role) this.role;
                Function0 function0 = (Function0) this.action;
                return ClickableKt.b(this.enabled, str, role, function0, modifier, (Composer) obj2, ((Integer) obj3).intValue());
            }
            // Argument order differs from case 0: the scroller position comes before enabled.
            case 1: {
                Modifier modifier = (Modifier) obj;
                TextFieldScrollerPosition textFieldScrollerPosition = (TextFieldScrollerPosition) this.first;
                OverscrollEffect overscrollEffect = (OverscrollEffect) this.role;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.action;
                return TextFieldScrollKt.b(textFieldScrollerPosition, this.enabled, overscrollEffect, mutableInteractionSource, modifier, (Composer) obj2, ((Integer) obj3).intValue());
            }
            // Every kind other than 0 and 1, negative values included, ends here and uses
            // ToggleableKt.
            default: {
                Modifier modifier = (Modifier) obj;
                ToggleableState toggleableState = (ToggleableState) this.first;
                Role role = (Role) this.role;
                Function0 function0 = (Function0) this.action;
                return ToggleableKt.a(toggleableState, this.enabled, role, function0, modifier, (Composer) obj2, ((Integer) obj3).intValue());
            }
        }
    }
}
