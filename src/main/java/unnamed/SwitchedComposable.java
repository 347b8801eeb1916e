/*
 * Composable function object storing a modifier, a content function and two integers. On invoke it
 * forwards these, plus the composer and an integer argument, to one of four library functions
 * chosen by a kind fixed at construction.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.internal.PlatformDefaultTextContextMenuProviders_androidKt;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SimpleLayoutKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class SwitchedComposable implements SuspendFunction2 {
    public final int kind;
    public final Modifier modifier;
    public final SuspendFunction2 content;
    public final int arg1;
    public final int arg2;

    /**
     * kind comes last here but picks the target in invoke. The values 0, 1 and 2 each select one
     * function, and any other value uses the last one.
     */
    public SwitchedComposable(Modifier modifier, SuspendFunction2 content, int arg1, int arg2, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0:
                // Throws ClassCastException if the first argument is not a Composer.
                Composer composer = (Composer) arg1;
                // The second argument arrives boxed; a null value throws NullPointerException when
                // it is unboxed.
                int num = (Integer) arg2;
                return AndroidTextContextMenuToolbarProvider_androidKt.f(this.modifier, this.content, this.arg1, this.arg2, composer, num);
            case 1:
                Composer composer1 = (Composer) arg1;
                int num1 = (Integer) arg2;
                return PlatformDefaultTextContextMenuProviders_androidKt.d(this.modifier, this.content, this.arg1, this.arg2, composer1, num1);
            case 2:
                Composer composer2 = (Composer) arg1;
                int num2 = (Integer) arg2;
                return SelectionContainerKt.b(this.modifier, this.content, this.arg1, this.arg2, composer2, num2);
            default:
                Composer composer3 = (Composer) arg1;
                int num3 = (Integer) arg2;
                return SimpleLayoutKt.a(this.modifier, this.content, this.arg1, this.arg2, composer3, num3);
        }
    }
}
