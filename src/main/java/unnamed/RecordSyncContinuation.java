/*
 * Continuation for CommonHelpers.runSync that keeps a label, a result and three saved values.
 */
package unnamed;

public final class RecordSyncContinuation extends Continuation3 {
    public UnaryFunction transform;
    public int label;
    public Object result;
    public RecordSyncCoroutine syncCoroutine;
    public String pageToken;

    public RecordSyncContinuation(Continuation2 continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit, then re-enters runSync with this continuation and null for the
        // other arguments.
        this.label |= Integer.MIN_VALUE;
        return CommonHelpers.runSync(null, null, null, this);
    }
}
