/*
 * Stores every argument of a text-field composable call so it can be replayed later as a
 * two-argument function of a Composer and a boxed Integer. The constructor copies the values into
 * final fields. invoke casts its first argument to Composer, unboxes the second, and forwards both
 * together with all stored fields to one of two static functions on BasicTextFieldKt, chosen by
 * kind. Kind 0 treats value as a String and calls a; every other kind treats it as a
 * TextFieldValue and calls i. Since the fields never change, each invoke passes the same captured
 * arguments.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

public final class BasicTextFieldLambda implements BinaryFunction {
    /**
     * Taken from the last constructor argument. 0 selects the String path and BasicTextFieldKt.a;
     * any other number selects the TextFieldValue path and BasicTextFieldKt.i.
     */
    public final int kind;
    /**
     * Declared as Object because its real type depends on kind. A mismatch is not caught here; it
     * fails with ClassCastException the first time invoke runs.
     */
    public final Object value;
    public final UnaryFunction onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyle textStyle;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    public final VisualTransformation visualTransformation;
    public final UnaryFunction onTextLayout;
    public final MutableInteractionSource interactionSource;
    public final Brush cursorBrush;
    public final TernaryFunction decorationBox;
    /**
     * changed, changed1 and defaultMask are never read or altered by this class; they go through
     * as the trailing int arguments of the target call.
     */
    public final int changed;
    public final int changed1;
    public final int defaultMask;

    /**
     * Argument order differs from field order: the last int (i6) becomes kind, while i3, i4 and i5
     * become changed, changed1 and defaultMask.
     */
    public BasicTextFieldLambda(Object value, UnaryFunction onValueChange, Modifier modifier, boolean z, boolean z2, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean z3, int i, int i2, VisualTransformation visualTransformation, UnaryFunction onTextLayout, MutableInteractionSource mutableInteractionSource, Brush brush, TernaryFunction decorationBox, int i3, int i4, int i5, int i6) {
        this.kind = i6;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = z;
        this.readOnly = z2;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = z3;
        this.maxLines = i;
        this.minLines = i2;
        this.visualTransformation = visualTransformation;
        this.onTextLayout = onTextLayout;
        this.interactionSource = mutableInteractionSource;
        this.cursorBrush = brush;
        this.decorationBox = decorationBox;
        this.changed = i3;
        this.changed1 = i4;
        this.defaultMask = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                String text = (String) this.value;
                Composer composer = (Composer) obj;
                // obj2 must be a boxed Integer; a null here throws NullPointerException on
                // unboxing.
                int iIntValue = ((Integer) obj2).intValue();
                return BasicTextFieldKt.a(text, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.minLines, this.visualTransformation, this.onTextLayout, this.interactionSource, this.cursorBrush, this.decorationBox, this.changed, this.changed1, this.defaultMask, composer, iIntValue);
            }
            default: {
                TextFieldValue textFieldValue = (TextFieldValue) this.value;
                Composer composer = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                return BasicTextFieldKt.i(textFieldValue, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.minLines, this.visualTransformation, this.onTextLayout, this.interactionSource, this.cursorBrush, this.decorationBox, this.changed, this.changed1, this.defaultMask, composer, iIntValue);
            }
        }
    }
}
