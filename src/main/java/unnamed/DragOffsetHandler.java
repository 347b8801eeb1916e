/*
 * Handles a drag offset by starting a coroutine task built from the drag state and two
 * MutableState holders, then passing the same offset on to the onOffsetChanged callback.
 */
package unnamed;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;

public final class DragOffsetHandler extends Lambda implements Function1 {
    public final Function1 $onOffsetChanged;
    public final MutableState $this_dragGesture;
    public final CoroutineScope $this_dragOffsetHandler;
    public final DragState $this_with;
    public final MutableState $composeOffset;

    public DragOffsetHandler(CoroutineScope coroutineScope, Function1 onOffsetChanged, DragState dragState, MutableState mutableState, MutableState mutableState2) {
        super(1);
        this.$this_dragOffsetHandler = coroutineScope;
        this.$onOffsetChanged = onOffsetChanged;
        this.$this_with = dragState;
        this.$this_dragGesture = mutableState;
        this.$composeOffset = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Offset is an inline value class, so it is unpacked to its long form and boxed again when
        // forwarded.
        long packedValue = ((Offset) obj).getPackedValue();
        // The task is started in the captured scope before the callback runs.
        AppUtils2.launch(this.$this_dragOffsetHandler, null, null, new SuspendLambdaTask(this.$this_with, this.$this_dragGesture, this.$composeOffset, null, 20), 3);
        this.$onOffsetChanged.invoke(Offset.box_impl(packedValue));
        return Unit.INSTANCE;
    }
}
