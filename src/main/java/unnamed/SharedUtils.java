package unnamed;

import androidx.appcompat.app.AppCompatDelegate;

import com.ralvotia.waterminder.common.util.WMApplication;

import java.util.Locale;

/**
 * The app's amount parsing for typed volumes ("1,000 ml", "2 pt") into US fluid ounces. R8 had
 * merged library helpers into this class (media3 seek tables and chunks, gRPC call options,
 * Guava futures and comparators, CameraX surfaces, Facebook SDK checks, kotlinx-serialization
 * descriptors, XML parsing, stream copying, no-op player listener callbacks); those are left out
 * here, as only library copies reached them and the callers use the libraries' own code. So are
 * the cup-menu keyframe builders, which nothing called (the menu builds its keyframes in
 * HydrateCupMenu.kt).
 */
public abstract class SharedUtils {

    /**
     * Parses a typed amount and scales it by the unit's factor toward ounces. Commas and spaces
     * are removed first, so "1,000 ml" becomes "1000ml" before the suffix is stripped. A pint
     * counts as 16, so "2 pt" gives 32. An unrecognised unit parses the text with no suffix
     * removed and no scaling. Unparseable text gives 0.
     */
    public static float parseVolume(String text, String unit, WMApplication application) {
        String lower = text.toLowerCase(Locale.ROOT);
        String cleaned = lower.replace(",", "").replace(" ", "").trim();
        // hash codes of "L", "ml", "oz" and "pt"
        int hashCode = unit.hashCode();
        float amount;
        float factor;
        if (hashCode != 76) {
            if (hashCode != 3487) {
                if (hashCode == 3563) {
                    // The hash only narrows the choice. Equals confirms the unit because other
                    // strings can share the same hash.
                    if (unit.equals("oz")) {
                        return parseNumber(cleaned, "oz");
                    }
                    return parseNumber(cleaned, "");
                }
                if (hashCode != 3588 || !unit.equals("pt")) {
                    return parseNumber(cleaned, "");
                }
                amount = parseNumber(cleaned, "pt");
                factor = 16.0F;
            } else {
                if (!unit.equals("ml")) {
                    return parseNumber(cleaned, "");
                }
                amount = parseNumber(cleaned, "ml");
                factor = 1.0F / WMApplication.getUSOZTOML();
            }
        } else {
            if (!unit.equals("L")) {
                return parseNumber(cleaned, "");
            }
            // The text is lower-cased above, so the litre suffix is stripped as "l".
            amount = parseNumber(cleaned, "l");
            factor = 1.0F / WMApplication.getUSOZTOL();
        }
        return amount * factor;
    }

    /**
     * Strips the suffix, then surrounding whitespace. Text that isn't a number gives 0, the same
     * as a real zero.
     */
    public static float parseNumber(String text, String suffix) {
        String number = !suffix.isEmpty() && text.endsWith(suffix) ? text.substring(0, text.length() - suffix.length()) : text;
        try {
            return Float.parseFloat(number.trim());
        } catch (NumberFormatException e) {
            return 0.0F;
        }
    }

    /**
     * The platform dialog theme used in Material You mode (ReminderClickAction): the device's own
     * alert dialog theme, dark or light as the app's night mode is.
     */
    public static int dialogTheme() {
        return AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES
                ? android.R.style.Theme_DeviceDefault_Dialog_Alert
                : android.R.style.Theme_DeviceDefault_Light_Dialog_Alert;
    }
}
