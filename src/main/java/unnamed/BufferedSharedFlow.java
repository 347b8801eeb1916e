/*
 * Wraps a shared flow and passes collection, the replay cache and the current value straight to
 * it. Only buffer requests are handled here, by returning this flow or by handing off to
 * Debug2.withBuffer.
 */
package unnamed;

import java.util.List;

public final class BufferedSharedFlow implements SharedFlowSource, CollectableFlow, FlowMarker {
    /**
     * Every read and collect call goes to this delegate, and this wrapper keeps no other state.
     */
    public final SharedFlowSource delegate;

    public BufferedSharedFlow(MutableFlowSource delegate) {
        this.delegate = delegate;
    }

    // A capacity of 0, 1 or -2 that drops the oldest value keeps this flow as it is
    @Override
    public CollectableFlow buffer(ConfigStore2 context, int capacity, OverflowPolicy onBufferOverflow) {
        return (capacity >= 0 && capacity < 2 || capacity == -2) && onBufferOverflow == OverflowPolicy.DROP_OLDEST ? this : Debug2.withBuffer(this, context, capacity, onBufferOverflow);
    }

    @Override
    public Object collect(FlowCollector3 collector, Continuation2 continuation) {
        return this.delegate.collect(collector, continuation);
    }

    @Override
    public List<Object> getReplayCache() {
        return this.delegate.getReplayCache();
    }

    @Override
    public Object getValue() {
        return this.delegate.getValue();
    }
}
