/*
 * Holds the saved locals and the state label for DataInitializer.updateData while it is suspended,
 * and re-enters updateData with this frame when it resumes.
 */
package unnamed;

public final class ResumeContinuation extends Continuation3 {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public UpdateItem L$3;
    public UpdateState L$4;
    public Object lastResult;
    public int label;
    public final DataInitializer stateMachine;

    public ResumeContinuation(DataInitializer dataInitializer, Continuation3 continuation) {
        super(continuation);
        this.stateMachine = dataInitializer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        // Setting the sign bit flags the frame as being resumed, while the low bits keep the
        // suspension point that updateData continues from.
        this.label |= Integer.MIN_VALUE;
        return this.stateMachine.updateData(null, this);
    }
}
