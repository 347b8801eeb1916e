/*
 * Executor that runs each task at once on the calling thread. One shared instance is created
 * lazily under double-checked locking.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DirectExecutor2 implements Executor {
    /**
     * Volatile, so a thread that skips the lock still sees a fully built instance.
     */
    public static volatile DirectExecutor2 instance;

    public static Executor getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (DirectExecutor2.class) {
            if (instance == null) {
                instance = new DirectExecutor2();
            }
        }
        return instance;
    }

    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
