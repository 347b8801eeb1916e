/*
 * Runs when a drag gesture is released: it hands any recorded drag start to a coroutine launched
 * on the given scope, calls the release callback only if pendingState was set, and then clears
 * that flag.
 */
package unnamed;

import androidx.compose.foundation.interaction.DragInteraction;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class DragReleaseAction extends LambdaBase implements Function0 {
    public final Function0 onRelease;
    public final MutableState previousDrag;
    public final LaunchScope scope;
    public final MutableState pendingState;

    public DragReleaseAction(LaunchScope scope, MutableState previousDrag, MutableState pendingState, Function0 onRelease) {
        super(0);
        this.onRelease = onRelease;
        this.previousDrag = previousDrag;
        this.scope = scope;
        this.pendingState = pendingState;
    }

    @Override
    public final Object invoke() {
        DragInteraction.Start start = (DragInteraction.Start) this.previousDrag.getValue();
        if (start != null) {
            CoroutineBuilders.launch(scope, null, null, new DragEndSuspend(start, null), 3);
        }
        // pendingState must hold a non-null Boolean; it is reset to false on every call, whether
        // or not onRelease ran.
        if (((Boolean) pendingState.getValue()).booleanValue()) {
            onRelease.invoke();
        }
        pendingState.setValue(Boolean.FALSE);
        return UnitValue.INSTANCE;
    }
}
