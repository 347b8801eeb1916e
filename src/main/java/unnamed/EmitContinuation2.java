/*
 * Continuation frame for a suspended call to the collector's emit. On resumption it keeps the
 * incoming result and a flag on its label, then re-enters emit with itself.
 */
package unnamed;

public final class EmitContinuation2 extends Continuation3 {
    public final CollectorWrapper collector;

    public CollectorWrapper source;
    public Object result;
    public BorderSpec current;
    public int label;

    public EmitContinuation2(CollectorWrapper collector, Continuation2 continuation2) {
        super(continuation2);
        this.collector = collector;
    }

    @Override // unnamed.Continuation3
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits, before handing this frame back
        // to emit.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
