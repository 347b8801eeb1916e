/*
 * Holds the arguments of a Surface call (modifier, shape, colour, two elevations, border,
 * interaction source, enabled flag, click handler and content) so the call can be replayed later
 * as a two-argument composable. invoke adds the composer and the int it receives and passes all
 * twelve values to SurfaceKt.e.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;

// 以捕获的参数调用 SurfaceKt.e 组合 Surface
public final class SurfaceContent implements ComposableFunction2 {
    public final Modifier modifier;
    public final Shape shape;
    public final long containerColor;
    public final float tonalElevation;
    public final BorderStroke border;
    public final float shadowElevation;
    public final MutableInteractionSource interactionSource;
    public final boolean enabled;
    public final Function0 onClick;
    public final ComposableFunction2 content;

    /**
     * The argument order differs from the field order: shadowElevation (f2) comes ninth, after the
     * click handler, but is stored and passed sixth.
     */
    public SurfaceContent(Modifier modifier, Shape shape, long j, float f, BorderStroke borderStroke, MutableInteractionSource mutableInteractionSource, boolean z, Function0 function0, float f2, ComposableFunction2 composableFunction2) {
        this.modifier = modifier;
        this.shape = shape;
        this.containerColor = j;
        this.tonalElevation = f;
        this.border = borderStroke;
        this.shadowElevation = f2;
        this.interactionSource = mutableInteractionSource;
        this.enabled = z;
        this.onClick = function0;
        this.content = composableFunction2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument arrives boxed and is unboxed to the int that goes last in the call;
        // a non-Integer value fails the cast.
        int intValue = ((Integer) obj2).intValue();
        return SurfaceKt.e(this.modifier, this.shape, this.containerColor, this.tonalElevation, this.border, this.shadowElevation, this.interactionSource, this.enabled, this.onClick, this.content, composer, intValue);
    }
}
