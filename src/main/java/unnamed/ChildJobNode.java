/*
 * Child node linking a job to its parent handle. Cancellation coming from the child goes to
 * getJob().cancelByChild. Parent cancellation passes getJob() to cancelByParent on the handle,
 * which must be a Job at runtime or the cast throws ClassCastException.
 */
package unnamed;

public final class ChildJobNode extends JobSupport implements ChildJob {
    public final ChildHandle parentHandle;

    public ChildJobNode(ChildHandle childHandle) {
        this.parentHandle = childHandle;
    }

    @Override
    public final boolean childCancelled(Throwable th) {
        return getJob().cancelByChild(th);
    }

    @Override
    public CoroutineJob getParent() {
        return getJob();
    }

    @Override
    public boolean getOnCancelling() {
        return true;
    }

    @Override
    public final void parentCancelled(Throwable th) {
        Job job = getJob();
        ((Job) this.parentHandle).cancelByParent(job);
    }
}
