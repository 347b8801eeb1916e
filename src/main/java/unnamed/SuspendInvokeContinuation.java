/*
 * Continuation for the suspending insertSessionAndGetId on HealthConnectWaterSync. On resume it
 * saves the result, sets the high bit of label to mark the call as resuming, and calls the method
 * again with itself so it continues where it suspended.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendInvokeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final HealthConnectWaterSync owner;

    public SuspendInvokeContinuation(HealthConnectWaterSync healthConnectWaterSync, ContinuationImpl continuation3) {
        super(continuation3);
        this.owner = healthConnectWaterSync;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.insertSessionAndGetId(null, null, this);
    }
}
