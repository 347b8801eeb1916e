/*
 * Holds the result and a label for resuming owner.writeWaterEntry between calls.
 */
package unnamed;

public final class SuspendCallContinuation3 extends Continuation3 {
    public final WaterHealthConnectSync owner;
    public Object result;
    public int label;

    public SuspendCallContinuation3(WaterHealthConnectSync sync, Continuation3 completion) {
        super(completion);
        this.owner = sync;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label while keeping its low bits, then re-enters writeWaterEntry
        // with null and this continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.writeWaterEntry(null, this);
    }
}
