/*
 * Base runnable whose run calls the subclass's execute. Any Exception thrown by execute is passed
 * to the completion source instead of escaping.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskRunnable2 implements Runnable {
    public final TaskCompletionSource completer;

    public TaskRunnable2() {
        // With no completion source, exceptions from execute are caught and dropped.
        this.completer = null;
    }

    public TaskRunnable2(TaskCompletionSource completer) {
        this.completer = completer;
    }

    public abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception exception) {
            TaskCompletionSource taskCompletionSource = this.completer;
            if (taskCompletionSource != null) {
                // trySetException does not throw when the task is already completed, so a task
                // finished earlier keeps its first result.
                taskCompletionSource.trySetException(exception);
            }
        }
    }
}
