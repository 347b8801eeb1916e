/*
 * Fields are public and set directly before build; each build makes a new, independent snapshot.
 */
package unnamed;

/** Collects the four flags of a FeatureFlagSet; all off and no retries until set. */
public final class FeatureFlagsBuilder {
    public boolean isEnabled;
    public boolean isDebug;
    public boolean isTracking;
    public int retryCount;

    public FeatureFlagSet build() {
        return new FeatureFlagSet(this);
    }
}
