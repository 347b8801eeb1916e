/*
 * Continuation state for HealthConnectSyncer.retryOnQuota that keeps the pending list, index and
 * coroutine state across suspensions. On resumption it stores the result, sets label's top bit and
 * calls retryOnQuota again with null arguments and itself.
 */
package unnamed;

import java.util.List;

public final class SuspendingContinuation2 extends Continuation3 {
    public CoroutineState state;
    public List pending;
    public int index;
    public Object result;
    public int label;
    public final HealthConnectSyncer owner;

    public SuspendingContinuation2(HealthConnectSyncer owner, Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.retryOnQuota(null, null, this);
    }
}
