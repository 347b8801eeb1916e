/*
 * Dispatcher that hands every block to its TaskScheduler and ignores the context. dispatch and
 * dispatchYield differ only in the third argument given to TaskScheduler.submit, 6 or 2, and
 * getExecutor exposes the scheduler itself.
 */
package unnamed;

import java.util.concurrent.Executor;

public abstract class ExecutorDispatcher extends ExecutorBackedCloseable {

    public TaskScheduler executor;

    @Override
    public final void dispatch(ConfigStore2 context, Runnable block) {
        TaskScheduler.submit(this.executor, block, 6);
    }

    @Override
    public final void dispatchYield(ConfigStore2 context, Runnable block) {
        TaskScheduler.submit(this.executor, block, 2);
    }

    @Override
    public Executor getExecutor() {
        return this.executor;
    }
}
