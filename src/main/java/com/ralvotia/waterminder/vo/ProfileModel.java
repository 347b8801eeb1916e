/*
 * Holds one user profile (body, activity, weather, water goal, units, character and sync flags)
 * plus a companion that converts between stored index codes, fixed English keys and localized
 * labels. The instance fields store indexes. The *String methods turn an index into its key, the
 * *Index methods turn a key back into an index, and the *MultiToDefault methods turn a label from
 * the app's string resources into a key. A label therefore reaches an index by chaining
 * MultiToDefault and then Index. The companion also keeps static, settable UPDATE_* codes and the
 * default profile id shared across all instances, and getUserProfileData builds a fresh copy of a
 * profile with its sync flags and dates reset.
 */
package com.ralvotia.waterminder.vo;

import android.content.Context;

import com.ralvotia.waterminder.R;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.AppEventTracker;
import com.ralvotia.waterminder.vo.reminder.ReminderSettingModel;

import e9.g_2;
import e9.o_2;

import java.util.Date;

public final class ProfileModel {
    /**
     * Stores an activity index from 0 to 3 as produced by activityIndex; the default 0 comes back
     * from activityString as "Sedentary".
     */
    private int activityLevel;
    private Date caffeineTrackingStartDate;
    private double dailyWaterGoal;
    /**
     * Defaults to 1, which genderString turns into "Female"; valid codes run from 0 to 4.
     */
    private int gender = 1;
    private boolean isCaffeineTracking;
    private boolean isCloudKitSync;
    private boolean isCloudKitUpdate;
    private boolean isSynced;
    private Date lastUpdatedDate;
    /**
     * Starts as an empty string rather than null, as uniqueId does.
     */
    private String name = "";
    /**
     * Each new profile starts with the settings of a freshly built ReminderSettingModel, converted
     * to a string by convertObjToJson, so the field is not null after construction.
     */
    private String otherSettings = ReminderSettingModel.Companion.convertObjToJson(new ReminderSettingModel());
    /**
     * Matches what getUserCharacterName returns for any nonzero index.
     */
    private String selectedCharacter = "female0";
    /**
     * Stays null until setTimeStamp is called, like caffeineTrackingStartDate and lastUpdatedDate;
     * readers must allow for null.
     */
    private Date timeStamp;
    private String uniqueId = "";
    private int waterUnit;
    /**
     * Defaults to 1, which weatherString turns into "Temperate".
     */
    private int weather = 1;
    private float weight;
    /**
     * Stored as an int, but weightInLbsFromProfile takes the unit as a string and converts only
     * when it is exactly "1".
     */
    private int weightUnit = 1;
    public static final Companion Companion = new Companion((g_2) null);
    /**
     * Static and shared by every instance; setProfileDefaultId replaces it, and getUserProfileData
     * writes it into each copy's uniqueId.
     */
    private static String profileDefaultId = "Default.2E60D733-36F0-4892-8EF4-8ACF49FBB0B8";
    /**
     * The UPDATE_* codes are static and mutable, defaulting to 0 through 10 in declaration order,
     * with UPDATE_NAME relying on the int default of 0. Changing one through its setter changes it
     * for every reader in the process.
     */
    private static int UPDATE_NAME;
    private static int UPDATE_GENDER = 1;
    private static int UPDATE_WEIGHT = 2;
    private static int UPDATE_WEIGHT_UNIT = 3;
    private static int UPDATE_ACTIVITY_LEVEL = 4;
    private static int UPDATE_WEATHER = 5;
    private static int UPDATE_WATER_GOAL = 6;
    private static int UPDATE_SELECTED_CHARACTER = 7;
    private static int UPDATE_WATER_UNIT = 8;
    private static int UPDATE_OTHER_SETTINGS = 9;
    private static int UPDATE_IS_CAFFEINE_ENABLED = 10;
    public static final int $stable = 8;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Takes a g_2 only so that the static Companion field can be built; the argument is
         * ignored and construction goes to the private constructor.
         */
        public Companion(g_2 defaultConstructorMarker) {
            this();
        }

