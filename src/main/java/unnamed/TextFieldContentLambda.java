/*
 * Captures every argument of a text-field composable call, including the three change masks, so
 * the call can be made later through the two-argument invoke. The constructor only stores values.
 * invoke casts its arguments to a Composer and an unboxed int and appends them to the captured
 * values. It passes the result to OutlinedTextFieldKt.c when type is 0, or to TextFieldKt.d for
 * any other type. No field changes after construction, so each invoke repeats the call with the
 * same inputs.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material.OutlinedTextFieldKt;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

public final class TextFieldContentLambda implements SuspendFunction2 {
    public final int type;
    public final TextFieldValue value;
    public final SingleArgCallback onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyle textStyle;
    /**
     * The label, placeholder and icon slots are held as two-argument functions and forwarded
     * unchanged, so a null slot reaches the callee as null.
     */
    public final SuspendFunction2 label;
    public final SuspendFunction2 placeholder;
    public final SuspendFunction2 leadingIcon;
    public final SuspendFunction2 trailingIcon;
    public final boolean isError;
    public final VisualTransformation visualTransformation;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean singleLine;
    public final int maxLines;
    public final MutableInteractionSource interactionSource;
    public final Shape shape;
    public final TextFieldColors colors;
    /**
     * The three masks are forwarded verbatim, in capture order, right after the colours; invoke's
     * own int comes last, after the Composer.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;

    /**
     * Parameters are stored exactly as given, with none copied or checked. type comes last in the
     * argument list, but it is the field that decides which static call invoke makes.
     */
    public TextFieldContentLambda(TextFieldValue textFieldValue, SingleArgCallback onValueChange, Modifier modifier,
            boolean enabled, boolean readOnly, TextStyle textStyle, SuspendFunction2 label,
            SuspendFunction2 placeholder, SuspendFunction2 leadingIcon, SuspendFunction2 trailingIcon,
            boolean isError, VisualTransformation visualTransformation, KeyboardOptions keyboardOptions,
            KeyboardActions keyboardActions, boolean singleLine, int maxLines,
            MutableInteractionSource mutableInteractionSource, Shape shape, TextFieldColors textFieldColors,
            int changed, int changed1, int changed2, int type) {
        this.type = type;
        this.value = textFieldValue;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.isError = isError;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.interactionSource = mutableInteractionSource;
        this.shape = shape;
        this.colors = textFieldColors;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches pass the same argument list; only the target differs. A null second
        // argument fails when unboxed, and a first argument that is not a Composer throws
        // ClassCastException.
        switch (this.type) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return OutlinedTextFieldKt.c(value, onValueChange, modifier, enabled, readOnly, textStyle, label,
                            placeholder, leadingIcon, trailingIcon, isError, visualTransformation, keyboardOptions,
                            keyboardActions, singleLine, maxLines, interactionSource, shape, colors, changed,
                            changed1, changed2, composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return TextFieldKt.d(value, onValueChange, modifier, enabled, readOnly, textStyle, label,
                            placeholder, leadingIcon, trailingIcon, isError, visualTransformation, keyboardOptions,
                            keyboardActions, singleLine, maxLines, interactionSource, shape, colors, changed,
                            changed1, changed2, composer, intValue);
                }
        }
    }
}
