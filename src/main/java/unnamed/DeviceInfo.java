/*
 * Offers one static call that builds a fresh comma-separated line on every call. It draws on
 * Build, the default time zone and locale, and the context's clock setting, and nothing is cached.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Short description of the device and its clock settings, attached to logged events.
 */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    /**
     * Nothing is held between calls (getSummary reads the device each time), so there is nothing
     * to refresh; ActionSuspendLambda's mode 5 calls it.
     */
    public void refresh(boolean force) {
    }

    /** For example "Google Pixel 8, Android 15, Europe/Berlin, en_US, 24h". */
    public static String getSummary(Context context) {
        // The context is needed only for the user's 12/24-hour clock setting.
        boolean is24Hour = android.text.format.DateFormat.is24HourFormat(context);
        // Locale.getDefault() prints in its toString form, such as "en_US".
        return Build.MANUFACTURER + " " + Build.MODEL
                + ", Android " + Build.VERSION.RELEASE
                + ", " + TimeZone.getDefault().getID()
                + ", " + Locale.getDefault()
                + ", " + (is24Hour ? "24h" : "12h");
    }
}
