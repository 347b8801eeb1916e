package com.ralvotia.waterminder.vo.water;

import com.ralvotia.waterminder.common.util.CommonUtils;
import com.google.firebase.firestore.ServerTimestamp;

import java.io.Serializable;
import java.util.Date;

public class Water  implements Serializable {
    float _amount;
    Date _date;
    String _dateString;
    float _sugAmount;
    float _otherDrinkValue;
    float _hydrationFactor;
    String _drinkType;
    String _cupName;
    String _cupIcon;
    String _cupColor;
    Date _updateddate;
    String _dtmonth;
    String _source;
    int _isArchived;
    int _id;
    public int _isCloudKitSync;
    public int _isCloudKitupdate;
    /**
     * The three sync flags are public, so code can read or change them without the take/give
     * methods.
     */
    public int _isSamsungHealthSync;
    String _uniqueid;
    /**
     * isAds is a Boolean object, so setAds(null) stores null and getAds then returns null.
     */
    Boolean isAds = false;

    double caffeineValue = 0.0;
    int drinkRecordType = 0;

    public int getIsHealthConnectSync() {
        return isHealthConnectSync;
    }

    public void setIsHealthConnectSync(int isHealthConnectSync) {
        this.isHealthConnectSync = isHealthConnectSync;
    }

    /**
     * The Health Connect fields start as 0 and empty strings, not null.
     */
    int isHealthConnectSync = 0;

    String healthConnectUUID = "";

    public String getHealthConnectUUID() {
        return healthConnectUUID;
    }

    public void setHealthConnectUUID(String healthConnectUUID) {
        this.healthConnectUUID = healthConnectUUID;
    }

    String healthConnectDataOrigin = "";

    public String getHealthConnectDataOrigin() {
        return healthConnectDataOrigin;
    }

    public void setHealthConnectDataOrigin(String healthConnectDataOrigin) {
        this.healthConnectDataOrigin = healthConnectDataOrigin;
    }

    public Date getserverTimeStamp() {
        return this.serverTimeStamp;
    }

    public void setserverTimeStamp(Date serverTimeStamp) {
        this.serverTimeStamp = serverTimeStamp;
    }

    @ServerTimestamp
    private Date serverTimeStamp;

    public Boolean getAds() {
        return isAds;
    }

    public void setAds(Boolean ads) {
        isAds = ads;
    }

    int progress = 0;
    public int getProgress() {
        return progress;
    }
    public void setProgress(int progress) {
        this.progress = progress;
    }

    // Get flag which is representing the state of cloud_kit_Sync
    public int takecks(){
        return _isCloudKitSync;
    }



    // Set flag which is representing the state of cloud_kit_Sync
    public void givecks(int isSynced){
        _isCloudKitSync = isSynced;

    }



    // Get flag which is representing the state of cloud_kit_update
    public int takecku(){
        return _isCloudKitupdate;
    }



    // Set flag which is representing the state of cloud_kit_update
    public void givecku(int isSynced){
        _isCloudKitupdate = isSynced;

    }



    // Get flag which is representing the state of Samsung_health_Sync
    public int takeshs(){
        return _isSamsungHealthSync;
    }



    // Set flag which is representing the state of Samsung_health_Sync
    public void giveshs(int isSynced){
        _isSamsungHealthSync = isSynced;

    }

    // Constructors
    public Water(int id, float amount, Date date,String dateString,String drinkType,String cupColor,String dtMonth,float sugAmount,String cupName,double caffeineValue)
    {
        this._id = id;
        this._amount = amount;
        this._date = date;
        this._dateString = dateString;
        this._drinkType = drinkType;
        this._cupColor = cupColor;
        this._dtmonth = dtMonth;
        this._sugAmount = sugAmount;
        this._cupName = cupName;

        this.caffeineValue = caffeineValue;
    }


    /**
     * date and updatedDate are parsed with CommonUtils.parseDate. _dateString and _dtmonth are
     * stored exactly as passed, not derived from date.
     */
    public Water(int id, float amount, String date,String dateString,float sugAmount,String cupColor,String cupIcon,String cupName,String drinkType,String dtMonth,int isArchived,int isCloudKitSync,int isCloudKitupdate,float hydrationFactor,float otherDrinkValue,String uniqueid,String source,double caffeineValue,int drinkRecordType,String updatedDate){

        this._id = id;
        this._amount = amount;
        this._date = CommonUtils.parseDate(date);
        this._updateddate = CommonUtils.parseDate(updatedDate);
        this._dateString = dateString;
        this._sugAmount = sugAmount;
        this._cupColor = cupColor;
        this._cupIcon = cupIcon;
        this._cupName = cupName;
        this._drinkType = drinkType;
        this._dtmonth = dtMonth;
        this._isArchived = isArchived;
        this._isCloudKitSync = isCloudKitSync;
        this._isCloudKitupdate = isCloudKitupdate;
        this._hydrationFactor = hydrationFactor;
        this._otherDrinkValue = otherDrinkValue;
        this._uniqueid = uniqueid;
        this._source = source;

        this.caffeineValue = caffeineValue;
        this.drinkRecordType = drinkRecordType;
    }

