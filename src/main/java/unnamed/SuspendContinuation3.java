/*
 * Resumes FileCache.loadData: invokeSuspend saves the result, sets the sign bit of state, and
 * calls loadData again with three nulls and itself as the continuation.
 */
package unnamed;

public final class SuspendContinuation3 extends Continuation3 {
    public final FileCache cache;
    public Object result;
    public int state;

    public SuspendContinuation3(FileCache cache, Continuation3 completion) {
        super(completion);
        this.cache = cache;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.cache.loadData(null, null, null, this);
    }
}
