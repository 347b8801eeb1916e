/*
 * Deferred call to a floating action button composable that captures every argument, so the call
 * can be replayed later with a Composer and boxed flags. The first constructor sets classId to 0
 * and stores the Material arguments, and the second sets 1 and stores the Material3 arguments in
 * the same fields. invoke switches on classId, casts the shared fields back to the matching
 * library types, and calls that library's function a.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.FloatingActionButtonKt;
import androidx.compose.material3.FloatingActionButtonElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;

public final class FabComposableContent implements SuspendFunction2 {
    public final int classId;
    public final int $changed;
    public final int $changed1;
    public final BaseFunction $content;
    public final long $containerColor;
    public final long $contentColor;
    /**
     * Typed as Object because it holds either library's elevation class. invoke casts it according
     * to classId, so both values must come from the same constructor.
     */
    public final Object $elevation;
    public final Function0 $onClick;
    public final Modifier $modifier;
    public final Shape $shape;
    /**
     * The interaction source is passed at a different position in each call: after the modifier
     * for classId 0, and after the elevation for classId 1.
     */
    public final MutableInteractionSource $this_apply;

    public FabComposableContent(Function0 function0, Modifier modifier, MutableInteractionSource mutableInteractionSource, Shape shape, long j, long j2, androidx.compose.material.FloatingActionButtonElevation floatingActionButtonElevation, SuspendFunction2 suspendFunction2, int i, int i2) {
        this.classId = 0;
        this.$onClick = function0;
        this.$modifier = modifier;
        this.$shape = shape;
        this.$containerColor = j;
        this.$contentColor = j2;
        this.$elevation = floatingActionButtonElevation;
        this.$this_apply = mutableInteractionSource;
        this.$content = suspendFunction2;
        // Both flag values are passed back unchanged on every invoke.
        this.$changed = i;
        this.$changed1 = i2;
    }

    public FabComposableContent(Function0 function0, Modifier modifier, Shape shape, long j, long j2, FloatingActionButtonElevation floatingActionButtonElevation, MutableInteractionSource mutableInteractionSource, Function3 function3, int i, int i2) {
        this.classId = 1;
        this.$onClick = function0;
        this.$modifier = modifier;
        this.$shape = shape;
        this.$containerColor = j;
        this.$contentColor = j2;
        this.$elevation = floatingActionButtonElevation;
        this.$this_apply = mutableInteractionSource;
        this.$content = function3;
        this.$changed = i;
        this.$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // obj must be the Composer and obj2 the boxed Integer, and both are forwarded to
                // the library call as they are.
                return FloatingActionButtonKt.a(this.$onClick, this.$modifier, this.$this_apply, this.$shape, this.$containerColor, this.$contentColor, (androidx.compose.material.FloatingActionButtonElevation) this.$elevation, (SuspendFunction2) this.$content, this.$changed, this.$changed1, (Composer) obj, (Integer) obj2);
            default:
                return androidx.compose.material3.FloatingActionButtonKt.a(this.$onClick, this.$modifier, this.$shape, this.$containerColor, this.$contentColor, (FloatingActionButtonElevation) this.$elevation, this.$this_apply, (Function3) this.$content, this.$changed, this.$changed1, (Composer) obj, (Integer) obj2);
        }
    }
}
