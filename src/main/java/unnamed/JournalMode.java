/*
 * Lists the Room journal modes. resolve turns AUTOMATIC into a concrete mode based on whether the
 * device reports low RAM.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

public enum JournalMode {
    AUTOMATIC,
    TRUNCATE,
    WRITE_AHEAD_LOGGING;

    /**
     * Built once from values() when the enum is initialized and shared by every getEntries call.
     */
    private static final ValueListView entries = EnumEntriesFactory.create(values());

    public static ValueListView getEntries() {
        return entries;
    }

    public final JournalMode resolve$room_runtime_release(Context context) {
        if (this != AUTOMATIC) {
            return this;
        }
        // A missing service, or one of another type, is treated as no ActivityManager.
        Object systemService = context.getSystemService("activity");
        ActivityManager activityManager;
        if (systemService instanceof ActivityManager) {
            activityManager = (ActivityManager) systemService;
        } else {
            activityManager = null;
        }
        // Write-ahead logging is chosen only when an ActivityManager exists and the device is not
        // low-RAM; otherwise the mode is TRUNCATE.
        if (activityManager != null && !activityManager.isLowRamDevice()) {
            return WRITE_AHEAD_LOGGING;
        }
        return TRUNCATE;
    }
}
