/*
 * Holds the suspended state of CollectorWrapper.emit between resumptions: the label, the last
 * result and the emitter. On resume, invokeSuspend stores the result and calls emit again with
 * this object.
 */
package unnamed;

public final class EmitContinuation5 extends BaseContinuation {
    public Object result;
    public int label;
    public Emitter emitter;
    public final CollectorWrapper collectorWrapper;

    public EmitContinuation5(CollectorWrapper collectorWrapper, Continuation2 continuation) {
        super(continuation);
        this.collectorWrapper = collectorWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption, so emit reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.collectorWrapper.emit(null, this);
    }
}
