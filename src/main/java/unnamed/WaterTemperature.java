/*
 * Lists three water temperature choices as a SelectableOption. Each constant has a raw value plus
 * an icon and a localized label chosen by ordinal. Raw values equal the ordinals (Hot 0, Temperate
 * 1, Cold 2). No choice is a premium feature, and the description is always empty.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.ralvotia.waterminder.common.util.WaterUtils;

public enum WaterTemperature implements SelectableOption {
    Hot(0),
    Temperate(1),
    Cold(2);
    
    /**
     * Built once from values(), so getEntries returns the same list object on every call.
     */
    private static final EnumEntries<WaterTemperature> ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Set from the constructor argument, so reordering the constants would change ordinal but not
     * this value.
     */
    private final int rawValue;
    
    WaterTemperature(int rawValue) {
        this.rawValue = rawValue;
    }

    public static EnumEntries<WaterTemperature> getEntries() {
        return ENTRIES;
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public int getIcon() {
        // Branches on ordinal, not on rawValue. With three constants the branch past 2 is
        // unreachable; it calls throwProtocolException and then returns 0.
        int ordinal = ordinal();
        if (ordinal == 0) {
            return Drawables.weather_hot_default;
        }
        if (ordinal == 1) {
            return Drawables.weather_temperate_default;
        }
        if (ordinal != 2) {
            FeatureInitializer.throwProtocolException();
            return 0;
        }
        return Drawables.weather_cold_default;
    }

    @Override
    public String getLocalizedString() {
        // Uses the same ordinal mapping as getIcon and returns the WaterUtils.getString result for
        // the matching string resource id.
        int ordinal = ordinal();
        if (ordinal == 0) {
            WaterUtils waterUtils = WaterUtils.instance;
            return WaterUtils.getString(StringResourceIds.Hot);
        } else if (ordinal == 1) {
            WaterUtils waterUtils2 = WaterUtils.instance;
            return WaterUtils.getString(StringResourceIds.Temperate);
        } else if (ordinal != 2) {
            FeatureInitializer.throwProtocolException();
            return null;
        } else {
            WaterUtils waterUtils3 = WaterUtils.instance;
            return WaterUtils.getString(StringResourceIds.Cold);
        }
    }

    /**
     * Returns the value passed to the constructor, for example 1 for Temperate.
     */
    public final int getRawValue() {
        return this.rawValue;
    }

    @Override
    public boolean isPremiumFeature() {
        return false;
    }
}
