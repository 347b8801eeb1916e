/*
 * Resumes a suspended emit: invokeSuspend saves the result, sets the top bit of stateLabel, and
 * passes this continuation back into the collector's emit with a null value.
 */
package unnamed;

public final class EmittingCollectorContinuation extends BaseContinuation {
	public Object result;
	public int stateLabel;
	public final EmittingCollector collector;

    public EmittingCollectorContinuation(final EmittingCollector collector, final CoroutineContinuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.stateLabel |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
