/*
 * Carries the same profile fields as ProfileModel, apart from the CloudKit sync and update flags,
 * as a plain object with a getter and setter for each field. Its constructor gives the fields the
 * same starting values that ProfileModel's initializers do, so a fresh view and a fresh model
 * agree on gender, weather, weight unit, name, character, id and reminder JSON. The
 * @ServerTimestamp annotation on timeStamp lets Firestore supply that time on write when the field
 * is null.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.profile.models;

import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderSettingModel;
import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;

public final class ProfileModelView {
    private String name;
    private float weight;
    private int weightUnit;
    private int activityLevel;
    private int gender;
    private int waterUnit;
    private int weather;
    private double dailyWaterGoal;
    @ServerTimestamp
    private Date timeStamp;
    private Date lastUpdatedDate;
    private boolean isCaffeineTracking;
    private Date caffeineTrackingStartDate;
    private String selectedCharacter;
    private String uniqueId;
    private String otherSettings;

    public final Date getLastUpdatedDate() {
        return this.lastUpdatedDate;
    }

    public final void setLastUpdatedDate(Date lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }


    /**
     * The caffeine flag and its start date are independent fields; nothing here sets one from the
     * other.
     */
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

    /**
     * Fields not set here keep Java defaults: weight, goal, activity level and water unit are 0,
     * the dates are null and caffeine tracking is false.
     */
    public ProfileModelView() {
        this.gender = 1;
        this.name = "";
        this.selectedCharacter = "female0";
        this.uniqueId = "";
        this.weather = 1;
        this.weightUnit = 1;
        // Each construction serializes a new default ReminderSettingModel, as ProfileModel does
        // for its otherSettings initializer.
        this.otherSettings = ReminderSettingModel.Companion.convertObjToJson(new ReminderSettingModel());

    }
}
