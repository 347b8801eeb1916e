/*
 * Continuation object for a suspending hasRecordPermission call on FeatureDispatcher. On resume it
 * stores the result, sets the top bit of label, and re-enters hasRecordPermission with itself as
 * the continuation.
 */
package unnamed;

public final class SuspendStateMachine extends Continuation3 {
    public final FeatureDispatcher owner;

    public Object result;
    public int label;
    public ClassInfo tempSource;
    public PermissionType tempOwner;

    public SuspendStateMachine(FeatureDispatcher owner, Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.hasRecordPermission(null, null, null, this);
    }
}
