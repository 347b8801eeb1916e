/*
 * Base gate whose defaults report nothing as available or supported.
 */
package unnamed;

public abstract class FeatureGate {

    public boolean isAvailable() {
        return false;
    }

    public boolean supports(int[] counterIds) {
        return false;
    }

}
