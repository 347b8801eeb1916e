/*
 * Flat record of one drink entry laid out for Firestore mapping. Each field has a matching getter
 * and setter. The four integer sync and archive markers carry @PropertyName on both sides, so they
 * are read and written under keys that begin with "is". String fields start empty and date starts
 * at the construction time, so a freshly made object holds no null text. Unlike Water, the
 * date-time and update date stay plain strings with no parsing, and no accessor derives one field
 * from another.
 */
package com.ralvotia.waterminder.common.model.water;

import com.google.firebase.firestore.PropertyName;
import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;

public final class WaterViewNew {

    /**
     * Numeric fields default to zero. The int markers hold whatever number the stored document
     * has, with no range check.
     */
    private float amount;
    private double caffeineValue;
    private int drinkRecordType;
    private float hydrationFactor;
    private int id;
    private int isArchived;
    private int isCaffeineHCSync;
    private int isHealthConnectSync;
    private int isSamsungHealthSync;
    private float otherDrinkValue;
    private float sugAmount;
    private String cupColor = "";
    private String cupIcon = "";
    private String cupName = "";
    private String dateString = "";
    /**
     * Stored exactly as given text. Nothing here keeps dateTime, updatedDate, dateString or
     * dtMonth in step with date.
     */
    private String dateTime = "";
    private Date date = new Date();
    private String drinkType = "";
    private String dtMonth = "";
    private String healthConnectDataOrigin = "";
    private String healthConnectUUID = "";
    private String caffeineHealthConnectUUID = "";
    private String samsungHealthUUID = "";
    private String samsungHealthDataOrigin = "";
    private String source = "";
    private String uniqueid = "";
    private String updatedDate = "";
    private String option2String = "";
    private String nutrients = "";
    /**
     * Final and set once when the object is built, with no setter in this class.
     */
    @ServerTimestamp
    private final Date serverTimeStamp = new Date();

    public final float getAmount() {
        return amount;
    }

    public final String getCaffeineHealthConnectUUID() {
        return caffeineHealthConnectUUID;
    }

    public final double getCaffeineValue() {
        return caffeineValue;
    }

    public final String getCupColor() {
        return cupColor;
    }

    public final String getCupIcon() {
        return cupIcon;
    }

    public final String getCupName() {
        return cupName;
    }

    public final Date getDate() {
        return date;
    }

    public final String getDateString() {
        return dateString;
    }

    public final String getDateTime() {
        return dateTime;
    }

    public final int getDrinkRecordType() {
        return drinkRecordType;
    }

    public final String getDrinkType() {
        return drinkType;
    }

    public final String getDtMonth() {
        return dtMonth;
    }

    public final String getHealthConnectDataOrigin() {
        return healthConnectDataOrigin;
    }

    public final String getHealthConnectUUID() {
        return healthConnectUUID;
    }

    public final float getHydrationFactor() {
        return hydrationFactor;
    }

    public final int getId() {
        return id;
    }

    public final String getNutrients() {
        return nutrients;
    }

    public final String getOption2String() {
        return option2String;
    }

    public final float getOtherDrinkValue() {
        return otherDrinkValue;
    }

    public final String getSamsungHealthDataOrigin() {
        return samsungHealthDataOrigin;
    }

    public final String getSamsungHealthUUID() {
        return samsungHealthUUID;
    }

    public final Date getServerTimeStamp() {
        return serverTimeStamp;
    }

    public final String getSource() {
        return source;
    }

    public final float getSugAmount() {
        return sugAmount;
    }

    public final String getUniqueid() {
        return uniqueid;
    }

    public final String getUpdatedDate() {
        return updatedDate;
    }

    /**
     * Bean naming would strip "is" from this getter and "set" from setArchived, giving the key
     * archived. The annotation pins both methods to isArchived, so the value is written and read
     * back under one key.
     */
    @PropertyName("isArchived")
    public final int isArchived() {
        return isArchived;
    }

    /**
     * Same pairing as isArchived: this getter and setCaffeineHCSync both map to isCaffeineHCSync.
     */
    @PropertyName("isCaffeineHCSync")
    public final int isCaffeineHCSync() {
        return isCaffeineHCSync;
    }

