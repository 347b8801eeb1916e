/*
 * Holds the state of a suspended CatchingFlow.collect call. On resumption it stores the result,
 * sets the sign bit of label, and calls collect again with itself as the continuation.
 */
package unnamed;

public final class ContinuationCollect extends Continuation3 {
    public CatchingFlow L$0;
    public CollectorSink L$1;
    public Object result;
    public final CatchingFlow this$0;
    public int label;

    public ContinuationCollect(final CatchingFlow this$0, final Continuation2 continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets the sign bit and leaves the lower label bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collect(null, this);
    }
}
