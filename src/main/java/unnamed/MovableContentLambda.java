/*
 * Wraps a MovableContent and, on invoke, forwards it with two values, the Composer and the changed
 * flags to one of two MovableContentKt functions chosen by mode.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentKt;

public final class MovableContentLambda implements LazyItemContent2 {
    public final MovableContent content;
    public final int mode;

    public MovableContentLambda(MovableContent content, int mode) {
        this.mode = mode;
        this.content = content;
    }

    @Override
    public final Object invoke(Object first, Object second, Object composer, Object changed) {
        // The fourth argument must be a boxed Integer, or a ClassCastException is thrown.
        int intValue = ((Integer) changed).intValue();
        // Mode 0 takes one function and every other mode takes the other.
        switch (this.mode) {
            case 0:
                return MovableContentKt.m(this.content, first, second, (Composer) composer, intValue);
            default:
                return MovableContentKt.e(this.content, first, second, (Composer) composer, intValue);
        }
    }
}
