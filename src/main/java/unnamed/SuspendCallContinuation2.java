/*
 * A continuation for SuspendCallSource.execute that keeps its label, its last result and fields
 * for a source flow and a collector across suspension.
 */
package unnamed;

public final class SuspendCallContinuation2 extends Continuation3 {
    public boolean started;
    public int label;
    public Object result;
    public final SuspendCallSource owner;
    public SuspendCallSource sourceFlow;
    public SuspendCallCollector collector;

    public SuspendCallContinuation2(SuspendCallSource source, Continuation3 continuation3) {
        super(continuation3);
        this.owner = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, making it negative, then re-enters execute on the owner with
        // null and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
