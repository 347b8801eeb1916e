/*
 * Acts as the continuation frame for ScrollStepper.awaitScrollJob. On resume it stores the result,
 * sets the sign bit of label while keeping the lower bits, and calls awaitScrollJob again with
 * itself as the continuation.
 */
package unnamed;

public final class SuspendRunner extends ContinuationImpl {
    public ScrollStepper savedStepper;
    public Object result;
    public int label;
    public final ScrollStepper source;

    public SuspendRunner(ScrollStepper source, ContinuationImpl completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.source.awaitScrollJob(this);
    }
}
