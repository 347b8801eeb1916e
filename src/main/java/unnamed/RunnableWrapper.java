/*
 * Runnable whose behavior depends on caseId. Case 0 runs the task and logs any Exception instead
 * of letting it escape, and cases 1 to 3 run it directly. Case 4 serializes tasks through the
 * deque in TaskQueueHolder.queue. Any other id installs a fresh deque there before running the
 * task. toString delegates to the task only for ids 1 and 2.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;

public final class RunnableWrapper implements Runnable {
    public final int caseId;
    public final Runnable task;

    public RunnableWrapper(int caseId, Runnable task) {
        this.caseId = caseId;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0:
                Runnable task = this.task;

                try {
                    task.run();
                    return;
                } catch (Exception ex) {
                    TaskFailures.log(ex, "Executor", "Background execution failure.");
                    return;
                }
            case 1:
                this.task.run();
                return;
            case 2:
                this.task.run();
                return;
            case 3:
                this.task.run();
                return;
            case 4:
                Runnable runnable = this.task;
                Deque<Runnable> tasks = (Deque) TaskQueueHolder.queue.get();
                tasks.add(runnable);
                // an outer call on this thread already drains the queue
                if (tasks.size() > 1) {
                    return;
                }
                // Runs the head task, removes it, then continues with whatever was queued
                // meanwhile until the deque is empty. For example, if A's run enqueues B, B waits
                // in the deque and this loop runs it after A returns.
                do {
                    runnable.run();
                    tasks.removeFirst();
                    runnable = tasks.peekFirst();
                } while (runnable != null);
                return;
            default:
                TaskQueueHolder.queue.set(new ArrayDeque());
                this.task.run();
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.caseId) {
            case 1:
                return this.task.toString();
            case 2:
                return this.task.toString();
            default:
                return super.toString();
        }
    }
}
