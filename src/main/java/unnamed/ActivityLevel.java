/*
 * Each of the four activity levels supplies a localized name, a localized description, an icon
 * resource and an explicit raw number. All three lookups switch on the constant and map it to a
 * fixed resource ID. Strings are resolved through WaterUtils.getString at call time, so they
 * follow the current locale.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.ralvotia.waterminder.common.util.WaterUtils;

public enum ActivityLevel implements SelectableOption {
    Sedentary(0),
    LightActivity(1),
    ModeratelyActive(2),
    VeryActive(3);

    /**
     * Built once from values() when the class loads, so every getEntries call returns the same
     * list in declaration order.
     */
    private static final EnumEntries<ActivityLevel> $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Explicit number from 0 to 3 that matches declaration order now but, unlike ordinal(), stays
     * the same if the constants are reordered.
     */
    private final int rawValue;

    ActivityLevel(int rawValue) {
        this.rawValue = rawValue;
    }

    public static EnumEntries<ActivityLevel> getEntries() {
        return $ENTRIES;
    }

    @Override
    public String getDescription() {
        // The four cases cover every constant, so the default branch runs only if a constant is
        // added without a matching case here.
        switch (this) {
            case Sedentary:
                WaterUtils waterUtils = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.str_sedentary_desc);
            case LightActivity:
                WaterUtils waterUtils2 = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.str_light_active_desc);
            case ModeratelyActive:
                WaterUtils waterUtils3 = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.str_moderative_active_desc);
            case VeryActive:
                WaterUtils waterUtils4 = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.str_very_active_desc);
            default:
                // Calls FeatureInitializer.throwProtocolException, then falls back to null for the
                // unmatched constant.
                FeatureInitializer.throwProtocolException();
                return null;
        }
    }

    @Override
    public int getIcon() {
        // Returns a drawable resource ID. ModeratelyActive, for example, maps to
        // activity_moderately_default.
        switch (this) {
            case Sedentary:
                return Drawables.activity_sedentary_default;
            case LightActivity:
                return Drawables.activity_light_default;
            case ModeratelyActive:
                return Drawables.activity_moderately_default;
            case VeryActive:
                return Drawables.activity_veryactive_default;
            default:
                FeatureInitializer.throwProtocolException();
                return 0;
        }
    }

    @Override
    public String getLocalizedString() {
        // Uses a separate set of string IDs from getDescription, so a level's name and its
        // description can differ per locale.
        switch (this) {
            case Sedentary:
                WaterUtils waterUtils = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.Sedentary);
            case LightActivity:
                WaterUtils waterUtils2 = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.Light_Activity);
            case ModeratelyActive:
                WaterUtils waterUtils3 = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.Moderately_Active);
            case VeryActive:
                WaterUtils waterUtils4 = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.Very_Active);
            default:
                FeatureInitializer.throwProtocolException();
                return null;
        }
    }

    public final int getRawValue() {
        return this.rawValue;
    }

    @Override
    public boolean isPremiumFeature() {
        // Returns false for every constant, so no activity level is marked premium.
        return false;
    }
}
