/*
 * Wraps a navigation bar's arguments in a Function2. When invoked with a Composer and an int, it
 * forwards the stored values and those two arguments to one of two composable functions and
 * returns that function's result. Which constructor built the object fixes kind and so picks the
 * target. The two constructors take the same values in different orders.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material.BottomNavigationKt;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class NavigationBarContent implements Function2 {
    // 0 renders the Material bottom navigation, anything else the Material 3 navigation bar.
    public final int kind;
    public final WindowInsets windowInsets;
    public final Modifier modifier;
    public final long containerColor;
    public final long contentColor;
    public final float tonalElevation;
    public final Function3 content;
    /**
     * Both ints go to the target unchanged, after content and before the composer and the
     * invoke-time int.
     */
    public final int changed;
    public final int changedMask;

    public NavigationBarContent(WindowInsets windowInsets, Modifier modifier, long containerColor, long contentColor, float tonalElevation, Function3 content, final int changed, final int changedMask) {
        this.kind = 0;
        this.windowInsets = windowInsets;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.tonalElevation = tonalElevation;
        this.content = content;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    /**
     * Taking the modifier first instead of the insets is what selects this overload, which sets
     * kind 1 and so the Material 3 path.
     */
    public NavigationBarContent(final Modifier modifier, final long containerColor, final long contentColor, final float tonalElevation, final WindowInsets windowInsets, final Function3 content, final int changed, final int changedMask) {
        this.kind = 1;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.tonalElevation = tonalElevation;
        this.windowInsets = windowInsets;
        this.content = content;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            case 0: {
                final Composer composer = (Composer)o;
                // Unboxing the second argument throws if it is null, and the cast throws if it is
                // not an Integer.
                final int intValue = (Integer)o2;
                return BottomNavigationKt.c(this.windowInsets, this.modifier, this.containerColor, this.contentColor, this.tonalElevation, this.content, this.changed, this.changedMask, composer, intValue);
            }
            default: {
                final Composer composer2 = (Composer)o;
                final int intValue = (Integer)o2;
                return NavigationBarKt.g(this.windowInsets, this.modifier, this.containerColor, this.contentColor, this.tonalElevation, this.content, this.changed, this.changedMask, composer2, intValue);
            }
        }
    }
}
