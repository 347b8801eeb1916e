/*
 * Continuation that stores the resumed result, sets the sign bit of label, and re-enters the
 * owner's execute so the suspended call can resume.
 */
package unnamed;

public final class ResultContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final SuspendOwner owner;

    public ResultContinuation(SuspendOwner owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
