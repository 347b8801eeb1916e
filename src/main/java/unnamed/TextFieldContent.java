/*
 * Captures a full set of text field settings. When invoked with an inner text field, a Composer
 * and an int, it forwards them all to a Compose material helper: OutlinedTextFieldKt.j for variant
 * 0 and TextFieldKt.g for any other variant. The captured values are final and reused unchanged on
 * every call, so each invocation renders from the settings fixed at construction. The two branches
 * differ only in the target function.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.OutlinedTextFieldKt;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

public final class TextFieldContent implements Function3 {
    public final int variant;
    public final TextFieldColors $colors;
    public final boolean $enabled;
    public final SuspendFunction2 $label;
    public final SuspendFunction2 $leadingIcon;
    public final MutableInteractionSource $interactionSource;
    public final SuspendFunction2 $placeholder;
    public final boolean $readOnly;
    public final Shape $shape;
    public final boolean $singleLine;
    public final SuspendFunction2 $trailingIcon;
    public final VisualTransformation $visualTransformation;
    /**
     * Captured text state; using a different value needs a new instance of this class.
     */
    public final TextFieldValue $value;

    /**
     * Parameters arrive in the same order they are forwarded in invoke, value through colors, with
     * the variant last; keep the two orders in step when adding a setting.
     */
    public TextFieldContent(
            TextFieldValue textFieldValue,
            boolean enabled, boolean readOnly,
            VisualTransformation visualTransformation,
            MutableInteractionSource mutableInteractionSource, boolean singleLine,
            SuspendFunction2 label,
            SuspendFunction2 placeholder,
            SuspendFunction2 leadingIcon,
            SuspendFunction2 trailingIcon,
            Shape shape, TextFieldColors textFieldColors, int variant) {
        this.variant = variant;
        this.$value = textFieldValue;
        this.$enabled = enabled;
        this.$readOnly = readOnly;
        this.$visualTransformation = visualTransformation;
        this.$interactionSource = mutableInteractionSource;
        this.$singleLine = singleLine;
        this.$label = label;
        this.$placeholder = placeholder;
        this.$leadingIcon = leadingIcon;
        this.$trailingIcon = trailingIcon;
        this.$shape = shape;
        this.$colors = textFieldColors;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        switch (this.variant) {
            case 0: {
                SuspendFunction2 innerTextField = (SuspendFunction2) o;
                Composer composer = (Composer) o1;
                int intValue = (Integer) o2;
                // The three call-time arguments follow the twelve captured values, with the
                // composer and the int last.
                return OutlinedTextFieldKt.j(
                        this.$value,
                        this.$enabled, this.$readOnly,
                        this.$visualTransformation,
                        this.$interactionSource,
                        this.$singleLine,
                        this.$label,
                        this.$placeholder,
                        this.$leadingIcon,
                        this.$trailingIcon,
                        this.$shape,
                        this.$colors,
                        innerTextField,
                        composer,
                        intValue
                );
            }
            // Any variant other than 0, including negative values, takes this branch.
            default: {
                SuspendFunction2 innerTextField = (SuspendFunction2) o;
                Composer composer = (Composer) o1;
                int intValue = (Integer) o2;
                // Same argument list as the outlined branch, sent to TextFieldKt.g instead.
                return TextFieldKt.g(
                        this.$value,
                        this.$enabled, this.$readOnly,
                        this.$visualTransformation,
                        this.$interactionSource,
                        this.$singleLine,
                        this.$label,
                        this.$placeholder,
                        this.$leadingIcon,
                        this.$trailingIcon,
                        this.$shape,
                        this.$colors,
                        innerTextField,
                        composer,
                        intValue
                );
            }
        }
    }
}
