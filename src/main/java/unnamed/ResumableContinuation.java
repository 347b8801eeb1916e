/*
 * Continuation that, when resumed, stores the result, sets the high bit of label and re-enters
 * owner.resume with a null first argument and itself.
 */
package unnamed;

public final class ResumableContinuation extends Continuation3 {
    public final ContinuationRunner owner;
    public int label;
    public Object result;

    public ResumableContinuation(ContinuationRunner runner, Continuation3 continuation) {
        super(continuation);
        this.owner = runner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return owner.resume(null, this);
    }
}
