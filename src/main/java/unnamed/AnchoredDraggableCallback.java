/*
 * Deferred call over a captured AnchoredDraggableState. Invoking it passes the state to one of two
 * static helpers on that class and returns their result unchanged. kind 0 selects a; every other
 * kind, including negatives, selects d.
 */
package unnamed;

import androidx.compose.foundation.gestures.AnchoredDraggableState;

import kotlin.jvm.functions.Function0;

public final class AnchoredDraggableCallback implements Function0 {
    public final int kind;
    public final AnchoredDraggableState state;

    public AnchoredDraggableCallback(AnchoredDraggableState anchoredDraggableState, int i) {
        this.kind = i;
        this.state = anchoredDraggableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        AnchoredDraggableState anchoredDraggableState = this.state;
        switch (i) {
            case 0:
                return AnchoredDraggableState.a(anchoredDraggableState);
            default:
                return AnchoredDraggableState.d(anchoredDraggableState);
        }
    }
}
