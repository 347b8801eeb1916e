package unnamed;

/**
 * Immutable retry settings made up of a delay in milliseconds, a retry flag, and a flag for
 * completing without failure. Shared presets cover no retry, retry after the default 500 ms, and
 * completing without failure.
 */
public final class RetryPolicy {
    public static final RetryPolicy NONE = new RetryPolicy(0, /* shouldRetry= */ false, false);

    private static final long DEFAULT_DELAY_IN_MILLIS = 500;
    /**
     * DEFAULT can call the getter during static initialization because DEFAULT_DELAY_IN_MILLIS is
     * a compile-time constant, so it is never zero at this point.
     */
    public static final RetryPolicy DEFAULT = new RetryPolicy(
            getDefaultRetryDelayInMillis(), /* shouldRetry= */ true, /* completeWithoutFailure= */ false);

    public final long retryDelayInMillis;
    public final boolean shouldRetry;
    public final boolean completeWithoutFailure;

    static {
        new RetryPolicy(100, /* shouldRetry= */ true, /* completeWithoutFailure= */ false);
    }

    public static final RetryPolicy COMPLETE_WITHOUT_FAILURE = new RetryPolicy(
            0, /* shouldRetry= */ false, /* completeWithoutFailure= */ true);

    /**
     * completeWithoutFailure requires shouldRetry to be false, and any other combination is
     * rejected with IllegalArgumentException.
     */
    public RetryPolicy(long retryDelayInMillis, boolean shouldRetry, boolean completeWithoutFailure) {
        this.shouldRetry = shouldRetry;
        this.retryDelayInMillis = retryDelayInMillis;
        // Only the pairing completeWithoutFailure true with shouldRetry true throws. Every other
        // combination, including any delay value, is accepted.
        if (completeWithoutFailure) {
            if (shouldRetry) {
                throw new IllegalArgumentException("shouldRetry must be false when completeWithoutFailure is set to true");
            }
        }
        this.completeWithoutFailure = completeWithoutFailure;
    }

    public static long getDefaultRetryDelayInMillis() {
        return DEFAULT_DELAY_IN_MILLIS;
    }

    public long getRetryDelayInMillis() {
        return retryDelayInMillis;
    }
}
