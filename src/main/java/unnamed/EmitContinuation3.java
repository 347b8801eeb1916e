/*
 * A continuation that stores the value it resumes with and sets the sign bit of label. It then
 * re-enters FlowOperatorWrapper.emit with itself and a null element.
 */
package unnamed;

public final class EmitContinuation3 extends ContinuationImpl {

    public final FlowOperatorWrapper collector;
    public Object result;
    public int label;

    public EmitContinuation3(FlowOperatorWrapper collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
