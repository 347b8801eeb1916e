/*
 * When resumed, stores the result, sets the sign bit of label while keeping its lower bits, and
 * re-enters target.collectLatest, passing itself so the call receives both.
 */
package unnamed;

public final class SuspendCallContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final TargetAdapter target;

    public SuspendCallContinuation(TargetAdapter targetAdapter, Continuation3 continuation3) {
        super(continuation3);
        this.target = targetAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.target.collectLatest(null, this);
    }
}
