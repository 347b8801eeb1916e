/*
 * Function object that captures a SelectionManager, a content function and an index. On invoke it
 * passes them, with the Composer and the changed flags, to one of two composable functions chosen
 * by mode.
 */
package unnamed;

import androidx.compose.foundation.text.CommonContextMenuAreaKt;
import androidx.compose.foundation.text.ContextMenu_androidKt;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.runtime.Composer;

public final class ContextMenuLambda3 implements SuspendFunction2 {
    public final SelectionManager selectionManager;
    public final SuspendFunction2 content;
    public final int index;
    public final int mode;

    public ContextMenuLambda3(SelectionManager selectionManager, SuspendFunction2 content, int index, int mode) {
        this.mode = mode;
        this.selectionManager = selectionManager;
        this.content = content;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The second argument must be a boxed Integer; anything else throws ClassCastException.
        int intValue = ((Integer) changed).intValue();
        // Mode 0 goes to CommonContextMenuAreaKt; every other mode goes to ContextMenu_androidKt.
        switch (this.mode) {
            case 0:
                return CommonContextMenuAreaKt.g(this.selectionManager, this.content, this.index, (Composer) composer, intValue);
            default:
                return ContextMenu_androidKt.b(this.selectionManager, this.content, this.index, (Composer) composer, intValue);
        }
    }
}
