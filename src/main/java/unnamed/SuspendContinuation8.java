/*
 * Continuation state for a suspended HistoryViewModel.loadTab call. Its fields keep locals across
 * suspension, and resuming stores the result and re-enters loadTab with this object.
 */
package unnamed;

public final class SuspendContinuation8 extends Continuation3 {

    public HistoryTab tab;

    public boolean spilledFlag;
    public int spilledInt;
    public int spilledInt2;
    public final HistoryViewModel owner;
    public Object result;
    public int label;

    public SuspendContinuation8(HistoryViewModel historyViewModel, Continuation3 continuation) {
        super(continuation);
        this.owner = historyViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, the Kotlin coroutine convention that marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        return HistoryViewModel.loadTab(this.owner, null, false, this);
    }
}
