/*
 * Holds one logged drink: its amount, sugar, hydration factor, caffeine and cup details, when it
 * was taken and last changed, and sync markers for several health and cloud services. The two full
 * constructors fill a record in different ways. One takes stored text and parses each date-time
 * string through WaterUtils. The other takes a Date and derives the day string, month string and
 * update time from it at once. Most accessors read or write one field without checks, so the
 * caller must keep the derived strings in step with the date. The class is Serializable, and every
 * field is a String, Date, boxed Boolean or primitive.
 */
package com.ralvotia.waterminder.common.model.water;

import com.ralvotia.waterminder.common.util.WaterUtils;
import com.google.firebase.firestore.ServerTimestamp;

import java.io.Serializable;
import java.util.Date;

public class Water implements Serializable {

    /**
     * Text fields in this group start as empty strings and numbers at zero, and neither full
     * constructor touches them, so new records keep these defaults. Two getters below still turn a
     * later null nutrients or caffeine UUID into an empty string.
     */
    String nutrients = "";
    String healthConnectUUID = "";
    String healthConnectDataOrigin = "";
    int isHealthConnectSync = 0;
    String caffeineHealthConnectUUID = "";
    int isCaffeineHCSync = 0;
    int drinkRecordType = 0;
    double caffeineValue = 0.00;
    Boolean isAds = false;

    /**
     * Stays null for a record built from a Date until setuniqueid assigns it.
     */
    String _uniqueid;

    String _source;

    int _isArchived = 0;

    /**
     * These are public and also reachable through takecks/givecks and takecku/givecku, so writes
     * can bypass those methods. Both stay at 0 when a record is built from a Date.
     */
    public int _isCloudKitSync;
    public int _isCloudKitupdate;

    String _drinkType;
    float _hydrationFactor;
    float _sugAmount;
    float _otherDrinkValue;

    int _id;
    float _amount;
    String _cupColor;
    String _cupIcon;
    String _cupName;
    /**
     * _date is the moment the drink was taken. _dateString and _dtmonth are text derived from it
     * but stored apart, and setDate does not refresh them.
     */
    Date _date;
    Date _updateddate;
    String _dateString;
    String _dtmonth;
    String option2String = "";
    public int isSamsungHealthSync = 0;
    public String samsungHealthUUID = "";
    public String samsungHealthDataOrigin = "";
    int progress = 0;

    /**
     * Firestore fills this with its server time when an object is written while the field is null.
     * No constructor here sets it.
     */
    @ServerTimestamp
    private Date serverTimeStamp;

    /**
     * Every other field keeps its initializer or Java default, so _date, _dateString, _dtmonth and
     * _uniqueid are null until set.
     */
    public Water() {
        _amount = 0.0F;
    }

    public float getAmount() {
        return _amount;
    }

    public void setAmount(float amount) {
        this._amount = amount;
    }

    public int getDrinkRecordType() {
        return drinkRecordType;
    }

    public void setDrinkRecordType(int t) {
        this.drinkRecordType = t;
    }

    public double getCaffeineValue() {
        return caffeineValue;
    }

    public void setCaffeineValue(double v) {
        this.caffeineValue = v;
    }

