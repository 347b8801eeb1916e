/*
 * Routes a stored content function to one of nine composable helpers chosen by kind, passing
 * through the Composer and changed-flags integer it is invoked with. Kinds 0 through 7 each pick a
 * fixed helper, and every other value falls to ScaffoldKt.a, so a new kind needs its own case
 * placed before the default.
 */
package unnamed;

import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.material.AppBarKt;
import androidx.compose.material.BottomSheetScaffoldKt;
import androidx.compose.material.DrawerKt;
import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.runtime.Composer;

public final class ComposeDispatcher implements SuspendFunction2 {
    public final int kind;
    public final ContentFunction content;

    public ComposeDispatcher(ContentFunction content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
    // p1 must be a Composer and p2 a non-null Integer; a wrong type throws ClassCastException and
    // a null p2 throws NullPointerException on unboxing.
    Composer composer = (Composer) p1;
    int changed = (Integer) p2;
    switch (this.kind) {
        case 0:
            return AppBarKt.e(this.content, composer, changed);

        case 1:
            return BottomSheetScaffoldKt.j(this.content, composer, changed);

        case 2:
            return CircularLayout.circularContent(this.content, composer, changed);

        case 3:
            return DrawerKt.h(this.content, composer, changed);

        case 4:
            return DrawerKt.k(this.content, composer, changed);

        case 5:
            return FlowLayoutKt.b(this.content, composer, changed);

        case 6:
            return FlowLayoutKt.a(this.content, composer, changed);

        case 7:
            return ModalBottomSheetKt.b(this.content, composer, changed);

        // Catches every kind outside 0..7, negative values included.
        default:
            return ScaffoldKt.a(this.content, composer, changed);
    }
}
}
