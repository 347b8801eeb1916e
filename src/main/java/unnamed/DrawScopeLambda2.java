/*
 * Wraps a color and a State into a one-argument draw callback. The callback forwards both,
 * together with the DrawScope it receives, to one of five library drawing functions chosen by
 * kind.
 */
package unnamed;

import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material.DrawerKt;
import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class DrawScopeLambda2 implements Lambda1 {
    public final int kind;
    public final long color;
    public final State state;

    public DrawScopeLambda2(long j, State state, int i) {
        this.kind = i;
        this.color = j;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 3 call into BackdropScaffoldKt, DrawerKt and the material and material3
        // ModalBottomSheetKt. Any other value, negatives included, goes to WideNavigationRailKt.
        switch (this.kind) {
            case 0:
                return BackdropScaffoldKt.A(this.color, this.state, (DrawScope) obj);
            case 1:
                return DrawerKt.A(this.color, this.state, (DrawScope) obj);
            case 2:
                return ModalBottomSheetKt.m(this.color, this.state, (DrawScope) obj);
            case 3:
                return androidx.compose.material3.ModalBottomSheetKt.e(this.color, this.state, (DrawScope) obj);
            default:
                return WideNavigationRailKt.k(this.color, this.state, (DrawScope) obj);
        }
    }
}
