/*
 * Saves the state of a suspended RetryWorker.execute call: the cached worker, retry flag and
 * session, the resume result and a label.
 */
package unnamed;

public final class OwnerContinuation extends Continuation3 {
    public RetryWorker cachedOwner;
    public boolean cachedRetry;
    public Session cachedSession;
    public Object result;
    public int label;
    public final RetryWorker owner;

    public OwnerContinuation(RetryWorker owner2, Continuation2 continuation) {
        super(continuation);
        this.owner = owner2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its low bits, then re-enters execute with false
        // and this continuation.
        this.label |= Integer.MIN_VALUE;
        return RetryWorker.execute(this.owner, false, this);
    }
}
