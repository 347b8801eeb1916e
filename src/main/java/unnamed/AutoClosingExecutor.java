package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * An executor which is automatically shut down when closed.
 */
public final class AutoClosingExecutor extends ThreadPoolExecutor implements AutoCloseable {
	/**
	 * Initiates shutdown and waits until all tasks have terminated. If the waiting thread is
	 * interrupted, running tasks are cancelled and the interrupt status is restored once
	 * termination is reached. Does nothing if the executor is already terminated.
	 */
	@Override
	public final void close() {
		// Closing never shuts down the common pool; the check compares identity.
		if ((Object) this == ForkJoinPool.commonPool()) {
			return;
		}
		boolean terminated = this.isTerminated();
		if (!terminated) {
			shutdown();
			// Tracks whether shutdownNow already ran, so that it runs at most once.
			boolean interrupted = false;
			while (!terminated) {
				try {
					// Waits in one-day slices and repeats until termination, so close blocks as
					// long as tasks keep running.
					terminated = awaitTermination(1, TimeUnit.DAYS);
				} catch (InterruptedException e) {
                    // Later interrupts only keep the loop waiting.
                    if (!interrupted) {
						// Cancel running tasks on the first interruption
						this.shutdownNow();
						interrupted = true;
                    }
                }
            }
            if (interrupted) {
                // Restore the interrupt status swallowed while waiting
                Thread.currentThread().interrupt();
			}
		}
	}

	public AutoClosingExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
		super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
	}
}
