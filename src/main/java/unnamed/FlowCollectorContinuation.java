/*
 * A suspension state object for the flow collector's emit. When resumed, it stores the incoming
 * result, sets the sign bit of its label, and calls emit again, passing itself as the
 * continuation.
 */
package unnamed;

public final class FlowCollectorContinuation extends SuspendContinuation {
    public InvalidationFlowCollector L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final InvalidationFlowCollector $flow;

    public FlowCollectorContinuation(InvalidationFlowCollector invalidationFlowCollector, ContinuationRef continuationRef) {
        super(continuationRef);
        this.$flow = invalidationFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit on resume lets emit tell a resumed call apart from a fresh one, as
        // Kotlin coroutine state machines do.
        this.label |= Integer.MIN_VALUE;
        return this.$flow.emit(null, this);
    }
}