    /**
     * Pinned together with setHealthConnectSync so the getter and setter share the
     * isHealthConnectSync key.
     */
    @PropertyName("isHealthConnectSync")
    public final int isHealthConnectSync() {
        return isHealthConnectSync;
    }

    /**
     * Pinned together with setSamsungHealthSync so the getter and setter share the
     * isSamsungHealthSync key.
     */
    @PropertyName("isSamsungHealthSync")
    public final int isSamsungHealthSync() {
        return isSamsungHealthSync;
    }

    public final void setAmount(float amount) {
        this.amount = amount;
    }

    /**
     * Must carry the same name as the isArchived() getter. If the two names differ, values written
     * under one key are never read back under the other.
     */
    @PropertyName("isArchived")
    public final void setArchived(int isArchived) {
        this.isArchived = isArchived;
    }

    @PropertyName("isCaffeineHCSync")
    public final void setCaffeineHCSync(int isCaffeineHCSync) {
        this.isCaffeineHCSync = isCaffeineHCSync;
    }

    public final void setCaffeineHealthConnectUUID(String caffeineHealthConnectUUID) {
        this.caffeineHealthConnectUUID = caffeineHealthConnectUUID;
    }

    public final void setCaffeineValue(double caffeineValue) {
        this.caffeineValue = caffeineValue;
    }

    public final void setCupColor(String cupColor) {
        this.cupColor = cupColor;
    }

    public final void setCupIcon(String cupIcon) {
        this.cupIcon = cupIcon;
    }

    public final void setCupName(String cupName) {
        this.cupName = cupName;
    }

    /**
     * Accepts null, which replaces the construction-time default, and getDate then returns null.
     */
    public final void setDate(Date date) {
        this.date = date;
    }

    public final void setDateString(String dateString) {
        this.dateString = dateString;
    }

    /**
     * Stored as given. date is not parsed from it, so the two can disagree.
     */
    public final void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public final void setDrinkRecordType(int drinkRecordType) {
        this.drinkRecordType = drinkRecordType;
    }

    public final void setDrinkType(String drinkType) {
        this.drinkType = drinkType;
    }

    public final void setDtMonth(String dtMonth) {
        this.dtMonth = dtMonth;
    }

    public final void setHealthConnectDataOrigin(String healthConnectDataOrigin) {
        this.healthConnectDataOrigin = healthConnectDataOrigin;
    }

    @PropertyName("isHealthConnectSync")
    public final void setHealthConnectSync(int isHealthConnectSync) {
        this.isHealthConnectSync = isHealthConnectSync;
    }

    public final void setHealthConnectUUID(String healthConnectUUID) {
        this.healthConnectUUID = healthConnectUUID;
    }

    public final void setHydrationFactor(float hydrationFactor) {
        this.hydrationFactor = hydrationFactor;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setNutrients(String nutrients) {
        this.nutrients = nutrients;
    }

    public final void setOption2String(String option2String) {
        this.option2String = option2String;
    }

    public final void setOtherDrinkValue(float otherDrinkValue) {
        this.otherDrinkValue = otherDrinkValue;
    }

    public final void setSamsungHealthDataOrigin(String samsungHealthDataOrigin) {
        this.samsungHealthDataOrigin = samsungHealthDataOrigin;
    }

    @PropertyName("isSamsungHealthSync")
    public final void setSamsungHealthSync(int isSamsungHealthSync) {
        this.isSamsungHealthSync = isSamsungHealthSync;
    }

    public final void setSamsungHealthUUID(String samsungHealthUUID) {
        this.samsungHealthUUID = samsungHealthUUID;
    }

    public final void setSource(String source) {
        this.source = source;
    }

    public final void setSugAmount(float sugAmount) {
        this.sugAmount = sugAmount;
    }

    /**
     * No check for empty or repeated identifiers. The default is an empty string.
     */
    public final void setUniqueid(String uniqueid) {
        this.uniqueid = uniqueid;
    }

    /**
     * Kept as text. getUpdatedDate returns exactly what was set, with no fallback to date as Water
     * has.
     */
    public final void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }
}
