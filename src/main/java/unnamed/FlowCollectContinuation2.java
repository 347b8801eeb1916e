/*
 * Continuation that, when resumed, stores the result and calls emit again on the held collector.
 */
package unnamed;

public final class FlowCollectContinuation2 extends Continuation3 {

    public final FlowCollector2 collector;
    public int label;
    public Object result;

    public FlowCollectContinuation2(FlowCollector2 $collector, Continuation2 $completion) {
        super($completion);
        this.collector = $collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, the flag a suspend state machine checks to reuse this
        // continuation on resume.
        this.label |= 0x80000000;
        return this.collector.emit((Object) null, this);
    }
}
