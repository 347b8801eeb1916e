/*
 * Continuation for a call on ResumableTask: on resume it stores the result, marks the label as
 * resumed and re-enters the owner's call with itself.
 */
package unnamed;

public final class SuspendWrapper extends Continuation3 {
    public int label;
    public final ResumableTask owner;
    public Object result;

    public SuspendWrapper(ResumableTask resumableTask, Continuation3 continuation3) {
        super(continuation3);
        this.owner = resumableTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption.
        this.label |= 0x80000000;
        return this.owner.call(null, this);
    }
}
