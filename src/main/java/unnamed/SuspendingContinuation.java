/*
 * Continuation for a suspending function run by SuspendingOwner. It holds the state machine's
 * label and the value delivered on resume. Each resume stores that value and re-enters owner.run
 * with this same object, so the function continues from its saved label.
 */
package unnamed;

public final class SuspendingContinuation extends m62 {

    public final SuspendingOwner owner;
    public SuspendingOwner machine;
    public int label;
    public Object result;

    public SuspendingContinuation(SuspendingOwner owner, m62 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering the suspending call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(this);
    }
}
