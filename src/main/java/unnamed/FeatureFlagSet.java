/*
 * An immutable snapshot of a FeatureFlagsBuilder. The constructor copies the builder's public
 * fields, and build() is the builder's way to make one.
 */
package unnamed;

public final class FeatureFlagSet {
    public final boolean isDebug;
    public final boolean isEnabled;
    public final boolean isTracking;
    public final int retryCount;

    static {
        new FeatureFlagsBuilder().build();
    }

    /**
     * Copies the four builder fields into final primitives, so later changes to the builder do not
     * affect this instance.
     */
    public FeatureFlagSet(FeatureFlagsBuilder builder) {
        this.isEnabled = builder.isEnabled;
        this.isDebug = builder.isDebug;
        this.isTracking = builder.isTracking;
        this.retryCount = builder.retryCount;
    }
}
