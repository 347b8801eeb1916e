package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AdPlacement {
    BANNER(0),
    INTERSTITIAL(1),
    APP_OPEN_AD(2),
    HISTORY_NATIVE_ADS(3),
    ACHIEVEMENT_NATIVE_ADS(4),
    SETTINGS_NATIVE_ADS(5);

    private static final EnumEntries<AdPlacement> entries = EnumEntriesKt.enumEntries(values());
    /**
     * Integer code fixed per constant in declaration order, from BANNER = 0 to SETTINGS_NATIVE_ADS
     * = 5. It is separate from ordinal(), so it stays stable only as long as these literals do.
     */
    private final int rawValue;

    private AdPlacement(int i2) {
        this.rawValue = i2;
    }

    public static EnumEntries<AdPlacement> getEntries() {
        return entries;
    }

    /**
     * Returns the debug ad unit id for this placement. For example, BANNER maps to its own string,
     * while HISTORY_NATIVE_ADS falls through to the native case.
     */
    public final String getAdsDebugId$app() {
        switch (this) {
            case BANNER:
                return "ca-app-pub-3940256099942544/6300978111";
            case INTERSTITIAL:
                return "ca-app-pub-3940256099942544/1033173712";
            case APP_OPEN_AD:
                return "ca-app-pub-3940256099942544/3419835294";
            // All three native placements fall through to the same debug id, so they share one
            // unit in debug.
            case HISTORY_NATIVE_ADS:
            case ACHIEVEMENT_NATIVE_ADS:
            case SETTINGS_NATIVE_ADS:
                return "ca-app-pub-3940256099942544/2247696110";
            default:
                FeatureInitializer.throwProtocolException();
                return null;
        }
    }

    /**
     * Returns the live ad unit id string, which is distinct for each of the six placements.
     */
    public final String getAdsLiveId$app() {
        switch (this) {
            case BANNER:
                return "YOUR_BANNER_AD_UNIT_ID";
            case INTERSTITIAL:
                return "YOUR_INTERSTITIAL_AD_UNIT_ID";
            case APP_OPEN_AD:
                return "YOUR_APP_OPEN_AD_UNIT_ID";
            case HISTORY_NATIVE_ADS:
                return "YOUR_HISTORY_NATIVE_AD_UNIT_ID";
            case ACHIEVEMENT_NATIVE_ADS:
                return "YOUR_ACHIEVEMENT_NATIVE_AD_UNIT_ID";
            case SETTINGS_NATIVE_ADS:
                return "YOUR_SETTINGS_NATIVE_AD_UNIT_ID";
            default:
                FeatureInitializer.throwProtocolException();
                return null;
        }
    }

    public final int getRawValue() {
        return this.rawValue;
    }
}
