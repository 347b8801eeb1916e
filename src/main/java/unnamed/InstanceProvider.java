/*
 * Supplies one shared ProfileManagerHolder, built on the first request from the application's
 * device info. The build runs under this provider's lock.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class InstanceProvider {
    // Lazily creates the shared instance on first access.
    public final synchronized ProfileManagerHolder getInstance() {
        if (ProfileManagerHolder.instance == null) {
            DeviceInfo deviceInfo = DeviceInfo.getInstance(AppContextProvider.getApplicationContext());
            // getClass() acts as a null check, so a null device info throws NullPointerException
            // before the holder is built.
            deviceInfo.getClass();
            ProfileManagerHolder.instance = new ProfileManagerHolder(deviceInfo, new TargetAdapter(10, (byte) 0));
        }
        ProfileManagerHolder profileManagerHolder = ProfileManagerHolder.instance;
        // Re-reads the static field, and raises an uninitialized-property exception if it is still
        // null.
        if (profileManagerHolder != null) {
            return profileManagerHolder;
        }
        Intrinsics.throwUninitializedPropertyAccessException("instance");
        throw null;
    }
}
