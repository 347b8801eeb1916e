/*
 * Captures every argument of a chip call so it can be replayed later as a two-argument function
 * taking a Composer and an int. The mode chosen at construction picks which ChipKt entry point
 * receives them. The captured values are passed back unchanged and in the order they were given,
 * followed by the composer and the int. All fields are final, so one instance can be invoked again
 * with a new composer and int.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ChipBorder;
import androidx.compose.material3.ChipColors;
import androidx.compose.material3.ChipElevation;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;

public final class ChipComposableLambda implements SuspendFunction2
{
    public final int dirtyFlags2;
    public final SuspendFunction2 trailingIcon;
    public final Function0 onClick;
    public final SuspendFunction2 label;
    public final Modifier modifier;
    public final boolean enabled;
    public final SuspendFunction2 leadingIcon;
    public final Shape shape;
    public final ChipColors colors;
    public final ChipElevation elevation;
    public final ChipBorder border;
    public final MutableInteractionSource interactionSource;
    public final int dirtyFlags;
    public final int dirtyFlags1;
    public final int mode;
    
    /**
     * The flag arguments are stored by position: the second goes into dirtyFlags1 and the third
     * into dirtyFlags2, so parameter and field names are offset by one, and invoke passes them
     * back in that same order.
     */
    public ChipComposableLambda(final Function0 onClick, final SuspendFunction2 label, final Modifier modifier, final boolean enabled, final SuspendFunction2 leadingIcon, final SuspendFunction2 trailingIcon, final Shape shape, final ChipColors colors, final ChipElevation elevation, final ChipBorder border, final MutableInteractionSource interactionSource, final int dirtyFlags, final int dirtyFlags2, final int dirtyFlags3, int mode) {
        this.mode = mode;
        this.onClick = onClick;
        this.label = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.interactionSource = interactionSource;
        this.dirtyFlags = dirtyFlags;
        this.dirtyFlags1 = dirtyFlags2;
        this.dirtyFlags2 = dirtyFlags3;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Mode 0 calls ChipKt.n; every other mode value falls to the default branch and calls
        // ChipKt.q with the same arguments.
        switch (this.mode) {
            default: {
                final Composer composer = (Composer)o;
                // The second argument is unboxed here, so a null or non-Integer value throws
                // before any chip call is made.
                final int intValue = (Integer)o2;
                return ChipKt.q(this.onClick, this.label, this.modifier, this.enabled, this.leadingIcon, this.trailingIcon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.dirtyFlags, this.dirtyFlags1, this.dirtyFlags2, composer, intValue);
            }
            case 0: {
                final Composer composer2 = (Composer)o;
                final int intValue2 = (Integer)o2;
                return ChipKt.n(this.onClick, this.label, this.modifier, this.enabled, this.leadingIcon, this.trailingIcon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.dirtyFlags, this.dirtyFlags1, this.dirtyFlags2, composer2, intValue2);
            }
        }
    }
}
