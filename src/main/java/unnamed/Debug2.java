/*
 * Writes each message at debug level under one fixed log tag.
 */
package unnamed;

import android.util.Log;

/** The rating dialog's debug log lines. */
public final class Debug2 {
    private Debug2() {
    }

    public static void logDebug(String message) {
        Log.d("awesome_app_rating", message);
    }
}
