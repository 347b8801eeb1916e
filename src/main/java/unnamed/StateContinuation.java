/*
 * Suspension state for MathUtils2.runWithConnection, holding the block, the database handle and
 * the readOnly and isActive flags across suspension points.
 */
package unnamed;

public final class StateContinuation extends Continuation3 {
    public UnaryFunction block;
    public DatabaseHandle database;
    public boolean readOnly;
    public int label;
    public boolean isActive;
    public Object result;

    public StateContinuation(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Passes null and false arguments with this continuation, so the call resumes from its
        // saved fields and label.
        return MathUtils2.runWithConnection(null, false, false, null, this);
    }
}
