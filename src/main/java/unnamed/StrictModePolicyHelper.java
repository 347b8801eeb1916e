/*
 * Calls permitUnsafeIntentLaunch on a VM policy builder and returns what it returns.
 */
package unnamed;

import android.os.StrictMode;

public abstract class StrictModePolicyHelper {
    public static StrictMode.VmPolicy.Builder permitUnsafeIntentLaunch(StrictMode.VmPolicy.Builder builder) {
        return builder.permitUnsafeIntentLaunch();
    }
}
