/*
 * Lists the profile form's fields in order, each with a stored number, a localized title and an
 * optional icon resource; getEntries gives the constants in declaration order.
 */
package unnamed;

import com.ralvotia.waterminder.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.ralvotia.waterminder.common.util.WaterUtils;

/**
 * rawValue equals the ordinal for every constant, so reordering the constants without renumbering
 * breaks that match.
 */
public enum ProfileField {
    Name(0),
    Gender(1),
    Weight(2),
    ActivityLevel(3),
    Weather(4),
    GoalInput(5),
    Character(6);

    /**
     * Built once from values(), so getEntries returns the same list, in declaration order, on
     * every call.
     */
    private static final EnumEntries<ProfileField> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int rawValue;

    ProfileField(int rawValue) {
        this.rawValue = rawValue;
    }

    public static EnumEntries<ProfileField> getEntries() {
        return $ENTRIES;
    }

    public final int getRawValue() {
        return this.rawValue;
    }

    /**
     * Titles are read from string resources on each call and not cached, so they follow the
     * resources in effect when read.
     */
    public final String getTitle() {
        switch (this) {
            case Name:
                WaterUtils waterUtils = WaterUtils.instance;
                return WaterUtils.getString(R.string.Name_Key);
            case Gender:
                WaterUtils waterUtils2 = WaterUtils.instance;
                return WaterUtils.getString(R.string.Gender_Key);
            case Weight:
                WaterUtils waterUtils3 = WaterUtils.instance;
                return WaterUtils.getString(R.string.Weight_KEY);
            case ActivityLevel:
                WaterUtils waterUtils4 = WaterUtils.instance;
                return WaterUtils.getString(R.string.Activity_Level);
            case Weather:
                WaterUtils waterUtils5 = WaterUtils.instance;
                return WaterUtils.getString(R.string.Weather_Key);
            case GoalInput:
            // These two steps have no title and return an empty string.
            case Character:
                return "";
            default:
                // Never reached, because every constant is handled above.
                FeatureInitializer.throwProtocolException();
                return null;
        }
    }

    /**
     * Only GoalInput maps to a drawable; callers get a resource id, not a drawable, and load it
     * themselves.
     */
    public final int getDrawableIcon() {
        switch (this) {
            case GoalInput:
                return R.drawable.droplet_fill;
            default:
                // Only GoalInput has an icon. 0 is not a valid resource id and means no icon.
                return 0;
        }
    }
}
