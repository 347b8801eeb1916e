/*
 * A continuation that, when resumed, stores the resumed value in result and calls collector.emit
 * again with a null value and itself.
 */
package unnamed;

public final class EmitContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final ValueCollector collector;

    public EmitContinuation(ValueCollector valueCollector, CoroutineContinuation continuation) {
        super(continuation);
        this.collector = valueCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering emit, while keeping the lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
