/*
 * A Runnable whose run step depends on kind, which is set by the constructor used. Kind 0 cancels
 * a DeadlineCall's stream with a deadline-exceeded status. Kind 1 calls runDelayed on a
 * MeasurementScheduler. Kind 2 runs the scheduler reached through a DelayedRunner's host and then
 * clears the runner's pending task. The long value is passed along in each case; for kind 0 it is
 * the elapsed time in nanoseconds.
 */
package unnamed;

import java.util.Locale;
import java.util.Objects;

public final class RunnableTask implements Runnable {
    public final int kind;
    public final long value;
    public final Object target;

    public RunnableTask(DelayedRunner delayedRunner, long j) {
        this.kind = 2;
        this.value = j;
        Objects.requireNonNull(delayedRunner);
        this.target = delayedRunner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DeadlineCall call = (DeadlineCall) target;
                // Passed to the stream first, so the filled-in details can be appended to the
                // message afterwards.
                PathOperationSet zz = new PathOperationSet(3, (byte) 0);
                call.stream.appendInsight(zz);
                long j = this.value;
                // Seconds and leftover nanoseconds come from the absolute value, and the sign is
                // printed separately: -1500000000 gives "-1.500000000s".
                long abs = Math.abs(j) / 1000000000;
                long abs2 = Math.abs(j) % 1000000000;
                StringBuilder sb = new StringBuilder();
                sb.append("deadline exceeded after ");
                if (j < 0) {
                    sb.append('-');
                }
                sb.append(abs);
                Locale locale = Locale.US;
                sb.append(String.format(locale, ".%09d", Long.valueOf(abs2)));
                sb.append("s. ");
                Long l = (Long) call.callOptions.getOption(SharedUtils.nameResolutionDelayedKey);
                // A missing option counts as zero; otherwise the delay is divided by
                // DeadlineCall.nanosPerSecond and printed with nine decimals.
                double longValue = l == null ? 0.0d : l.longValue() / DeadlineCall.nanosPerSecond;
                sb.append(String.format(locale, "Name resolution delay %.9f seconds. ", Double.valueOf(longValue)));
                sb.append(zz);
                call.stream.cancel(EventType.deadlineExceeded.withDescription(sb.toString()));
                return;
            case 1:
                ((MeasurementScheduler) target).runDelayed(value);
                return;
            default:
                DelayedRunner runner = (DelayedRunner) target;
                MeasurementHost host = (MeasurementHost) runner.host;
                MeasurementScheduler scheduler = host.scheduler;
                MeasurementHost.checkInitialized(scheduler);
                scheduler.runScheduled(value);
                // Cleared only after runScheduled returns; if it throws, pendingTask stays set.
                runner.pendingTask = null;
                return;
        }
    }

    public RunnableTask(DeadlineCall deadlineCall, long j) {
        this.kind = 0;
        this.target = deadlineCall;
        this.value = j;
    }

    public RunnableTask(MeasurementScheduler measurementScheduler, long j) {
        this.kind = 1;
        this.value = j;
        Objects.requireNonNull(measurementScheduler);
        this.target = measurementScheduler;
    }
}
