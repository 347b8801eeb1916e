/*
 * Runnable that, when fired, hands the stored task to a serial task queue instead of running it on
 * the calling thread. It describes itself by the originating task and the delay in nanoseconds.
 */
package unnamed;

// 在给定执行器上运行任务；toString 描述被调度的任务及其延迟
public final class ScheduledRunnable implements Runnable {
    public final SerialTaskQueue executor;
    public final DeferredCall task;
    public final OverlayEventTask origin;
    public final long delayNanos;

    public ScheduledRunnable(SerialTaskQueue serialTaskQueue, DeferredCall deferredCall, OverlayEventTask overlayEventTask, long j) {
        this.executor = serialTaskQueue;
        this.task = deferredCall;
        this.origin = overlayEventTask;
        this.delayNanos = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Submits the task to the queue rather than calling it here.
        this.executor.execute(this.task);
    }

    @Override // java.lang.Object
    public final String toString() {
        // origin is used only in this description, and the delay is appended followed by a closing
        // parenthesis.
        StringBuilder builder = new StringBuilder().append(this.origin.toString()).append("(scheduled in SynchronizationContext with delay of ");
        return StringFormatter.appendAndBuild(this.delayNanos, ")", builder);
    }
}
