/*
 * Fixed timeout paired with a retry rule: status 1 yields RetryPolicy.NONE and any other status
 * yields RetryPolicy.DEFAULT. getTimeoutInMillis returns the constructor value.
 */
package unnamed;

public final class TimeoutPolicy implements TimelineBase {
    public final long timeoutMillis;

    public TimeoutPolicy(long j) {
        this.timeoutMillis = j;
    }

    @Override // unnamed.TimelineBase
    public final RetryPolicy evaluate(TaskStatus taskStatus) {
        return taskStatus.getStatus() == 1 ? RetryPolicy.NONE : RetryPolicy.DEFAULT;
    }

    @Override // unnamed.TimelineBase
    public long getTimeoutInMillis() {
        return this.timeoutMillis;
    }
}
