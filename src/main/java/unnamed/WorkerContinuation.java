/*
 * Continuation state for WorkerOwner.runWork. invokeSuspend stores the resumed value in result,
 * sets the sign bit of label, and passes this same object back into runWork. workerParameters and
 * label are mutable, so the state persists across calls.
 */
package unnamed;

import androidx.work.WorkerParameters;

public final class WorkerContinuation extends SuspendContinuation {
    public WorkerParameters workerParameters;
    public Object result;
    public int label;
    public final WorkerOwner owner;

    public WorkerContinuation(WorkerOwner workerOwner, SuspendContinuation continuation) {
        super(continuation);
        this.owner = workerOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return WorkerOwner.runWork(this.owner, this);
    }
}