        /**
         * The hashCode switch only picks a candidate key, and equals then confirms it, because
         * different strings can share a hash. Light_Activity gives 1, Moderately_Active gives 2
         * and Very_Active gives 3; "Sedentary", a hash collision and any other string all give 0.
         * For the four keys this is the inverse of activityString.
         */
        public final int activityIndex(String activity) {
            o_2.g(activity, "activity");
            switch (activity.hashCode()) {
                case -1682326993:
                    if (activity.equals("Very_Active")) {
                        return 3;
                    }
                    return 0;
                case -825591720:
                    if (activity.equals("Light_Activity")) {
                        return 1;
                    }
                    return 0;
                case -48125867:
                    if (activity.equals("Moderately_Active")) {
                        return 2;
                    }
                    return 0;
                case 1788058703:
                    // The result of equals is discarded here, so this branch returns 0 just as the
                    // default branch does.
                    activity.equals("Sedentary");
                    return 0;
                default:
                    return 0;
            }
        }

        /**
         * Reads each localized label from the application's resources on every call, so the result
         * follows the current locale and needs WMApplication's instance to exist. Labels are tried
         * in the order Sedentary, Light, Moderate, Very; the first whose o_2.b check passes
         * decides the key, and "Sedentary" is the fallback.
         */
        public final String activityMultiToDefault(String multiString) {
            o_2.g(multiString, "multiString");
            Context context = WMApplication.Companion.getInstance();
            if (o_2.b(multiString, context.getResources().getString(R.string.Sedentary))) {
                return "Sedentary";
            }
            if (o_2.b(multiString, context.getResources().getString(R.string.Light_Activity))) {
                return "Light_Activity";
            }
            if (o_2.b(multiString, context.getResources().getString(R.string.Moderately_Active))) {
                return "Moderately_Active";
            }
            if (o_2.b(multiString, context.getResources().getString(R.string.Very_Active))) {
                return "Very_Active";
            }
            return "Sedentary";
        }

        /**
         * Indexes 1, 2 and 3 map to their keys; 0, negatives and anything above 3 give
         * "Sedentary", so 7 becomes "Sedentary".
         */
        public final String activityString(int index) {
            if (index == 1) {
                return "Light_Activity";
            }
            if (index == 2) {
                return "Moderately_Active";
            }
            if (index != 3) {
                return "Sedentary";
            }
            return "Very_Active";
        }

        /**
         * Female gives 1, Female_Pregnant 2, Female_Breastfeeding 3 and Other 4; "Male",
         * collisions and unknown strings give 0. An unrecognized string therefore reads as index 0
         * here, while genderMultiToDefault and genderString fall back to "Female".
         */
        public final int genderIndex(String genderString) {
            o_2.g(genderString, "genderString");
            switch (genderString.hashCode()) {
                case -689489692:
                    if (genderString.equals("Female_Breastfeeding")) {
                        return 3;
                    }
                    return 0;
                case 2390573:
                    // The result of equals is discarded; this case returns 0 like the default.
                    genderString.equals("Male");
                    return 0;
                case 76517104:
                    if (genderString.equals("Other")) {
                        return 4;
                    }
                    return 0;
                case 344986224:
                    if (genderString.equals("Female_Pregnant")) {
                        return 2;
                    }
                    return 0;
                case 2100660076:
                    if (genderString.equals("Female")) {
                        return 1;
                    }
                    return 0;
                default:
                    return 0;
            }
        }

        /**
         * Labels are tried as Male, Female, Female_Pregnant, Female_Breastfeeding, then the
         * other-gender label; the first whose check passes decides the key, and "Female" is
         * returned when none does.
         */
        public final String genderMultiToDefault(String multiString) {
            o_2.g(multiString, "multiString");
            Context context = WMApplication.Companion.getInstance();
            if (o_2.b(multiString, context.getResources().getString(R.string.Male))) {
                return "Male";
            }
            if (o_2.b(multiString, context.getResources().getString(R.string.Female))) {
                return "Female";
            }
            if (o_2.b(multiString, context.getResources().getString(R.string.Female_Pregnant))) {
                return "Female_Pregnant";
            }
            if (o_2.b(multiString, context.getResources().getString(R.string.Female_Breastfeeding))) {
                return "Female_Breastfeeding";
            }
            if (o_2.b(multiString, context.getResources().getString(R.string.str_other_gender))) {
                return "Other";
            }
            return "Female";
        }

