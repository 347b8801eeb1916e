/*
 * Captures every argument of an app bar composable call so it can be run later with a Composer.
 * invoke is a two-argument function: it casts its arguments to the Composer and the changed value,
 * then forwards the captured fields to AppBarKt.a or AppBarKt.k. The two constructors take the
 * same values in different orders and differ only in the variant they store.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material.AppBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class AppBarLambda implements f44 {
    /**
     * Set to 0 by the first constructor and 1 by the second; invoke uses it to choose between
     * AppBarKt.a and AppBarKt.k.
     */
    public final int variant;
    public final i44 content;
    /**
     * Both flag words are captured at creation and passed through unchanged, next to the
     * composer's own changed value.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final long backgroundColor;
    public final long contentColor;
    public final float elevation;
    public final PaddingValues contentPadding;
    public final Shape shape;
    public final WindowInsets windowInsets;
    public final Modifier modifier;

    public AppBarLambda(long backgroundColor, long contentColor, float elevation, PaddingValues contentPadding, Shape shape, WindowInsets windowInsets, Modifier modifier, i44 content, int changedFlags, int changedFlags1) {
        this.variant = 0;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.contentPadding = contentPadding;
        this.shape = shape;
        this.windowInsets = windowInsets;
        this.modifier = modifier;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    /**
     * Takes the same values as the first constructor in a different parameter order; only the
     * stored variant differs.
     */
    public AppBarLambda(WindowInsets windowInsets, Modifier modifier, long backgroundColor, long contentColor, Shape shape, float elevation, PaddingValues contentPadding, i44 content, int changedFlags, int changedFlags1) {
        this.variant = 1;
        this.windowInsets = windowInsets;
        this.modifier = modifier;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.shape = shape;
        this.elevation = elevation;
        this.contentPadding = contentPadding;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Both branches pass the captured fields in the same order; any variant other than 0
        // reaches AppBarKt.k.
        switch(variant) {
            case 0:
                {
                    Composer composer = (Composer)o;
                    // The second argument must be an Integer; any other type throws
                    // ClassCastException on unboxing.
                    int changed = (Integer)o1;
                    return AppBarKt.a(backgroundColor, contentColor, elevation, contentPadding, shape, windowInsets, modifier, content, changedFlags, changedFlags1, composer, changed);
                }
            default:
                {
                    Composer composer = (Composer)o;
                    int changed = (Integer)o1;
                    return AppBarKt.k(backgroundColor, contentColor, elevation, contentPadding, shape, windowInsets, modifier, content, changedFlags, changedFlags1, composer, changed);
                }
        }
    }
}
