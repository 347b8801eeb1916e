/*
 * Continuation for TakeFlow.collect. It stores the value it is resumed with and marks its label,
 * then re-enters collect with a null first argument and itself, so collect can continue from the
 * saved label.
 */
package unnamed;

public final class TakeFlowContinuation extends Continuation3 {

    public Object result;
    public int label;
    public Object data;
    public final TakeFlow flow;

    public TakeFlowContinuation(TakeFlow flow, Continuation2 continuation2) {
        super(continuation2);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit tells collect that it is being resumed.
        this.label = label | Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }

}