        /**
         * Codes 0 to 4 map to their keys. As a trace, 5 is not 0, 1 or 2, differs from 3, and
         * differs from 4, so it yields "Female"; -1 yields "Female" too.
         */
        public final String genderString(int index) {
            if (index == 0) {
                return "Male";
            }
            if (index == 1) {
                return "Female";
            }
            if (index == 2) {
                return "Female_Pregnant";
            }
            if (index != 3) {
                return index != 4 ? "Female" : "Other";
            }
            return "Female_Breastfeeding";
        }

        public final String getProfileDefaultId() {
            return ProfileModel.profileDefaultId;
        }

        public final int getUPDATE_ACTIVITY_LEVEL() {
            return ProfileModel.UPDATE_ACTIVITY_LEVEL;
        }

        public final int getUPDATE_GENDER() {
            return ProfileModel.UPDATE_GENDER;
        }

        public final int getUPDATE_IS_CAFFEINE_ENABLED() {
            return ProfileModel.UPDATE_IS_CAFFEINE_ENABLED;
        }

        public final int getUPDATE_NAME() {
            return ProfileModel.UPDATE_NAME;
        }

        public final int getUPDATE_OTHER_SETTINGS() {
            return ProfileModel.UPDATE_OTHER_SETTINGS;
        }

        public final int getUPDATE_SELECTED_CHARACTER() {
            return ProfileModel.UPDATE_SELECTED_CHARACTER;
        }

        public final int getUPDATE_WATER_GOAL() {
            return ProfileModel.UPDATE_WATER_GOAL;
        }

        public final int getUPDATE_WATER_UNIT() {
            return ProfileModel.UPDATE_WATER_UNIT;
        }

        public final int getUPDATE_WEATHER() {
            return ProfileModel.UPDATE_WEATHER;
        }

        public final int getUPDATE_WEIGHT() {
            return ProfileModel.UPDATE_WEIGHT;
        }

        public final int getUPDATE_WEIGHT_UNIT() {
            return ProfileModel.UPDATE_WEIGHT_UNIT;
        }

        /**
         * The text format is whatever AppEventTracker.formatDate produces.
         */
        public final String getUpdatedDateString(Date date) {
            o_2.g(date, "date");
            return AppEventTracker.formatDate(date);
        }

        /**
         * Only index 0 picks "male0"; every other value, including negatives, picks "female0".
         */
        public final String getUserCharacterName(int index) {
            return index != 0 ? "female0" : "male0";
        }

        /**
         * Copies the profile's user-facing fields into a new ProfileModel; the source object is
         * left unchanged.
         */
        public final ProfileModel getUserProfileData(ProfileModel profileModel) {
            o_2.g(profileModel, "profileModel");
            ProfileModel model = new ProfileModel();
            model.setActivityLevel(profileModel.getActivityLevel());
            model.setDailyWaterGoal(profileModel.getDailyWaterGoal());
            model.setGender(profileModel.getGender());
            // The sync flags are fixed whatever the source holds: cloudKitSync false,
            // cloudKitUpdate true, and synced false further down.
            model.setCloudKitSync(false);
            model.setCloudKitUpdate(true);
            // lastUpdatedDate and timeStamp come from separate new Date() calls, so they can
            // differ by a few milliseconds.
            model.setLastUpdatedDate(new Date());
            model.setName(profileModel.getName());
            model.setSelectedCharacter(profileModel.getSelectedCharacter());
            model.setTimeStamp(new Date());
            // The id is the static profileDefaultId at call time, not the source's uniqueId.
            model.setUniqueId(getProfileDefaultId());
            model.setWaterUnit(profileModel.getWaterUnit());
            model.setWeather(profileModel.getWeather());
            model.setWeight(profileModel.getWeight());
            model.setWeightUnit(profileModel.getWeightUnit());
            model.setSynced(false);
            // The caffeine fields are not copied, so the result has isCaffeineTracking false and a
            // null caffeineTrackingStartDate.
            model.setOtherSettings(profileModel.getOtherSettings());
            return model;
        }

