/*
 * Coroutine frame that stores the resumed result and calls WaterSyncReader.readChangedData again
 * with itself.
 */
package unnamed;

public final class SuspendContinuation6 extends SuspendContinuationBase {
    public Object result;
    public int label;
    public final WaterSyncReader owner;

    public SuspendContinuation6(WaterSyncReader reader, SuspendContinuationBase continuation) {
        super(continuation);
        this.owner = reader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so readChangedData picks up from this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.readChangedData(null, null, this);
    }
}
