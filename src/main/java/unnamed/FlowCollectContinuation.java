/*
 * Continuation state for a suspended collect call on SwitchingFlow2, holding the saved locals it
 * needs in order to resume.
 */
package unnamed;

public final class FlowCollectContinuation extends Continuation3 {
    public Object result;
    public int label;
    public SwitchingFlow2 savedFlow;
    public FlowSink savedCollector;
    public Throwable savedError;
    public long savedLong;
    public final SwitchingFlow2 this$0;

    public FlowCollectContinuation(SwitchingFlow2 anonymousClass1, Continuation2 flowCollector2) {
        super(flowCollector2);
        this.this$0 = anonymousClass1;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on label before collect is re-entered with this continuation and a
        // null first argument. The saved fields carry the rest of the state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collect(null, this);
    }
}
