/*
 * Stores the full argument list of a tooltip content call and, when invoked with a composer and
 * flags, forwards all of it to one of two tooltip functions chosen by variant. Both targets get
 * the same fields in the same order, so variant alone decides which one runs, and its result is
 * returned as is.
 */
package unnamed;

import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipScope;
import androidx.compose.material3.Tooltip_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class TooltipContentLambda implements SuspendFunction2 {
    /**
     * 0 selects TooltipKt.k; any other value selects Tooltip_androidKt.d.
     */
    public final int variant;
    public final SuspendFunction2 content;
    public final long contentColor;
    public final long borderColor;
    public final int flagsSecondary;
    public final int flagsPrimary;
    public final TooltipScope scope;
    public final Modifier modifier;
    public final long color;
    public final float maxWidth;
    public final Shape shape;
    public final float borderWidth;
    public final float elevation;

    /**
     * Constructor order differs from field order: the two longs after shape become contentColor
     * and borderColor, the two floats after them borderWidth and elevation, and the last int sets
     * variant.
     */
    public TooltipContentLambda(TooltipScope tooltipScope, Modifier modifier, long j, float f, Shape shape, long j2, long j3, float f2, float f3, SuspendFunction2 suspendFunction2, int i, int i2, int i3) {
        this.variant = i3;
        this.scope = tooltipScope;
        this.modifier = modifier;
        this.color = j;
        this.maxWidth = f;
        this.shape = shape;
        this.contentColor = j2;
        this.borderColor = j3;
        this.borderWidth = f2;
        this.elevation = f3;
        this.content = suspendFunction2;
        this.flagsPrimary = i;
        this.flagsSecondary = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // The flags must be an Integer; any other Number type fails this cast.
                int iIntValue = ((Integer) obj2).intValue();
                return TooltipKt.k(this.scope, this.modifier, this.color, this.maxWidth, this.shape, this.contentColor, this.borderColor, this.borderWidth, this.elevation, this.content, this.flagsPrimary, this.flagsSecondary, composer, iIntValue);
            default:
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                return Tooltip_androidKt.d(this.scope, this.modifier, this.color, this.maxWidth, this.shape, this.contentColor, this.borderColor, this.borderWidth, this.elevation, this.content, this.flagsPrimary, this.flagsSecondary, composer2, iIntValue2);
        }
    }
}
