/*
 * Three theme choices, each with a numeric raw value, a string form for preferences and a
 * localized title read from string resources. The switches name every current constant, so their
 * default branches are not reached by any of them.
 */
package unnamed;

import com.ralvotia.waterminder.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.ralvotia.waterminder.common.util.WaterUtils;

public enum ThemeMode2 {
    Light(0),
    Dark(1),
    System(2);
    
    /**
     * Built once from values(), so getEntries returns the same list on each call.
     */
    private static final EnumEntries<ThemeMode2> entries = EnumEntriesKt.enumEntries(values());
    private final int rawValue;

    private ThemeMode2(int i) {
        this.rawValue = i;
    }

    public static EnumEntries<ThemeMode2> getEntries() {
        return entries;
    }

    public final int getRawValue() {
        return this.rawValue;
    }

    public final String getPrefValue() {
        switch (this) {
            case Light:
                // Preference strings match the raw values in text form; for example, Dark stores
                // "1".
                return "0";
            case Dark:
                return "1";
            case System:
                return "2";
            default:
                FeatureInitializer.throwProtocolException();
                return null;
        }
    }

    public final String getTitle() {
        switch (this) {
            case Light: {
                WaterUtils instance = WaterUtils.instance;
                return WaterUtils.getString(R.string.str_light);
            }
            case Dark: {
                WaterUtils instance = WaterUtils.instance;
                return WaterUtils.getString(R.string.str_mode_dark);
            }
            case System: {
                WaterUtils instance = WaterUtils.instance;
                return WaterUtils.getString(R.string.str_mode_automatic);
            }
            default:
                FeatureInitializer.throwProtocolException();
                return null;
        }
    }
}
