/*
 * Pointer input handler that runs a cancellable task inside the given pointer scope, passing it
 * the down, move and up callbacks stored at construction.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

public final class PointerDragHandler implements PointerInputEventHandler {
    public final Function1 onDown;
    public final Function1 onMove;
    public final Function1 onUp;

    public PointerDragHandler(Function1 function1, Function1 function12, Function1 function13) {
        this.onDown = function1;
        this.onMove = function12;
        this.onUp = function13;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation2 continuation2) {
        // If the runner suspends, the suspension marker is returned so the caller can resume
        // later. Otherwise the task has finished and Unit is returned.
        Object obj = CoroutineRunner.runInScope(new CancellableTaskLambda(pointerInputScope, this.onDown, this.onMove, this.onUp, (Continuation2) null, 0), continuation2);
        if (obj == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return obj;
        }
        return Unit.INSTANCE;
    }
}
