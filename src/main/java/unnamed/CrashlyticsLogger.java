/*
 * Wraps android.util.Log under one fixed tag. Each level-specific method writes only when
 * isLoggable passes, and one shared instance is exposed through a static field and a getter.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;

public final class CrashlyticsLogger {

    private static final String TAG = "FirebaseCrashlytics";

    public static final CrashlyticsLogger INSTANCE = new CrashlyticsLogger();

    /**
     * Return the singleton Logger instance.
     */
    public static CrashlyticsLogger getLogger() {
        return INSTANCE;
    }

    public final boolean isLoggable(int level) {

        // Establish a default level.
        int loggingLevel = Log.INFO;

        // Log.INFO is 4, so INFO, WARN (5) and ERROR (6) always pass; VERBOSE (2) and DEBUG (3)
        // fall through to the platform's per-tag setting.
        if (loggingLevel <= level) {
            return true;
        }

        return Log.isLoggable(TAG, level);
    }

    public final void logVerbose(String message) {
        if (isLoggable(Log.VERBOSE)) {
            // A null throwable logs the message alone.
            Log.v(TAG, message, null);
        }
    }

    public final void logInfo(String message) {
        if (isLoggable(Log.INFO)) {
            Log.i(TAG, message, null);
        }
    }

    public final void logError(String message, Exception e) {
        if (isLoggable(Log.ERROR)) {
            Log.e(TAG, message, e);
        }
    }

    public final void logDebug(String message, IOException e) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(TAG, message, e);
        }
    }

    public final void logWarning(String message, Exception e) {
        if (isLoggable(Log.WARN)) {
            Log.w(TAG, message, e);
        }
    }
}
