/*
 * Adapts three different six-argument calls to one SixArgFunction, chosen by the variant fixed at
 * construction. The target and arguments are cast as the chosen call needs, and its result is
 * returned unchanged. Variants 0 and 1 treat the target as MovableContent and arg5 as the
 * Composer; any other variant treats the target as a SelectionManager.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionAdjustment;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;

public final class DispatchingFunction3 implements SixArgFunction {
    public final int variant;
    public final Object target;

    public DispatchingFunction3(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6) {
        int variant = this.variant;
        Object target = this.target;
        // The casts are unchecked until this point, so an argument of the wrong type fails here
        // with ClassCastException.
        switch (variant) {
            case 0:
                return MovableContentKt.o((MovableContent) target, arg1, arg2, arg3, arg4, (Composer) arg5, (Integer) arg6);
            case 1:
                return MovableContentKt.c((MovableContent) target, arg1, arg2, arg3, arg4, (Composer) arg5, (Integer) arg6);
            default:
                return SelectionManager.j((SelectionManager) target, (Boolean) arg1, (LayoutCoordinates) arg2, (Offset) arg3, (Offset) arg4, (Boolean) arg5, (SelectionAdjustment) arg6);
        }
    }
}
