/*
 * Passes retry policy creation and timeout queries on to a timeout factory built from one timeout
 * in milliseconds.
 */
package unnamed;

public final class TimeoutDelegatingFactory implements TimeShiftable {
    public final TimeoutFactory delegate;

    public TimeoutDelegatingFactory(long timeoutMillis) {
        this.delegate = new TimeoutFactory(timeoutMillis, new TimeoutPolicy(timeoutMillis));
    }

    @Override
    public final RetryPolicy create(TimeoutContext context) {
        return this.delegate.create(context);
    }

    /**
     * shiftBy replaces the timeout rather than adding to it: shiftBy(500) returns a new factory
     * built with 500, and this one stays unchanged.
     */
    @Override
    public final TimelineBase shiftBy(long timeoutMillis) {
        return new TimeoutDelegatingFactory(timeoutMillis);
    }

    @Override
    public long getTimeoutInMillis() {
        return this.delegate.getTimeoutInMillis();
    }
}