    /**
     * Rebuilds a record from stored values. dateTime_ and updatedDate_ both go through
     * WaterUtils.parseDateTime. dateString_ and dtMonth_ are copied as given, not recomputed, so
     * they must already agree with dateTime_. The health service fields keep their field defaults.
     */
    public Water(int id_, float amount_, String dateTime_, String dateString_,
                 float sugAmount_, String cupColor_, String cupIcon_,
                 String cupName_, String drinkType_, String dtMonth_, int isArchived_,
                 int isCloudKitSync_, int isCloudKitupdate_,
                 float hydrationFactor_, float otherDrinkValue_,
                 String uniqueid_, String source_, double caffeineValue_, int drinkRecordType_, String updatedDate_) {

        _id = id_;
        _amount = amount_;
        _date = WaterUtils.parseDateTime(dateTime_);
        _updateddate = WaterUtils.parseDateTime(updatedDate_);

        _dateString = dateString_;
        _sugAmount = sugAmount_;
        _cupColor = cupColor_;
        _cupIcon = cupIcon_;

        _cupName = cupName_;
        _drinkType = drinkType_;
        _dtmonth = dtMonth_;
        _isArchived = isArchived_;
        _isCloudKitSync = isCloudKitSync_;
        _isCloudKitupdate = isCloudKitupdate_;
        _hydrationFactor = hydrationFactor_;
        _otherDrinkValue = otherDrinkValue_;

        _uniqueid = uniqueid_;
        _source = source_;
        this.caffeineValue = caffeineValue_;
        this.drinkRecordType = drinkRecordType_;
    }

    /**
     * Builds a new record from a Date. _dateString comes from WaterUtils.formatDate and _dtmonth
     * from WaterUtils.formatMonthYear, both on the same Date, so the two strings always describe
     * one day. _updateddate is set to the current time and _isArchived to 0. _id stays 0 and
     * _uniqueid stays null.
     */
    public Water(float amount_, Date date_, float sugAmount_, float otherDrinkValue_,
                 float hydrationFactor_, String drinkType_, String cupName_,
                 String cupIcon_, String cupColor_, String source_ ,double caffeineValue_, int drinkRecordType_) {
        _amount =  amount_;
        _date = date_;
        _dateString =  WaterUtils.formatDate(_date);
        _sugAmount = sugAmount_;
        _otherDrinkValue = otherDrinkValue_;
        _hydrationFactor = hydrationFactor_;
        _drinkType = drinkType_;

        _cupName = cupName_;
        _cupIcon = cupIcon_;
        _cupColor = cupColor_;
        _updateddate = new Date();

        _dtmonth= WaterUtils.formatMonthYear(date_);
        _source = source_;
        _isArchived = 0;
        this.caffeineValue = caffeineValue_;
        this.drinkRecordType = drinkRecordType_;
    }

        /**
         * Parses with WaterUtils.parseDateTime, the counterpart of the formatting in getDateTime.
         * Only _date changes here.
         */
        public void setdateTime(String dateTime_){
            _date = WaterUtils.parseDateTime(dateTime_);
        }
    public String getDateString() {
        return _dateString;
    }
        public String getDateTime() {
        return WaterUtils.formatDateTime(_date);
    }
        public void setDateString(String dateString){
            _dateString = dateString;
        }

    // Falls back to the record date when no update date is set
    public String getUpdatedDate() {
        if(_updateddate != null) {
            return WaterUtils.formatDateTime(_updateddate);
        } else {
            return WaterUtils.formatDateTime(_date);
        }
    }
            public void setupdatedDate(String updatedDate_){
                _updateddate = WaterUtils.parseDateTime(updatedDate_);
            }

    public Date getDate() {
        return _date;
    }

            /**
             * Replaces only _date; call setDateString and setdtMonth as well, or the stored day
             * and month strings keep the old day.
             */
            public void setDate(Date date){
                _date = date;
            }

        public String getdtMonth() {
            return _dtmonth;
        }

            public void setdtMonth(String dtMonth){
                _dtmonth = dtMonth;
            }

    /**
     * Records built from a Date report 0 here until setID is called.
     */
    public int getID() {
        return _id;
    }

            public void setID(int id){
                _id = id;
            }

    // CloudKit sync flag
    public int takecks() {
        return _isCloudKitSync ;
    }
        public void givecks(int given){
            _isCloudKitSync = given;
        }

    // CloudKit update flag
    public int takecku() {
        return _isCloudKitupdate ;
    }

        public void givecku(int given){
            _isCloudKitupdate = given;
        }

    public String getuniqueid() {
        return _uniqueid;
    }

