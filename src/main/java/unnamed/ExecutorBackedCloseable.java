/*
 * Closeable coroutine executor base. Subclasses must expose the Executor behind it.
 */
package unnamed;

import java.io.Closeable;
import java.util.concurrent.Executor;

public abstract class ExecutorBackedCloseable extends CoroutineExecutor implements Closeable, AutoCloseable {
    static {
        CoroutineExecutor.Key.getClass();
    }

    public abstract Executor getExecutor();
}