        /**
         * Affects every later getUserProfileData call, because the id is static.
         */
        public final void setProfileDefaultId(String profileDefaultId) {
            o_2.g(profileDefaultId, "<set-?>");
            ProfileModel.profileDefaultId = profileDefaultId;
        }

        public final void setUPDATE_ACTIVITY_LEVEL(int value) {
            ProfileModel.UPDATE_ACTIVITY_LEVEL = value;
        }

        public final void setUPDATE_GENDER(int value) {
            ProfileModel.UPDATE_GENDER = value;
        }

        public final void setUPDATE_IS_CAFFEINE_ENABLED(int value) {
            ProfileModel.UPDATE_IS_CAFFEINE_ENABLED = value;
        }

        public final void setUPDATE_NAME(int value) {
            ProfileModel.UPDATE_NAME = value;
        }

        public final void setUPDATE_OTHER_SETTINGS(int value) {
            ProfileModel.UPDATE_OTHER_SETTINGS = value;
        }

        public final void setUPDATE_SELECTED_CHARACTER(int value) {
            ProfileModel.UPDATE_SELECTED_CHARACTER = value;
        }

        public final void setUPDATE_WATER_GOAL(int value) {
            ProfileModel.UPDATE_WATER_GOAL = value;
        }

        public final void setUPDATE_WATER_UNIT(int value) {
            ProfileModel.UPDATE_WATER_UNIT = value;
        }

        public final void setUPDATE_WEATHER(int value) {
            ProfileModel.UPDATE_WEATHER = value;
        }

        public final void setUPDATE_WEIGHT(int value) {
            ProfileModel.UPDATE_WEIGHT = value;
        }

        public final void setUPDATE_WEIGHT_UNIT(int value) {
            ProfileModel.UPDATE_WEIGHT_UNIT = value;
        }

        /**
         * Hot gives 0, Temperate 1 and Cold 2; every other string gives 1. As a trace, "Cold"
         * reaches the third hash branch and passes equals, giving 2, while a string sharing that
         * hash but not equal to "Cold" gives 1.
         */
        public final int weatherIndex(String weather) {
            o_2.g(weather, "weather");
            int hashCode = weather.hashCode();
            if (hashCode != -315247791) {
                if (hashCode != 72749) {
                    if (hashCode == 2106116) {
                        return weather.equals("Cold") ? 2 : 1;
                    }
                } else if (weather.equals("Hot")) {
                    return 0;
                }
            } else if (weather.equals("Temperate")) {
                return 1;
            }
            return 1;
        }

        /**
         * Labels are tried as Hot, Temperate, Cold, and "Temperate" is returned when none passes
         * the check.
         */
        public final String weatherMultiToDefault(String multiString) {
            o_2.g(multiString, "multiString");
            Context context = WMApplication.Companion.getInstance();
            if (o_2.b(multiString, context.getResources().getString(R.string.Hot))) {
                return "Hot";
            }
            if (o_2.b(multiString, context.getResources().getString(R.string.Temperate))) {
                return "Temperate";
            }
            if (o_2.b(multiString, context.getResources().getString(R.string.Cold))) {
                return "Cold";
            }
            return "Temperate";
        }

        /**
         * Index 0 gives "Hot" and 2 gives "Cold"; 1 and any other value, such as 9, give
         * "Temperate".
         */
        public final String weatherString(int index) {
            return index != 0 ? index != 2 ? "Temperate" : "Cold" : "Hot";
        }

