/*
 * Holds the state of a suspended SuspendingCollector.collect call. On resume it saves the result,
 * sets the sign bit of label and calls collect again with itself and a null first argument.
 */
package unnamed;

import java.util.List;

public final class FlowCollectContinuation3 extends Continuation3 {
    public List items;
    public final SuspendingCollector owner;
    public Object result;
    public int label;

    public FlowCollectContinuation3(SuspendingCollector collector, Continuation3 continuation) {
        super(continuation);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= 0x80000000;
        return this.owner.collect(null, this);
    }
}
