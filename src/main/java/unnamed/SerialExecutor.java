package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements Executor {
    public final ExecutorService executor;
    public final Object lock = new Object();
    /**
     * Tail of the chain; it starts as an already completed task, so the first enqueued job runs as
     * soon as the executor takes it.
     */
    public Task task = Tasks.forResult(null);

    public SerialExecutor(ExecutorService executorService) {
        this.executor = executorService;
    }

    public final Task enqueue(Runnable runnable) {
        Task continueWithTask;
        synchronized (this.lock) {
            // The continuation runs only after the previous tail finishes, and the tail is swapped
            // inside the lock so concurrent calls keep a single order.
            continueWithTask = this.task.continueWithTask(this.executor, new ExecutorRunner(runnable, 13));
            this.task = continueWithTask;
        }
        return continueWithTask;
    }

    @Override
    public final void execute(Runnable runnable) {
        // Not serialized: runs may overlap with enqueued jobs.
        this.executor.execute(runnable);
    }

    public final ExecutorService getExecutor() {
        return this.executor;
    }
}
