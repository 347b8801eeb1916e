/*
 * One-argument callback that forwards its argument, together with the captured text field state,
 * to one of five handlers chosen by kind, casting the argument to the type that handler takes.
 */
package unnamed;

import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.text.input.ImeAction;
import androidx.compose.ui.text.input.TextFieldValue;

public final class TextFieldCallback implements ObjectCallback {
    public final int kind;
    public final LegacyTextFieldState state;

    public TextFieldCallback(LegacyTextFieldState legacyTextFieldState, int i) {
        this.kind = i;
        this.state = legacyTextFieldState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 3 each have their own case, and any other value goes to the last ImeAction
        // handler. An argument of the wrong type for the kind fails with ClassCastException.
        int i = this.kind;
        LegacyTextFieldState legacyTextFieldState = this.state;
        switch (i) {
            case 0:
                return CoreTextFieldKt.q(legacyTextFieldState, (Boolean) obj);
            case 1:
                return CoreTextFieldKt.h(legacyTextFieldState, (LayoutCoordinates) obj);
            case 2:
                return LegacyTextFieldState.a(legacyTextFieldState, (TextFieldValue) obj);
            case 3:
                return LegacyTextFieldState.c(legacyTextFieldState, (ImeAction) obj);
            default:
                return LegacyTextFieldState.b(legacyTextFieldState, (ImeAction) obj);
        }
    }
}
