/*
 * Runs a Callable as the computation of a ListenableTask and stores its result in the owner
 * through setValue; describe reports the callable's toString.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class TaskWithCallable extends ListenableTask {
    public final TaskOwner owner;

    public final Callable callable;

    public TaskWithCallable(TaskOwner owner, Callable callable, Executor listenerExecutor) {
        super(owner, listenerExecutor);
        this.owner = owner;
        this.callable = callable;
    }

    @Override
    public final Object compute() {
        try {
            return this.callable.call();
        } catch (Throwable thrown) {
            // Checked exceptions from call escape unwrapped through sneakyThrow, which always
            // throws, so this throw statement itself never completes.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String describe() {
        return this.callable.toString();
    }

    @Override
    public void setValue(Object value) {
        // The value is written to the owner, not kept on this task.
        this.owner.set(value);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
