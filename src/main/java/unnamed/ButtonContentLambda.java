/*
 * Captures every argument of a Material3 button call and replays it as a two-argument function
 * taking a Composer and an int. The type field picks which ButtonKt function receives the captured
 * values. The changed flags and content lambda are also passed, along with the composer and int
 * given to invoke. Each invoke reuses the same captured values, so one instance replays the same
 * call every time.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;

public final class ButtonContentLambda implements BinaryFunction {
    /**
     * Selects the target: 0 calls ButtonKt.b, 1 calls d, 2 calls c, 3 calls a, and any other value
     * calls e.
     */
    public final int type;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final Shape shape;
    public final ButtonColors colors;
    public final ButtonElevation elevation;
    public final BorderStroke border;
    public final PaddingValues contentPadding;
    public final MutableInteractionSource interactionSource;
    public final TernaryFunction content;
    /**
     * Both changed words are fixed at construction and forwarded unchanged to every invoke,
     * whatever the composer state then is.
     */
    public final int changed;
    public final int changed2;

    /**
     * The last int is the selector, stored in type, while the two before it become changed and
     * changed2.
     */
    public ButtonContentLambda(Function0 function0, Modifier modifier, boolean z, Shape shape, ButtonColors buttonColors, ButtonElevation buttonElevation, BorderStroke borderStroke, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, TernaryFunction function3, int i, int i2, int i3) {
        this.type = i3;
        this.onClick = function0;
        this.modifier = modifier;
        this.enabled = z;
        this.shape = shape;
        this.colors = buttonColors;
        this.elevation = buttonElevation;
        this.border = borderStroke;
        this.contentPadding = paddingValues;
        this.interactionSource = mutableInteractionSource;
        this.content = function3;
        this.changed = i;
        this.changed2 = i2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a Composer and p1 an Integer; any other type throws ClassCastException, and a
        // null p1 throws NullPointerException on unboxing.
        switch (this.type) {
            case 0: {
                Composer composer = (Composer) p0;
                int intValue = (Integer) p1;
                return ButtonKt.b(this.onClick, this.modifier, this.enabled, this.shape, this.colors, this.elevation, this.border, this.contentPadding, this.interactionSource, this.content, this.changed, this.changed2, composer, intValue);
            }
            case 1: {
                Composer composer = (Composer) p0;
                int intValue = (Integer) p1;
                return ButtonKt.d(this.onClick, this.modifier, this.enabled, this.shape, this.colors, this.elevation, this.border, this.contentPadding, this.interactionSource, this.content, this.changed, this.changed2, composer, intValue);
            }
            case 2: {
                Composer composer = (Composer) p0;
                int intValue = (Integer) p1;
                return ButtonKt.c(this.onClick, this.modifier, this.enabled, this.shape, this.colors, this.elevation, this.border, this.contentPadding, this.interactionSource, this.content, this.changed, this.changed2, composer, intValue);
            }
            case 3: {
                Composer composer = (Composer) p0;
                int intValue = (Integer) p1;
                return ButtonKt.a(this.onClick, this.modifier, this.enabled, this.shape, this.colors, this.elevation, this.border, this.contentPadding, this.interactionSource, this.content, this.changed, this.changed2, composer, intValue);
            }
            default: {
                Composer composer = (Composer) p0;
                int intValue = (Integer) p1;
                return ButtonKt.e(this.onClick, this.modifier, this.enabled, this.shape, this.colors, this.elevation, this.border, this.contentPadding, this.interactionSource, this.content, this.changed, this.changed2, composer, intValue);
            }
        }
    }
}
