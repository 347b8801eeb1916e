/*
 * A task that has already failed. It holds an error that must not be OK, and running it passes
 * that error to each wrapped task and then closes the listener with the error and progress.
 */
package unnamed;

public final class FailedTask extends AbstractTask {
    public final EventType error;
    public final TaskProgress progress;
    public final SharedUtils[] tasks;
    public boolean started;

    public FailedTask(EventType error, SharedUtils[] tasks) {
        this(error, TaskProgress.PROCESSED, tasks);
    }

    public FailedTask(EventType error, TaskProgress progress, SharedUtils[] tasks) {
        Preconditions.checkArgument("error must not be OK", !error.isOk());
        this.error = error;
        this.progress = progress;
        this.tasks = tasks;
    }

    @Override
    public final void describeTo(PathOperationSet d) {
        d.add(error, "error");
        d.add(progress, "progress");
    }

    @Override
    public final void runTasks(TrackEventListener listener) {
        // A second runTasks call fails this check before any task is notified, so the wrapped
        // tasks and the listener hear the error at most once from this object.
        Preconditions.checkState(!started, "already started");
        started = true;
        for (SharedUtils task : tasks) {
            task.onFormatChanged(error);
        }
        listener.onClosed(error, progress, new RequestBuilder());
    }

    public EventType getError() {
        return error;
    }
}
