/*
 * Compares the device manufacturer string from Build, lowercased, against fixed brand names.
 */
package unnamed;

import android.os.Build;

import java.util.Locale;

public abstract class ManufacturerUtils {

    public static boolean isLgeOrSamsung() {
        return getManufacturer().equals("lge") || getManufacturer().equals("samsung");
    }

    public static boolean isMeizu() {
        return getManufacturer().equals("meizu");
    }

    private static String getManufacturer() {
        // A null MANUFACTURER becomes an empty string, so the equals checks return false instead
        // of throwing. Locale.ENGLISH makes lowercasing independent of the device locale, so
        // "Samsung" becomes "samsung".
        String manufacturer = Build.MANUFACTURER;
        return manufacturer != null ? manufacturer.toLowerCase(Locale.ENGLISH) : "";
    }
}
