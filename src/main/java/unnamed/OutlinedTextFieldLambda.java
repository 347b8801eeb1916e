/*
 * A two-argument function object that stores the enabled and error flags, an interaction source,
 * colors and a shape. On invoke it passes them, together with the composer and change flags, to
 * one of three material text-field functions. Mode 0 calls OutlinedTextFieldKt.i, mode 1
 * OutlinedTextFieldKt.m, and any other value TextFieldDefaults.h.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.OutlinedTextFieldKt;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;

public final class OutlinedTextFieldLambda
implements Function2 {
    public final int mode;
    public final boolean enabled;
    public final boolean isError;
    public final InteractionSource interactionSource;
    public final TextFieldColors colors;
    public final Shape shape;

    /**
     * The trailing int becomes mode and is the only thing that decides which function invoke
     * calls.
     */
    public OutlinedTextFieldLambda(boolean enabled, boolean isError, InteractionSource interactionSource, TextFieldColors textFieldColors, Shape shape, int n) {
        this.mode = n;
        this.enabled = enabled;
        this.isError = isError;
        this.interactionSource = interactionSource;
        this.colors = textFieldColors;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.mode) {
            case 0: {
                // Modes 0 and 1 need a MutableInteractionSource, so the stored InteractionSource
                // is cast and throws ClassCastException if it is only the read-only type. The
                // default branch passes it uncast.
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource)this.interactionSource;
                Composer composer = (Composer)object;
                int n = (Integer)object2;
                return OutlinedTextFieldKt.i(this.enabled, this.isError, mutableInteractionSource, this.colors, this.shape, composer, n);
            }
            case 1: {
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource)this.interactionSource;
                Composer composer = (Composer)object;
                int n = (Integer)object2;
                return OutlinedTextFieldKt.m(this.enabled, this.isError, mutableInteractionSource, this.colors, this.shape, composer, n);
            }
            default: {
                Composer composer = (Composer)object;
                int n = (Integer)object2;
                return TextFieldDefaults.h(this.enabled, this.isError, this.interactionSource, this.colors, this.shape, composer, n);
            }
        }
    }
}
