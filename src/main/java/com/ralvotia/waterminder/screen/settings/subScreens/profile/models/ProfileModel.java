/*
 * Holds one user's hydration profile (body data, units, chosen character, caffeine and sync flags,
 * and reminder settings as JSON). Its static Companion builds such a profile from
 * SharedPreferences and derives a daily water goal from it. getUserProfileDataFromPreference reads
 * stored English strings and turns them into indexes through weatherIndex, activityIndex and
 * genderIndex. calculateDailyGoal goes the other way: it turns those indexes into localized
 * strings with the MultiLangFromIndex methods and passes them to SettingsHolder. The update codes
 * and the default profile id are mutable statics, and every caller shares them through the
 * Companion getters and setters.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.profile.models;

import android.content.SharedPreferences;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderSettingModel;
import com.google.firebase.firestore.ServerTimestamp;

import java.math.BigDecimal;
import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ProfileSettingsRepository;
import unnamed.SettingsHolder;
import unnamed.StringResourceIds;

public final class ProfileModel {
    /**
     * The static block never sets UPDATE_NAME, so it keeps the int default of 0, while the other
     * codes get 1 to 11.
     */
    public static int UPDATE_NAME;
    private String name = "";
    private float weight;
    /**
     * The defaults of 1 for weightUnit, gender and weather match the indexes that the preference
     * defaults produce: the kilogram flag true, "Female" and "Temperate".
     */
    private int weightUnit = 1;
    private int activityLevel;
    private int gender = 1;
    private int waterUnit;
    private int weather = 1;
    private double dailyWaterGoal;
    /**
     * When the object is written to Firestore with this field null, Firestore fills it with the
     * server's time.
     */
    @ServerTimestamp
    private Date timeStamp;
    private Date lastUpdatedDate;
    private boolean isCloudKitSync;
    private boolean isCloudKitUpdate;
    private boolean isCaffeineTracking;
    private Date caffeineTrackingStartDate;
    private String selectedCharacter = "female0";
    private String uniqueId = "";
    /**
     * Each new instance starts with the JSON that convertObjToJson produces for a default
     * ReminderSettingModel.
     */
    private String otherSettings = ReminderSettingModel.Companion.convertObjToJson(new ReminderSettingModel());
    /**
     * The Companion is created before the static block runs, but its methods read the statics only
     * when called, so they see the values assigned below.
     */
    public static final ProfileModel.Companion Companion = new ProfileModel.Companion((DefaultConstructorMarker)null);
    /**
     * This id becomes uniqueId for each profile built from preferences, and setProfileDefaultId
     * can replace it at runtime.
     */
    private static String profileDefaultId;
    public static int UPDATE_GENDER;
    public static int UPDATE_WEIGHT;
    public static int UPDATE_WEIGHT_UNIT;
    public static int UPDATE_ACTIVITY_LEVEL;
    public static int UPDATE_WEATHER;
    public static int UPDATE_WATER_GOAL;
    public static int UPDATE_SELECTED_CHARACTER;
    public static int UPDATE_WATER_UNIT;
    public static int UPDATE_OTHER_SETTINGS;
    public static int UPDATE_IS_CAFFEINE_ENABLED;
    public static int RESET_DATA;

    static {
        // These statics are not final and get distinct values 1 to 11 here; a Companion setter can
        // reassign any of them, and every later reader sees the new value.
        profileDefaultId = "Default.2E60D733-36F0-4892-8EF4-8ACF49FBB0B8";
        UPDATE_GENDER = 1;
        UPDATE_WEIGHT = 2;
        UPDATE_WEIGHT_UNIT = 3;
        UPDATE_ACTIVITY_LEVEL = 4;
        UPDATE_WEATHER = 5;
        UPDATE_WATER_GOAL = 6;
        UPDATE_SELECTED_CHARACTER = 7;
        UPDATE_WATER_UNIT = 8;
        UPDATE_OTHER_SETTINGS = 9;
        UPDATE_IS_CAFFEINE_ENABLED = 10;
        RESET_DATA = 11;
    }

    /**
     * Static bridge to Companion.calculateDailyGoal: the daily goal in fluid ounces for a profile.
     */
    public static float calculateDailyGoal(ProfileModel profileObj, WMApplication appContext) {
        return Companion.calculateDailyGoal(profileObj, appContext);
    }

    public final Date getLastUpdatedDate() {
        return this.lastUpdatedDate;
    }

    public final void setLastUpdatedDate(Date lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }

    public final boolean isCloudKitSync() {
        return this.isCloudKitSync;
    }

    public final void setCloudKitSync(boolean isCloudKitSync) {
        this.isCloudKitSync = isCloudKitSync;
    }

    public final boolean isCloudKitUpdate() {
        return this.isCloudKitUpdate;
    }

    public final void setCloudKitUpdate(boolean isCloudKitUpdate) {
        this.isCloudKitUpdate = isCloudKitUpdate;
    }

    public final boolean isCaffeineTracking() {
        return this.isCaffeineTracking;
    }

    public final void setCaffeineTracking(boolean isCaffeineTracking) {
        this.isCaffeineTracking = isCaffeineTracking;
    }

    public final Date getCaffeineTrackingStartDate() {
        return this.caffeineTrackingStartDate;
    }

    public final void setCaffeineTrackingStartDate(Date caffeineTrackingStartDate) {
        this.caffeineTrackingStartDate = caffeineTrackingStartDate;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final float getWeight() {
        return this.weight;
    }

    public final void setWeight(float weight) {
        this.weight = weight;
    }

    public final int getWeightUnit() {
        return this.weightUnit;
    }

    public final void setWeightUnit(int weightUnit) {
        this.weightUnit = weightUnit;
    }

    public final int getActivityLevel() {
        return this.activityLevel;
    }

    public final void setActivityLevel(int activityLevel) {
        this.activityLevel = activityLevel;
    }

    public final int getGender() {
        return this.gender;
    }

    public final void setGender(int gender) {
        this.gender = gender;
    }

    public final int getWaterUnit() {
        return this.waterUnit;
    }

    public final void setWaterUnit(int waterUnit) {
        this.waterUnit = waterUnit;
    }

    public final int getWeather() {
        return this.weather;
    }

    public final void setWeather(int weather) {
        this.weather = weather;
    }

    public final double getDailyWaterGoal() {
        return this.dailyWaterGoal;
    }

    public final void setDailyWaterGoal(double dailyWaterGoal) {
        this.dailyWaterGoal = dailyWaterGoal;
    }

    public final Date getTimeStamp() {
        return this.timeStamp;
    }

    public final void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public final String getSelectedCharacter() {
        return this.selectedCharacter;
    }

    public final void setSelectedCharacter(String selectedCharacter) {
        this.selectedCharacter = selectedCharacter;
    }

    public final String getUniqueId() {
        return this.uniqueId;
    }

    public final void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public final String getOtherSettings() {
        return this.otherSettings;
    }

    public final void setOtherSettings(String otherSettings) {
        this.otherSettings = otherSettings;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; this constructor only delegates to the private one so
         * the Companion field can be created.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final String getProfileDefaultId() {
            return ProfileModel.profileDefaultId;
        }

        public final void setProfileDefaultId(String profileDefaultId) {
            ProfileModel.profileDefaultId = profileDefaultId;
        }

        public final int getUPDATE_GENDER() {
            return ProfileModel.UPDATE_GENDER;
        }

        public final void setUPDATE_GENDER(int value) {
            ProfileModel.UPDATE_GENDER = value;
        }

        public final int getUPDATE_NAME() {
            return ProfileModel.UPDATE_NAME;
        }

        public final void setUPDATE_NAME(int value) {
            ProfileModel.UPDATE_NAME = value;
        }

        public final int getUPDATE_WEIGHT() {
            return ProfileModel.UPDATE_WEIGHT;
        }

        public final void setUPDATE_WEIGHT(int value) {
            ProfileModel.UPDATE_WEIGHT = value;
        }

        public final int getUPDATE_WEIGHT_UNIT() {
            return ProfileModel.UPDATE_WEIGHT_UNIT;
        }

        public final void setUPDATE_WEIGHT_UNIT(int value) {
            ProfileModel.UPDATE_WEIGHT_UNIT = value;
        }

        public final int getUPDATE_ACTIVITY_LEVEL() {
            return ProfileModel.UPDATE_ACTIVITY_LEVEL;
        }

        public final void setUPDATE_ACTIVITY_LEVEL(int value) {
            ProfileModel.UPDATE_ACTIVITY_LEVEL = value;
        }

        public final int getUPDATE_WEATHER() {
            return ProfileModel.UPDATE_WEATHER;
        }

        public final void setUPDATE_WEATHER(int value) {
            ProfileModel.UPDATE_WEATHER = value;
        }

        public final int getUPDATE_WATER_GOAL() {
            return ProfileModel.UPDATE_WATER_GOAL;
        }

        public final void setUPDATE_WATER_GOAL(int value) {
            ProfileModel.UPDATE_WATER_GOAL = value;
        }

        public final int getUPDATE_SELECTED_CHARACTER() {
            return ProfileModel.UPDATE_SELECTED_CHARACTER;
        }

        public final void setUPDATE_SELECTED_CHARACTER(int value) {
            ProfileModel.UPDATE_SELECTED_CHARACTER = value;
        }

        public final int getUPDATE_WATER_UNIT() {
            return ProfileModel.UPDATE_WATER_UNIT;
        }

        public final void setUPDATE_WATER_UNIT(int value) {
            ProfileModel.UPDATE_WATER_UNIT = value;
        }

        public final int getUPDATE_OTHER_SETTINGS() {
            return ProfileModel.UPDATE_OTHER_SETTINGS;
        }

        public final void setUPDATE_OTHER_SETTINGS(int value) {
            ProfileModel.UPDATE_OTHER_SETTINGS = value;
        }

        public final int getUPDATE_IS_CAFFEINE_ENABLED() {
            return ProfileModel.UPDATE_IS_CAFFEINE_ENABLED;
        }

        public final void setUPDATE_IS_CAFFEINE_ENABLED(int value) {
            ProfileModel.UPDATE_IS_CAFFEINE_ENABLED = value;
        }

        public final int getRESET_DATA() {
            return ProfileModel.RESET_DATA;
        }

        public final void setRESET_DATA(int value) {
            ProfileModel.RESET_DATA = value;
        }

        public final String getUpdatedDateString(Date date) {
            // All formatting is left to WaterUtils.formatDateTime.
            return WaterUtils.formatDateTime(date);
        }

        /**
         * Builds a new profile from fixed preference keys and falls back to defaults for missing
         * keys: activity "Sedentary" gives 0, gender "Female" gives 1, weather "Temperate" gives
         * 1, water unit 0, weight 0, goal 0, and the kilogram flag true gives weightUnit 1.
         */
        public final ProfileModel getUserProfileDataFromPreference(WMApplication appContext) {
            ProfileModel profileObj = new ProfileModel();
            SharedPreferences preferences = appContext.getPreferences();
            // String.valueOf turns a stored null into "null", which the index mappers treat as
            // unknown, so activity becomes 0, gender 0 and weather 1 instead of throwing.
            profileObj.setActivityLevel(Companion.activityIndex(String.valueOf(preferences.getString("wmactivity", "Sedentary"))));
            // The goal is stored as a float and widened to double, so it keeps only float
            // precision.
            profileObj.setDailyWaterGoal((double)preferences.getFloat("wmdg", 0.0F));
            profileObj.setGender(Companion.genderIndex(String.valueOf(preferences.getString("wmusergender", "Female"))));
            // The profile is marked as not synced but needing an update, and both dates are set to
            // the moment of the call.
            profileObj.setCloudKitSync(false);
            profileObj.setCloudKitUpdate(true);
            profileObj.setLastUpdatedDate(new Date());
            profileObj.setName(String.valueOf(preferences.getString("wuname", "")));
            profileObj.setSelectedCharacter(String.valueOf(preferences.getString("wmusercharacter", "female0")));
            profileObj.setTimeStamp(new Date());
            // Every profile built here gets the same current default id.
            profileObj.setUniqueId(Companion.getProfileDefaultId());
            profileObj.setWaterUnit(preferences.getInt("wmwu", 0));
            profileObj.setWeather(Companion.weatherIndex(String.valueOf(preferences.getString("wmweather", "Temperate"))));
            profileObj.setWeight(preferences.getFloat("wweight", 0.0F));
            // The kilogram flag is a boolean preference, and weightUnitIndex turns it into 1 or 0.
            profileObj.setWeightUnit(Companion.weightUnitIndex(preferences.getBoolean("wwukg", true)));
            // Reminder settings are not read from preferences; the JSON of a new default
            // ReminderSettingModel is stored instead.
            profileObj.setOtherSettings(ReminderSettingModel.Companion.convertObjToJson(new ReminderSettingModel()));
            return profileObj;
        }

        /**
         * The switch on hashCode picks a candidate and equals confirms it, so a colliding string
         * cannot match. "Hot" gives 0, "Temperate" 1 and "Cold" 2; any other string, including one
         * in another case, gives 1. A null argument throws NullPointerException at hashCode.
         */
        public final int weatherIndex(String weather) {
            switch (weather.hashCode()) {
                case 72749:
                    if (weather.equals("Hot")) {
                        return 0;
                    }
                    break;
                case 2106116:
                    if (weather.equals("Cold")) {
                        return 2;
                    }
                    break;
                case -315247791:
                    if (weather.equals("Temperate")) {
                        return 1;
                    }
            }

            return 1;
        }

        /**
         * The same hash-then-equals pattern maps "Sedentary" to 0, "Light_Activity" to 1,
         * "Moderately_Active" to 2, "Very_Active" to 3, and any other string to 0. The names match
         * those that activityString returns, so activityIndex(activityString(i)) returns i for 0
         * to 3.
         */
        public final int activityIndex(String activity) {
            switch (activity.hashCode()) {
                case -1682326993:
                    if (activity.equals("Very_Active")) {
                        return 3;
                    }
                    break;
                case -825591720:
                    if (activity.equals("Light_Activity")) {
                        return 1;
                    }
                    break;
                case -48125867:
                    if (activity.equals("Moderately_Active")) {
                        return 2;
                    }
                    break;
                case 1788058703:
                    if (activity.equals("Sedentary")) {
                        return 0;
                    }
            }

            return 0;
        }

        /**
         * Only index 0 gives "male0"; every other gender index, including pregnant, breastfeeding
         * and other, gives "female0".
         */
        public final String getUserCharacterName(int genderIndex) {
            return genderIndex == 0 ? "male0" : "female0";
        }

        public final float weightInLbs(float weightValue) {
            WMApplication application = WMApplication.Companion.getInstatnce();
            // Both singletons are looked up on each call, so the result follows the repository's
            // current unit setting, not the weightUnit field of any profile.
            boolean isKg = ProfileSettingsRepository.Companion.getInstance().isWeightUnitKg();
            // The application's factor is applied only when the repository reports kilograms;
            // otherwise the value is returned unchanged.
            return isKg?weightValue * application.getKGTOLBS():weightValue;
        }

        // Daily goal in fluid ounces, derived from weight, gender, activity level and weather.
        public final float calculateDailyGoal(ProfileModel profileObj, WMApplication appContext) {
            // The indexes are turned into localized strings first, because SettingsHolder looks up
            // its multipliers and factors by those strings, and the pregnancy, breastfeeding and
            // weather checks below compare against the same localized resources.
            String gender = this.genderMultiLangFromIndex(profileObj.getGender(), appContext);
            float weightReal = profileObj.getWeight();
            String activityLevel = this.activityMultiLangFromIndex(profileObj.getActivityLevel(), appContext);
            String weatherStr = this.weatherMultiLangFromIndex(profileObj.getWeather(), appContext);
            // The weight is treated as pounds and divided by 2.2046 to get kilograms; for example,
            // 150 gives about 68.04 kg, and times 2.3 a protein term of about 156.5.
            float weightKG = weightReal / 2.2046F;
            float proteinRequirement = weightKG * 2.3F;
            float multiplierSelected = SettingsHolder.getActivityMultiplier(activityLevel, appContext);
            float genderFactorSelected = SettingsHolder.getGenderFactor(gender, appContext);
            float bmr_selected = (genderFactorSelected * weightKG + 873.1F) * multiplierSelected;
            String sedentary = appContext.getResources().getString(StringResourceIds.Sedentary);
            // A second estimate uses the sedentary multiplier with the same gender factor, so
            // bmr_selected minus bmr_sedentary measures only the extra from activity. At index 0
            // both estimates are equal, and appRequirement comes out as exactly 500.
            float multiplierSedentary = SettingsHolder.getActivityMultiplier(sedentary, appContext);
            float genderFactorSedentary = SettingsHolder.getGenderFactor(gender, appContext);
            float bmr_sedentary = (genderFactorSedentary * weightKG + 873.1F) * multiplierSedentary;
            float fitnessRequirement = 92.2F + 0.107F * bmr_selected;
            float appRequirement = 0.75F * (bmr_selected - bmr_sedentary) / 0.58F + 500.0F;
            float additionHeatHumiRequirement = 0.119F * bmr_selected - 2.25F;
            // These compare gender's localized text with the resources, so index 2 adds 300 and
            // index 3 adds 700, while the other indexes add nothing.
            float additionRequirementPregnant = gender.equals(appContext.getResources().getString(StringResourceIds.Female_Pregnant))?300.0F:0.0F;
            float additionRequirementBreastfeeding = gender.equals(appContext.getResources().getString(StringResourceIds.Female_Breastfeeding))?700.0F:0.0F;
            float weatherAdditionRequirement = 0.0F;
            // Hot adds 500 and Cold adds 200; Temperate and any unmatched string add nothing.
            if (weatherStr.equals(appContext.getResources().getString(StringResourceIds.Hot))) {
                weatherAdditionRequirement = 500.0F;
            } else if (weatherStr.equals(appContext.getResources().getString(StringResourceIds.Cold))) {
                weatherAdditionRequirement = 200.0F;
            } else if (weatherStr.equals(appContext.getResources().getString(StringResourceIds.Temperate))) {
                weatherAdditionRequirement = 0.0F;
            }

            // All terms are added to the 1700 base except the heat-and-humidity term, which is
            // subtracted.
            float totalAdditionRequirements = 1700.0F + proteinRequirement + fitnessRequirement + appRequirement + additionRequirementPregnant + additionRequirementBreastfeeding + weatherAdditionRequirement - additionHeatHumiRequirement;
            float calculatedOunce = totalAdditionRequirements / WMApplication.mlPerL;
            // Up to float rounding, the expression reduces to calculatedOunce minus 500/1000, so
            // it lowers the value by 0.5; for example, 3.245 becomes 2.745.
            float adjustedOunce = calculatedOunce - (calculatedOunce - (calculatedOunce - 500.0F)) / 1000.0F;

            WaterUtils utils = WaterUtils.instance;

            // Going through Float.toString keeps the short decimal form, so rounding sees 2.745
            // rather than its binary expansion; rounding mode 4 is HALF_UP, which gives 2.75.
            float calculatedLiter = (new BigDecimal(Float.toString(adjustedOunce))).setScale(2, 4).floatValue();
            // The rounded value is scaled by WMApplication.usOzPerL, which gives the ounce figure
            // the method returns.
            return calculatedLiter * WMApplication.usOzPerL;
        }

        /**
         * 0 gives Hot, 1 Temperate, 2 Cold, and any other index Temperate, which matches
         * weatherIndex's fallback of 1.
         */
        public final String weatherMultiLangFromIndex(int weather, WMApplication appContext) {
            String weatherStr;
            if (weather == 0) {
                weatherStr = appContext.getResources().getString(StringResourceIds.Hot).toString();
            } else {
                if (weather == 1) {
                    weatherStr = appContext.getResources().getString(StringResourceIds.Temperate).toString();
                } else {
                    if (weather == 2) {
                        weatherStr = appContext.getResources().getString(StringResourceIds.Cold).toString();
                    } else {
                        weatherStr = appContext.getResources().getString(StringResourceIds.Temperate).toString();
                    }
                }
            }
            return weatherStr;
        }

        /**
         * Returns the English keys that weatherIndex parses, so the two round-trip for 0 to 2;
         * unknown indexes give "Temperate".
         */
        public final String weatherString(int weatherIndex) {
            String result;
            switch (weatherIndex) {
                case 0:
                    result = "Hot";
                    break;
                case 1:
                    result = "Temperate";
                    break;
                case 2:
                    result = "Cold";
                    break;
                default:
                    result = "Temperate";
            }

            return result;
        }

        /**
         * Turns the kilogram flag read from "wwukg" into 1 for true and 0 for false.
         */
        private final int weightUnitIndex(boolean weightUnitString) {
            return weightUnitString?1:0;
        }

        /**
         * Returns the same English keys that activityIndex parses; indexes outside 0 to 3 give
         * "Sedentary".
         */
        public final String activityString(int activityIndex) {
            String result;
            switch (activityIndex) {
                case 0:
                    result = "Sedentary";
                    break;
                case 1:
                    result = "Light_Activity";
                    break;
                case 2:
                    result = "Moderately_Active";
                    break;
                case 3:
                    result = "Very_Active";
                    break;
                default:
                    result = "Sedentary";
            }

            return result;
        }

        /**
         * The localized counterpart of activityString, with the same fallback to Sedentary for
         * indexes outside 0 to 3.
         */
        public final String activityMultiLangFromIndex(int activityLevel, WMApplication appContext) {
            String activityStr;
            if (activityLevel == 0) {
                activityStr = appContext.getResources().getString(StringResourceIds.Sedentary).toString();
            } else {
                if (activityLevel == 1) {
                    activityStr = appContext.getResources().getString(StringResourceIds.Light_Activity).toString();
                } else {
                    if (activityLevel == 2) {
                        activityStr = appContext.getResources().getString(StringResourceIds.Moderately_Active).toString();
                    } else {
                        if (activityLevel == 3) {
                            activityStr = appContext.getResources().getString(StringResourceIds.Very_Active).toString();
                        } else {
                            activityStr = appContext.getResources().getString(StringResourceIds.Sedentary).toString();
                        }
                    }
                }
            }

            return activityStr;
        }

        /**
         * "Female" gives 1, "Female_Pregnant" 2, "Female_Breastfeeding" 3 and "Other" 4. Every
         * other string, including one whose hash matches but fails equals, gives 0. One case
         * returns 0 without an equals check, which gives the same result as the default.
         */
        public final int genderIndex(String gender) {
            int index;
            switch (gender.hashCode()) {
                case -689489692:
                    if (gender.equals("Female_Breastfeeding")) {
                        index = 3;
                    } else {
                        index = 0;
                    }
                    break;
                case 2100660076:
                    if (gender.equals("Female")) {
                        index = 1;
                    } else {
                        index = 0;
                    }
                    break;
                case 344986224:
                    if (gender.equals("Female_Pregnant")) {
                        index = 2;
                    } else {
                        index = 0;
                    }
                    break;
                case 76517104:
                    if (gender.equals("Other")) {
                        index = 4;
                    } else {
                        index = 0;
                    }
                    break;
                case 2390573:
                    index = 0;
                    break;
                default:
                    index = 0;
            }

            return index;
        }

        /**
         * Indexes 0 to 4 give Male, Female, Female_Pregnant, Female_Breastfeeding and the
         * other-gender resource. Any other index gives Female, whereas genderIndex turns an
         * unknown string into 0, which maps to Male.
         */
        public final String genderMultiLangFromIndex(int genderIndex, WMApplication appContext) {
            String gender;
            if (genderIndex == 0) {
                gender = appContext.getResources().getString(StringResourceIds.Male).toString();
            } else {
                if (genderIndex == 1) {
                    gender = appContext.getResources().getString(StringResourceIds.Female).toString();
                } else {
                    if (genderIndex == 2) {
                        gender = appContext.getResources().getString(StringResourceIds.Female_Pregnant).toString();
                    } else {
                        if (genderIndex == 3) {
                            gender = appContext.getResources().getString(StringResourceIds.Female_Breastfeeding).toString();
                        } else {
                            if (genderIndex == 4) {
                                gender = appContext.getResources().getString(StringResourceIds.str_other_gender).toString();
                            } else {
                                gender = appContext.getResources().getString(StringResourceIds.Female).toString();
                            }
                        }
                    }
                }
            }

            return gender;
        }
    }
}
