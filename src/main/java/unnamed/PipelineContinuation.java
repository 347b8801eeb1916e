/*
 * Coroutine frame for HmacParametersBuilder.execute that keeps the builder and pending value
 * across suspensions.
 */
package unnamed;

public final class PipelineContinuation extends SuspendContinuationBase {
    public HmacParametersBuilder savedBuilder;
    public PendingValue savedValue;
    public Object result;
    public int label;
    public final HmacParametersBuilder owner;

    public PipelineContinuation(HmacParametersBuilder hmacParametersBuilder, SuspendContinuationBase continuation) {
        super(continuation);
        this.owner = hmacParametersBuilder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label tells execute that it is resuming this frame, not starting fresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
