package unnamed;

import com.ralvotia.waterminder.common.util.WMApplication;

/**
 * Factors of the profile's energy estimate (ProfileModel): the activity multiplier of a localized
 * activity level and the per-kilogram factor of a localized gender. Unknown names count as
 * Sedentary and as the average of the two sexes.
 */
public final class SettingsHolder {
    public static float getActivityMultiplier(String activityLevel, WMApplication appContext) {
        if (activityLevel.equals(appContext.getString(StringResourceIds.Light_Activity))) {
            return 1.375F;
        }
        if (activityLevel.equals(appContext.getString(StringResourceIds.Moderately_Active))) {
            return 1.55F;
        }
        if (activityLevel.equals(appContext.getString(StringResourceIds.Very_Active))) {
            return 1.725F;
        }
        return 1.2F;
    }

    public static float getGenderFactor(String gender, WMApplication appContext) {
        if (gender.equals(appContext.getString(StringResourceIds.Male))) {
            return 10.2F;
        }
        if (gender.equals(appContext.getString(StringResourceIds.str_other_gender))) {
            return 8.69F;
        }
        return 7.18F;
    }
}
