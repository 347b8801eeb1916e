/*
 * Resumes a suspended ChannelImpl.loadPage call. It stores the incoming result, sets the sign bit
 * of label, and calls loadPage again with itself. It returns the suspension marker unchanged, or
 * wraps any other value in ResultValue.
 */
package unnamed;

public final class ContinuationLoadPage extends Continuation3 {
    public Object result;
    public final ChannelImpl this$0;
    public int label;

    public ContinuationLoadPage(final ChannelImpl downstream, final Continuation3 continuation) {
        super(continuation);
        this.this$0 = downstream;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        final Object h = this.this$0.loadPage(null, 0, 0L, this);
        // The suspension marker is passed back unwrapped, so callers further up still see that the
        // call suspended.
        if (h == CoroutineIntrinsics2.getCOROUTINE_SUSPENDED()) {
            return h;
        }
        return new ResultValue(h);
    }
}
