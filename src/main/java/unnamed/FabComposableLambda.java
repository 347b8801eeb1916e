/*
 * Captures every argument of a floating action button call, with its changed and defaults masks,
 * and replays them unchanged once a Composer and an Integer arrive through invoke. The kind chosen
 * at construction decides which of three FloatingActionButtonKt functions receives them, so one
 * class serves three call sites that share a parameter list.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.FloatingActionButtonElevation;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;

public final class FabComposableLambda implements SuspendFunction2 {
    public final int kind;
    public final Function0 onClick;
    public final Modifier modifier;
    public final Shape shape;
    public final long containerColor;
    public final long contentColor;
    public final FloatingActionButtonElevation elevation;
    public final MutableInteractionSource interactionSource;
    public final SuspendFunction2 content;
    public final int changed;
    public final int defaults;

    /**
     * Kind is the last argument, after changed and defaults; the two colors are kept as the raw
     * longs they arrive as, with no conversion.
     */
    public FabComposableLambda(Function0 function0, Modifier modifier, Shape shape, long containerColor, long contentColor, FloatingActionButtonElevation floatingActionButtonElevation, MutableInteractionSource mutableInteractionSource, SuspendFunction2 suspendFunction2, int changed, int defaults, int kind) {
        this.kind = kind;
        this.onClick = function0;
        this.modifier = modifier;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = floatingActionButtonElevation;
        this.interactionSource = mutableInteractionSource;
        this.content = suspendFunction2;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch passes the same captured values in the same order, so only the called
        // function differs between kinds; any kind other than 0 or 1, negative ones included,
        // takes the default branch.
        switch (this.kind) {
            case 0:
                return FloatingActionButtonKt.c(this.onClick, this.modifier, this.shape, this.containerColor, this.contentColor, this.elevation, this.interactionSource, this.content, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
            case 1:
                return FloatingActionButtonKt.h(this.onClick, this.modifier, this.shape, this.containerColor, this.contentColor, this.elevation, this.interactionSource, this.content, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
            default:
                return FloatingActionButtonKt.d(this.onClick, this.modifier, this.shape, this.containerColor, this.contentColor, this.elevation, this.interactionSource, this.content, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
        }
    }
}
