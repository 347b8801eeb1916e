/*
 * A function object applied to a SemanticsPropertyReceiver. It forwards the stored label, drawer
 * state and coroutine scope to one of two NavigationDrawerKt helpers, chosen by kind, and returns
 * whatever that helper returns.
 */
package unnamed;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class DrawerSemanticsAction implements Function1 {
    public final int kind;
    public final String label;
    public final DrawerState drawerState;
    public final CoroutineScope onAction;

    public DrawerSemanticsAction(String str, DrawerState drawerState, CoroutineScope coroutineScope, int i) {
        this.kind = i;
        this.label = str;
        this.drawerState = drawerState;
        this.onAction = coroutineScope;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        CoroutineScope coroutineScope = this.onAction;
        DrawerState drawerState = this.drawerState;
        String str = this.label;
        // The argument must be a SemanticsPropertyReceiver; any other type fails here with
        // ClassCastException.
        SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
        // A kind of 0 calls o; every other value, negative ones included, calls q.
        switch (i) {
            case 0:
                return NavigationDrawerKt.o(str, drawerState, coroutineScope, semanticsPropertyReceiver);
            default:
                return NavigationDrawerKt.q(str, drawerState, coroutineScope, semanticsPropertyReceiver);
        }
    }
}
