/*
 * Supplies marquee spacing from one stored spacing value, with kind choosing which of two library
 * functions receives that spacing, the Density and both int arguments.
 */
package unnamed;

import androidx.compose.foundation.BasicMarqueeKt;
import androidx.compose.foundation.MarqueeSpacing;
import androidx.compose.ui.unit.Density;

public final class MarqueeSpacingImpl implements MarqueeSpacing {
    // Selects which spacing calculation is used.
    public final int kind;
    public final float spacing;

    public MarqueeSpacingImpl(float spacing, int kind) {
        this.kind = kind;
        this.spacing = spacing;
    }

    @Override
    public final int calculateSpacing(Density density, int i, int i2) {
        // Only kind 0 goes to BasicMarqueeKt; any other kind, negative included, goes to the
        // MarqueeSpacing companion.
        switch (this.kind) {
            case 0:
                return BasicMarqueeKt.a(this.spacing, density, i, i2);
            default:
                return MarqueeSpacing.Companion.a(this.spacing, density, i, i2);
        }
    }
}
