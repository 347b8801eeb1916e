/*
 * Each get call creates a fresh single-thread executor inside an ExecutorWrapper, so separate
 * calls never share a thread.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ExecutorProvider3 implements ValueProvider4 {
    @Override
    public Executor get() {
        return new ExecutorWrapper(Executors.newSingleThreadExecutor(), 1);
    }
}
