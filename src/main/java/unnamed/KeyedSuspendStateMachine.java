/*
 * Continuation object for a suspending isWorkRunning call on SessionWorkerManager. On resume,
 * invokeSuspend stores the result, sets the top bit of label, and re-enters isWorkRunning with
 * itself as the continuation.
 */
package unnamed;

public final class KeyedSuspendStateMachine extends Continuation3 {
    public final SessionWorkerManager owner;

    public Object result;
    public int label;
    public String key;
    public SessionWorkerManager tempOwner;

    public KeyedSuspendStateMachine(SessionWorkerManager owner, Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.isWorkRunning(null, null, this);
    }
}
