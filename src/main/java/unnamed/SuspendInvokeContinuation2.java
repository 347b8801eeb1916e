/*
 * Continuation that, when resumed, stores the result, sets the top bit of stateLabel and calls
 * CursorListHelper.execute again with itself as continuation.
 */
package unnamed;

public final class SuspendInvokeContinuation2 extends Continuation3 {
    public SuspendLambdaTask2 owner;
    public Object result;
    public int stateLabel;

    public SuspendInvokeContinuation2(Continuation2 continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateLabel |= Integer.MIN_VALUE;
        return CursorListHelper.execute(null, null, this);
    }
}
