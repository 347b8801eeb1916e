/*
 * Schedules a delayed task with backoff, keeping at most one scheduled run pending at a time. The
 * backoff object comes from the provider on first use and is then reused, so each new schedule
 * takes the next delay from the same sequence. The task is submitted through the serializing
 * executor onto the scheduler, and the returned handle is kept in pendingResolution so later calls
 * can see whether that run is still waiting.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class DnsResolutionBackoff {
    public static final Logger logger = Logger.getLogger(DnsResolutionBackoff.class.getName());

    public final RetryBackoffProvider executor;

    public final ScheduledExecutorService resolutionScheduler;

    public final jba serializingExecutor;

    public SurfaceEdgeOnClose pendingResolution;

    public RetryBackoff resolutionBackoff;

    public DnsResolutionBackoff(RetryBackoffProvider retryBackoffProvider, ScheduledExecutorService scheduledExecutorService, jba serializingExecutor) {
        this.executor = retryBackoffProvider;
        this.resolutionScheduler = scheduledExecutorService;
        this.serializingExecutor = serializingExecutor;
    }

    public final void scheduleBackoff(TaskRunnable4 taskRunnable4) {
        this.serializingExecutor.d();
        if (this.resolutionBackoff == null) {
            // Created once and kept, so repeated calls continue one backoff sequence rather than
            // starting it over.
            this.resolutionBackoff = this.executor.get();
        }
        SurfaceEdgeOnClose surfaceEdgeOnClose = this.pendingResolution;
        // A previously scheduled resolution is still pending.
        if (surfaceEdgeOnClose != null && !((DeferredCall) surfaceEdgeOnClose.runnable).ran && !((DeferredCall) surfaceEdgeOnClose.runnable).skip) {
            return;
        }
        // Only reached when nothing is pending, so the backoff advances once per actual schedule,
        // not once per call.
        long delayNanos = ((ExponentialRetryBackoff) this.resolutionBackoff).nextBackoffNanos();
        this.pendingResolution = this.serializingExecutor.c(taskRunnable4, delayNanos, TimeUnit.NANOSECONDS, this.resolutionScheduler);
        logger.log(Level.FINE, "Scheduling DNS resolution backoff for {0}ns", Long.valueOf(delayNanos));
    }
}
