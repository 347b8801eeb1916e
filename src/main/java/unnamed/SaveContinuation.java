/*
 * Holds save's locals and resume point across suspensions.
 */
package unnamed;

import com.ralvotia.waterminder.common.util.WMApplication;

public final class SaveContinuation extends Continuation3 {
    public int count;
    public RequestConsumer consumer;
    public HealthConnectSync sync;
    public ConsumerModel model;
    public int index;
    public Object result;
    public int resultFlags;
    public final ProviderConstants owner;
    public WMApplication application;
    public CoroutineState state;
    public String name;

    public SaveContinuation(ProviderConstants owner, Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of resultFlags while keeping its lower bits, then re-enters save with
        // null arguments and this object, so the saved fields supply the state.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.save(null, null, null, null, this);
    }
}
