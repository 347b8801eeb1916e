/*
 * Five gender choices offered as a selectable option, each with a raw integer equal to its
 * position, an empty description and no premium gating. The icon, localized label and analytics
 * value are each picked by a switch on the ordinal. The pregnant and breastfeeding variants share
 * the plain female analytics value.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.ralvotia.waterminder.common.util.WaterUtils;

public enum Gender implements SelectableOption {
    Male(0),
    Female(1),
    FemalePregnant(2),
    FemaleBreastfeeding(3),
    Other(4);
    
    /**
     * Built once from values() and returned by getEntries.
     */
    private static final EnumEntries<Gender> entries = EnumEntriesKt.enumEntries(values());
    public static final GenderCompanion Companion = new GenderCompanion();
    private final String description;
    /**
     * Stored apart from the ordinal and returned by getRawValue; the declarations give 0 to 4.
     */
    private final int rawValue;

    Gender(int i) {
        this.rawValue = i;
        // Every constant gets an empty description.
        this.description = "";
    }

    public static EnumEntries<Gender> getEntries() {
        return entries;
    }

    public final String getAnalyticsValue$app() {
        switch (ordinal()) {
            case 0:
                return "male";
            case 1:
            // FemalePregnant (ordinal 2) and FemaleBreastfeeding (3) fall through to "female", the
            // same as Female.
            case 2:
            case 3:
                return "female";
            case 4:
                return "other";
            // Not reached with five constants, since every ordinal from 0 to 4 has a case.
            default:
                FeatureInitializer.throwProtocolException();
                return null;
        }
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    @Override
    public int getIcon() {
        switch (ordinal()) {
            case 0:
                return Drawables.gender_male_default;
            case 1:
                return Drawables.gender_female_default;
            case 2:
                return Drawables.gender_pregnant_default;
            case 3:
                return Drawables.gender_breastfeeding_default;
            case 4:
                return Drawables.gender_others_default;
            default:
                FeatureInitializer.throwProtocolException();
                return 0;
        }
    }

    @Override
    public String getLocalizedString() {
        // Each label is read through WaterUtils.getString on every call rather than stored.
        switch (ordinal()) {
            case 0: {
                WaterUtils utils = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.Male);
            }
            case 1: {
                WaterUtils utils = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.Female);
            }
            case 2: {
                WaterUtils utils = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.Female_Pregnant);
            }
            case 3: {
                WaterUtils utils = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.Female_Breastfeeding);
            }
            case 4: {
                WaterUtils utils = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.str_other_gender);
            }
            default:
                FeatureInitializer.throwProtocolException();
                return null;
        }
    }

    public final int getRawValue() {
        return rawValue;
    }

    @Override
    public boolean isPremiumFeature() {
        return false;
    }
}
