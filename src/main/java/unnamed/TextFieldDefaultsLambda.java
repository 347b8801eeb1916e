/*
 * Stores the arguments of a text-field defaults call so it can run later as a two-argument
 * function of a Composer and a boxed Integer. invoke picks by kind between the material3
 * OutlinedTextFieldDefaults.b and the material TextFieldDefaults.d. It casts defaults and colors
 * to the matching library's types and forwards the stored values, then the composer and the
 * unboxed int.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material.TextFieldDefaults;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;

public final class TextFieldDefaultsLambda implements BinaryFunction {
    public final int kind;
    /**
     * defaults and colors are typed as Object because they come from two libraries. Kind 0 expects
     * material3 OutlinedTextFieldDefaults with material3 TextFieldColors, and any other kind
     * expects material TextFieldDefaults with material TextFieldColors. A wrong pair throws
     * ClassCastException in invoke.
     */
    public final Object defaults;
    public final boolean enabled;
    public final boolean readOnly;
    public final InteractionSource interactionSource;
    public final Object colors;
    public final Shape shape;
    public final float focusedBorderThickness;
    public final float unfocusedBorderThickness;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The last int (i3) becomes kind; i and i2 become changedFlags and defaultFlags, which pass
     * through unchanged.
     */
    public TextFieldDefaultsLambda(Object obj, boolean z, boolean z2, InteractionSource interactionSource, Object obj2, Shape shape, float f, float f2, int i, int i2, int i3) {
        this.kind = i3;
        this.defaults = obj;
        this.enabled = z;
        this.readOnly = z2;
        this.interactionSource = interactionSource;
        this.colors = obj2;
        this.shape = shape;
        this.focusedBorderThickness = f;
        this.unfocusedBorderThickness = f2;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                OutlinedTextFieldDefaults outlinedTextFieldDefaults = (OutlinedTextFieldDefaults) this.defaults;
                TextFieldColors textFieldColors = (TextFieldColors) this.colors;
                Composer composer = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                return OutlinedTextFieldDefaults.b(outlinedTextFieldDefaults, this.enabled, this.readOnly, this.interactionSource, textFieldColors, this.shape, this.focusedBorderThickness, this.unfocusedBorderThickness, this.changedFlags, this.defaultFlags, composer, iIntValue);
            }
            default: {
                TextFieldDefaults textFieldDefaults = (TextFieldDefaults) this.defaults;
                // Written fully qualified because the imported material3 TextFieldColors already
                // takes the short name.
                androidx.compose.material.TextFieldColors textFieldColors2 = (androidx.compose.material.TextFieldColors) this.colors;
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                return TextFieldDefaults.d(textFieldDefaults, this.enabled, this.readOnly, this.interactionSource, textFieldColors2, this.shape, this.focusedBorderThickness, this.unfocusedBorderThickness, this.changedFlags, this.defaultFlags, composer2, iIntValue2);
            }
        }
    }
}
