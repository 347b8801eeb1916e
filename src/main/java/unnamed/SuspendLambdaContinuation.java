/*
 * Holds resumption state for HealthSyncTask.requestReadPermission. On resume it stores the result
 * and calls that method again with this object.
 */
package unnamed;

public final class SuspendLambdaContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final HealthSyncTask task;

    public SuspendLambdaContinuation(HealthSyncTask task, ContinuationImpl completion) {
        super(completion);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting only the sign bit leaves the lower state bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.task.requestReadPermission(this);
    }
}
