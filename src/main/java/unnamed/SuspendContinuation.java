/*
 * Continuation for the migration check. When resumed, it stores the incoming value, sets the top
 * bit of label while keeping its lower bits, and calls back into the owner's needsMigration with
 * itself as the continuation.
 */
package unnamed;

public final class SuspendContinuation extends Continuation3 {
    public SharedPrefsMigration upstream;
    public Object result;
    public int label;
    public final SharedPrefsMigration owner;

    public SuspendContinuation(SharedPrefsMigration owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label = label | Integer.MIN_VALUE;
        return owner.needsMigration(null, this);
    }
}
