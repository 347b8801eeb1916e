/*
 * Resumption handle for the owner's water-update method: it stores the incoming result, sets the
 * top bit of label, and calls that method again with a null first argument and itself as the
 * continuation.
 */
package unnamed;

public final class SuspendResultContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final SamsungHealthWaterSync owner;

    public SuspendResultContinuation(SamsungHealthWaterSync samsungHealthWaterSync, Continuation3 continuation) {
        super(continuation);
        this.owner = samsungHealthWaterSync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateWaterInSamsungHealth(null, this);
    }
}
