/*
 * Launches a Health Connect permission request through the stored launcher, choosing the
 * permission set by kind.
 */
package unnamed;

import androidx.activity.compose.ManagedActivityResultLauncher;

import kotlin.jvm.functions.Function0;

public final class PermissionRequestAction implements Function0 {
    public final int kind;
    public final ManagedActivityResultLauncher callback;

    public PermissionRequestAction(ManagedActivityResultLauncher launcherWrapper, int type) {
        this.kind = type;
        this.callback = launcherWrapper;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int i = this.kind;
        ManagedActivityResultLauncher launcherWrapper = this.callback;
        // Kind 0 requests the general permission set; any other value requests the caffeine set.
        switch (i) {
            case 0:
                try {
                    launcherWrapper.launch(HealthConnectPermissions.INSTANCE.getPermissions(), null);
                    return unit;
                } catch (Exception e) {
                    return unit;
                }
            default:
                try {
                    // Caffeine goes to Health Connect as nutrition records.
                    launcherWrapper.launch(HealthConnectPermissions.INSTANCE.getCaffeinePermissions(), null);
                    return unit;
                } catch (Exception e) {
                    return unit;
                }
        }
    }
}
