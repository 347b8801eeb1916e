/*
 * Holds every argument of a TextFieldDefaults call and replays it when Compose invokes the lambda
 * with a Composer and an Integer. Kind 0 targets TextFieldDefaults.a with a container lambda, and
 * kind 1 targets TextFieldDefaults.f with a Shape. Both pass the three stored changed-flag words
 * unchanged and append the Composer and the invoke-time Integer.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.VisualTransformation;

public final class TextFieldLambda implements Lambda2 {
    public final int kind;
    /**
     * Typed Object because it holds a Lambda2 for kind 0 and a Shape for kind 1. invoke casts it
     * by kind, so each constructor fixes the matching pair.
     */
    public final Object container;
    /**
     * These three are passed through to the target, in this order, after the content arguments.
     * They are separate from the Integer given to invoke.
     */
    public final int changedFlags1;
    public final int changedFlags2;
    public final int changedFlags3;
    public final TextFieldColors colors;
    public final PaddingValues contentPadding;
    public final TextFieldDefaults defaults;
    public final Lambda2 innerTextField;
    /**
     * enabled, singleLine and isError keep their constructor positions in both targets: fourth,
     * fifth and eighth.
     */
    public final boolean enabled;
    public final boolean singleLine;
    public final boolean isError;
    public final InteractionSource interactionSource;
    public final Lambda2 label;
    public final Lambda2 leadingIcon;
    public final Lambda2 placeholder;
    public final Lambda2 trailingIcon;
    public final VisualTransformation visualTransformation;
    public final String value;

    /**
     * Kind 0 constructor: the container lambda comes after the padding, matching where
     * TextFieldDefaults.a takes it.
     */
    public TextFieldLambda(TextFieldDefaults textFieldDefaults, String str, Lambda2 innerTextField, boolean z, boolean z2, VisualTransformation visualTransformation, InteractionSource interactionSource, boolean z3, Lambda2 label, Lambda2 placeholder, Lambda2 leadingIcon, Lambda2 trailingIcon, TextFieldColors textFieldColors, PaddingValues paddingValues, Lambda2 container, int i, int i2, int i3) {
        this.kind = 0;
        this.defaults = textFieldDefaults;
        this.value = str;
        this.innerTextField = innerTextField;
        this.enabled = z;
        this.singleLine = z2;
        this.visualTransformation = visualTransformation;
        this.interactionSource = interactionSource;
        this.isError = z3;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.colors = textFieldColors;
        this.contentPadding = paddingValues;
        this.container = container;
        this.changedFlags1 = i;
        this.changedFlags2 = i2;
        this.changedFlags3 = i3;
    }

    /**
     * Kind 1 constructor: the Shape comes before colors and padding, matching the argument order
     * of TextFieldDefaults.f.
     */
    public TextFieldLambda(TextFieldDefaults textFieldDefaults, String str, Lambda2 innerTextField, boolean z, boolean z2, VisualTransformation visualTransformation, InteractionSource interactionSource, boolean z3, Lambda2 label, Lambda2 placeholder, Lambda2 leadingIcon, Lambda2 trailingIcon, Shape shape, TextFieldColors textFieldColors, PaddingValues paddingValues, int i, int i2, int i3) {
        this.kind = 1;
        this.defaults = textFieldDefaults;
        this.value = str;
        this.innerTextField = innerTextField;
        this.enabled = z;
        this.singleLine = z2;
        this.visualTransformation = visualTransformation;
        this.interactionSource = interactionSource;
        this.isError = z3;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.container = shape;
        this.colors = textFieldColors;
        this.contentPadding = paddingValues;
        this.changedFlags1 = i;
        this.changedFlags2 = i2;
        this.changedFlags3 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // This argument order must stay in step with the constructor: colors, then
                // padding, then the container lambda.
                return TextFieldDefaults.a(this.defaults, this.value, this.innerTextField, this.enabled, this.singleLine, this.visualTransformation, this.interactionSource, this.isError, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.colors, this.contentPadding, (Lambda2) this.container, this.changedFlags1, this.changedFlags2, this.changedFlags3, (Composer) obj, ((Integer) obj2).intValue());
            default:
                int iIntValue = ((Integer) obj2).intValue();
                // Here the Shape precedes colors and padding. Mixing up the two branches would put
                // values in the wrong slots.
                return TextFieldDefaults.f(this.defaults, this.value, this.innerTextField, this.enabled, this.singleLine, this.visualTransformation, this.interactionSource, this.isError, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, (Shape) this.container, this.colors, this.contentPadding, this.changedFlags1, this.changedFlags2, this.changedFlags3, (Composer) obj, iIntValue);
        }
    }
}
