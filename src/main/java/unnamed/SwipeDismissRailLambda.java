package unnamed;

import androidx.compose.material3.ModalWideNavigationRailState;
import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.IntSize;

public final class SwipeDismissRailLambda implements SuspendFunction2 {
    public final int variant;
    public final boolean interactive;
    /**
     * Holds the swipe state for variant 0 and the rail state for variant 1; invoke casts it to
     * match.
     */
    public final Object state;
    public final boolean enabled;

    /**
     * Sets variant 0; the state comes first and the two flags follow.
     */
    public SwipeDismissRailLambda(SwipeToDismissBoxState swipeToDismissBoxState, boolean z, boolean z2) {
        this.variant = 0;
        this.state = swipeToDismissBoxState;
        this.enabled = z;
        this.interactive = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return SwipeToDismissBoxKt.c((SwipeToDismissBoxState) this.state, this.enabled, this.interactive, (IntSize) obj, (Constraints) obj2);
            default:
                return WideNavigationRailKt.j(this.enabled, this.interactive, (ModalWideNavigationRailState) this.state, (IntSize) obj, (Constraints) obj2);
        }
    }

    /**
     * Sets variant 1; the two flags come first and the state last.
     */
    public SwipeDismissRailLambda(boolean z, boolean z2, ModalWideNavigationRailState modalWideNavigationRailState) {
        this.variant = 1;
        this.enabled = z;
        this.interactive = z2;
        this.state = modalWideNavigationRailState;
    }
}
