/*
 * Continuation for a suspending ReorderableState.handleOffer call. Its fields keep that call's
 * locals across suspension.
 */
package unnamed;

public final class SuspendContinuation7
extends Continuation3 {
    public ReorderableState helper;
    public Object state;
    public OfferAction flow;
    public Mutex collector;
    public Object result;
    public int label;
    public final ReorderableState owner;

    public SuspendContinuation7(ReorderableState reorderableState, Continuation3 continuation3) {
        super(continuation3);
        this.owner = reorderableState;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit follows the Kotlin coroutine convention for marking a resumed call
        // before re-entering handleOffer with this continuation.
        this.label |= Integer.MIN_VALUE;
        return ReorderableState.handleOffer(this.owner, null, null, this);
    }
}