        public void setuniqueid(String uniqueid)
        {
            _uniqueid = uniqueid;
        }

    public String getsource() {
        return _source;
    }

        public void setsource(String source)
        {
            _source = source;
        }

    public void setIsCaffeineHCSync(int v) { this.isCaffeineHCSync = v; }

    public int getIsCaffeineHCSync() { return isCaffeineHCSync; }

    public void setIsHealthConnectSync(int v) { this.isHealthConnectSync = v; }

    /**
     * Returns an empty string in place of null, as getNutrients does. getHealthConnectUUID and the
     * Samsung Health getters return their field as it is, null included.
     */
    public String getCaffeineHealthConnectUUID() { return caffeineHealthConnectUUID == null ? "" : caffeineHealthConnectUUID; }

    public void setCaffeineHealthConnectUUID(String s) { this.caffeineHealthConnectUUID = s; }

    public String getHealthConnectUUID() { return healthConnectUUID; }

    public void setHealthConnectUUID(String s) { this.healthConnectUUID = s; }

    public String getHealthConnectDataOrigin() { return healthConnectDataOrigin; }

    public void setHealthConnectDataOrigin(String s) { this.healthConnectDataOrigin = s; }

    public int getIsHealthConnectSync() { return isHealthConnectSync; }

    public String getNutrients() { return nutrients == null ? "" : nutrients; }

    public void setNutrients(String s) { this.nutrients = s; }

    public int getProgress() { return progress; }

    /**
     * Stored without any range check, so values below 0 or above 100 pass through unchanged.
     */
    public void setProgress(int v) {
        this.progress = v;
    }

    public String getOption2String() {
        return option2String;
    }

    public void setOption2String(String s) {
        this.option2String = s;
    }

    public void setSamsungHealthUUID(String s) { this.samsungHealthUUID = s; }

    public String getSamsungHealthUUID() { return samsungHealthUUID; }

    public void setSamsungHealthDataOrigin(String s) { this.samsungHealthDataOrigin = s; }

    public String getSamsungHealthDataOrigin() { return samsungHealthDataOrigin; }

    /**
     * Returns the boxed Boolean, which is null if setAds was given null, so unboxing it then
     * throws.
     */
    public Boolean getAds() {
        return isAds;
    }

    public void setAds(Boolean ads) {
        isAds = ads;
    }

    public String  getdrinkType(){
        return _drinkType;
    }

        public void setdrinkType(String drinkType){
            _drinkType = drinkType;
        }

    public float gethydrationFactor(){
        return _hydrationFactor;
    }

        public void sethydrationFactor(float hydrationFactor){
            _hydrationFactor = hydrationFactor;
        }

    public float getSugAmount(){
        return _sugAmount;
    }
    public void setSugAmount(float sugAmount){
        _sugAmount = sugAmount;
    }
    public float getotherDrinkValue(){
        return _otherDrinkValue;
    }
    public void setotherDrinkValue(float otherDrinkValue){
        _otherDrinkValue = otherDrinkValue;
    }

        public int getisArchived(){
            return _isArchived;
        }
            public void setisArchived(int isArchived){
                _isArchived = isArchived;
            }

    public String getcupColor(){
        return _cupColor;
    }
        public void setcupColor(String cupColor){
            _cupColor = cupColor;
        }

    public String getcupName(){
        return _cupName;
    }
        public void setcupName(String cupName){
            _cupName = cupName;
        }

    public String getcupIcon(){
        return _cupIcon;
    }
        public void setcupIcon(String cupIcon){
            _cupIcon = cupIcon;
        }

            /**
             * Returns null until setserverTimeStamp runs or Firestore supplies a value when the
             * object is read.
             */
            public Date getserverTimeStamp() {return serverTimeStamp;}

            public void setserverTimeStamp(Date timeStamp) {
                serverTimeStamp = timeStamp;
            }

}