        /**
         * The caller must pass the unit as text, so an int weightUnit of 1 has to become "1"
         * first. A weight of 70 with "1" returns 70 times getKgToLbsFactor(), while 70 with "0" or
         * "01" returns 70.
         */
        public final float weightInLbsFromProfile(float weight, String weightUnit) {
            o_2.g(weightUnit, "weightUnit");
            WMApplication application = WMApplication.Companion.getInstance();
            // Weight unit "1" needs conversion; any other unit is returned unchanged.
            return o_2.b(weightUnit, "1") ? weight * application.getKgToLbsFactor() : weight;
        }
    }

    public final int getActivityLevel() {
        return this.activityLevel;
    }

    public final Date getCaffeineTrackingStartDate() {
        return this.caffeineTrackingStartDate;
    }

    public final double getDailyWaterGoal() {
        return this.dailyWaterGoal;
    }

    public final int getGender() {
        return this.gender;
    }

    public final Date getLastUpdatedDate() {
        return this.lastUpdatedDate;
    }

    public final String getName() {
        return this.name;
    }

    public final String getOtherSettings() {
        return this.otherSettings;
    }

    public final String getSelectedCharacter() {
        return this.selectedCharacter;
    }

    public final Date getTimeStamp() {
        return this.timeStamp;
    }

    public final String getUniqueId() {
        return this.uniqueId;
    }

    public final int getWaterUnit() {
        return this.waterUnit;
    }

    public final int getWeather() {
        return this.weather;
    }

    /**
     * Defaults to 0.0 until set; the value carries no unit of its own, and weightUnit says how to
     * read it.
     */
    public final float getWeight() {
        return this.weight;
    }

    public final int getWeightUnit() {
        return this.weightUnit;
    }

    public final boolean isCaffeineTracking() {
        return this.isCaffeineTracking;
    }

    public final boolean isCloudKitSync() {
        return this.isCloudKitSync;
    }

    public final boolean isCloudKitUpdate() {
        return this.isCloudKitUpdate;
    }

    public final boolean isSynced() {
        return this.isSynced;
    }

    public final void setActivityLevel(int activityLevel) {
        this.activityLevel = activityLevel;
    }

    public final void setCaffeineTracking(boolean caffeineTracking) {
        this.isCaffeineTracking = caffeineTracking;
    }

    public final void setCaffeineTrackingStartDate(Date date) {
        this.caffeineTrackingStartDate = date;
    }

    public final void setCloudKitSync(boolean cloudKitSync) {
        this.isCloudKitSync = cloudKitSync;
    }

    public final void setCloudKitUpdate(boolean cloudKitUpdate) {
        this.isCloudKitUpdate = cloudKitUpdate;
    }

    /**
     * Defaults to 0.0; no range is enforced here, so negatives or zero are stored as given.
     */
    public final void setDailyWaterGoal(double dailyWaterGoal) {
        this.dailyWaterGoal = dailyWaterGoal;
    }

    public final void setGender(int gender) {
        this.gender = gender;
    }

    public final void setLastUpdatedDate(Date date) {
        this.lastUpdatedDate = date;
    }

    public final void setName(String name) {
        o_2.g(name, "<set-?>");
        this.name = name;
    }

    public final void setOtherSettings(String otherSettings) {
        o_2.g(otherSettings, "<set-?>");
        this.otherSettings = otherSettings;
    }

    public final void setSelectedCharacter(String selectedCharacter) {
        o_2.g(selectedCharacter, "<set-?>");
        this.selectedCharacter = selectedCharacter;
    }

    public final void setSynced(boolean synced) {
        this.isSynced = synced;
    }

    public final void setTimeStamp(Date date) {
        this.timeStamp = date;
    }

    public final void setUniqueId(String uniqueId) {
        o_2.g(uniqueId, "<set-?>");
        this.uniqueId = uniqueId;
    }

    /**
     * Defaults to 0, and no range check is made on the stored value.
     */
    public final void setWaterUnit(int waterUnit) {
        this.waterUnit = waterUnit;
    }

    public final void setWeather(int weather) {
        this.weather = weather;
    }

    public final void setWeight(float weight) {
        this.weight = weight;
    }

    /**
     * Stores any int unchanged; only the string "1" triggers conversion in weightInLbsFromProfile.
     */
    public final void setWeightUnit(int weightUnit) {
        this.weightUnit = weightUnit;
    }
}