    /**
     * For a new entry, _dateString and _dtmonth are derived from date and _updateddate is set to
     * the current time. _id and the sync flags stay 0 and uniqueid stays null.
     */
    public Water(float amount, Date date, float sugAmount,float otherDrinkValue,float hydrationFactor,String drinkType,String cupName,String cupIcon,String cupColor,String source,double caffeineValue,int drinkRecordType)
    {
        this._amount = amount;
        this._date = date;
        this._dateString = CommonUtils.formatDate(date);
        this._sugAmount = sugAmount;
        this._otherDrinkValue = otherDrinkValue;
        this._hydrationFactor = hydrationFactor;
        this._drinkType = drinkType;
        this._cupName = cupName;
        this._cupIcon = cupIcon;
        this._cupColor = cupColor;
        this._updateddate = new Date();
        this._dtmonth = CommonUtils.formatMonth(date);
        this._source = source;
        this._isArchived = 0;

        this.caffeineValue = caffeineValue;
        this.drinkRecordType = drinkRecordType;
    }

    public Water()
    {

    }
    // getting amount
    public float getAmount(){
        return  this._amount;
    }

    // setting amount
    public void setAmount(float amount){
        this._amount = amount;

    }

    // getting date
    public Date getDate(){

        return  this._date;
    }

    // setting date
    public void setDate(Date date){
        this._date = date;
    }

    // getting dateString
    public String getDateString(){

        return this._dateString;
    }
    // getting dateTime
    public  String getDateTime()
    {
        return CommonUtils.formatDateTime(this._date);
    }
    // setting dateString
    public void setDateString(String dateString){
        this._dateString = dateString;
    }

    // setting dateString
    public void setdateTime(String dateString){
        this._dateString = dateString;
    }

    // getting ID of the item
    public int getID(){
        return this._id;
    }

    // setting ID of the item
    public void setID(int id){
        this._id = id;
    }

    // set sugAmount of the item
    public void setSugAmount(float sugAmount){
        this._sugAmount = sugAmount;
    }

    // get sugAmount of the item
    public float getSugAmount(){
        return this._sugAmount ;
    }

    // set drinkType of the item
    public void setdrinkType(String drinkType){
        this._drinkType = drinkType;
    }

    // get drinkType of the item
    public String getdrinkType(){
        return this._drinkType ;
    }

    // set cupname of the item
    public void setcupName(String cupName){
        this._cupName = cupName;
    }

    // get cupname of the item
    public String getcupName(){
        return this._cupName ;
    }

    // set cupcolor of the item
    public void setcupColor(String cupColor){
        this._cupColor = cupColor;
    }

    // get cupcolor of the item
    public String getcupColor(){
        return this._cupColor ;
    }

    // set cupIcon of the item
    public void setcupIcon(String cupIcon){
        this._cupIcon = cupIcon;
    }

    // get cupIcon of the item
    public String getcupIcon(){
        return this._cupIcon ;
    }

    // set updatedDate of the item
    public void setupdatedDate(String updatedDate){
        this._updateddate = CommonUtils.parseDate(updatedDate);
    }

    // get updatedDate of the item
    public String getUpdatedDate(){
        if(this._updateddate != null)
        {
            return CommonUtils.formatDateTime(this._updateddate);
        }
        else {
            return CommonUtils.formatDateTime(this._date);
        }
    }

    // set DTMonth of the item
    public void setdtMonth(String dtMonth){
        this._dtmonth = dtMonth;
    }

    // get DTMonth of the item
    public String getdtMonth(){
        return this._dtmonth ;
    }

    // get hydrationFactor of the item
    public float gethydrationFactor() {
        return this._hydrationFactor;
    }

    // set hydrationFactor of the item
    public void sethydrationFactor(float hydrationFactor){
        this._hydrationFactor = hydrationFactor;
    }

    // get otherDrinkValue of the item
    public float getotherDrinkValue(){
        return this._otherDrinkValue;
    }

    // set otherDrinkValue of the item
    public void setotherDrinkValue(float otherDrinkValue){
        this._otherDrinkValue = otherDrinkValue;
    }

    // get isArchived of the item
    public int getisArchived(){
        return this._isArchived;
    }

    // set isArchived of the item
    public void setisArchived(int isArchived){
        this._isArchived = isArchived;
    }

    // get uniqueid of the item
    public String getuniqueid(){
        return this._uniqueid;
    }

    // set uniqueid of the item
    public void setuniqueid(String uniqueid){
        this._uniqueid = uniqueid;
    }

    // get source of the item
    public String getsource(){
        return this._source;
    }

    // set source of the item
    public void setsource(String source){
        this._source =source;
    }

    public double getCaffeineValue() {
        return caffeineValue;
    }

    public void setCaffeineValue(double caffeineValue) {
        this.caffeineValue = caffeineValue;
    }

    public int getDrinkRecordType() {
        return drinkRecordType;
    }

    public void setDrinkRecordType(int drinkRecordType) {
        this.drinkRecordType = drinkRecordType;
    }
}
