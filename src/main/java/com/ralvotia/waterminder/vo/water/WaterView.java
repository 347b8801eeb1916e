package com.ralvotia.waterminder.vo.water;

import com.ralvotia.waterminder.common.util.CommonUtils;
import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;

/**
 * Drink record with the same core fields as Water. It is not Serializable and has no CloudKit,
 * Samsung Health, ads or progress fields.
 */
public class WaterView {

    public Date getserverTimeStamp() {
        return this.serverTimeStamp;
    }

    public void setserverTimeStamp(Date serverTimeStamp) {
        this.serverTimeStamp = serverTimeStamp;
    }

    /**
     * Firestore fills this with the server's time when it is null at write time.
     */
    @ServerTimestamp
    private Date serverTimeStamp;

    // Constructors
    public WaterView()
    {

    }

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
    String _uniqueid;
    int _isArchived;
    int _id;

    double caffeineValue = 0.0;
    int drinkRecordType = 0;

    /**
     * The Health Connect fields start as 0 and empty strings, not null.
     */
    int isHealthConnectSync = 0;

    public int getIsHealthConnectSync() {
        return isHealthConnectSync;
    }

    public void setIsHealthConnectSync(int isHealthConnectSync) {
        this.isHealthConnectSync = isHealthConnectSync;
    }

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

    /**
     * Derives _dateString from date. _id, _dtmonth, _updateddate and uniqueid stay unset.
     */
    public WaterView(float amount, Date date, float sugAmount)
    {
        this._amount = amount;
        this._date = date;
        this._dateString = CommonUtils.formatDate(date);
        this._sugAmount = sugAmount;
    }

    // constructor
    public WaterView(int id, float amount, Date date,String dateString,float sugAmount)
    {
        this._id = id;
        this._amount = amount;
        this._date = date;
        this._dateString = dateString;
        this._dateString = CommonUtils.formatDate(date);
        this._sugAmount = sugAmount;
    }

    // constructor
    public WaterView(float amount, Date date,float sugAmount,float otherDrinkValue,float hydrationFactor,String drinkType,String cupName,String cupIcon,String cupColor,String source)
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
        this._dtmonth = CommonUtils.formatMonth(date);
        this._source = source;
        this._isArchived = 0;
    }

    // getting ID
    public int getID(){
        return this._id;
    }

    // setting id
    public void setID(int id){
        this._id = id;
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
        return CommonUtils.formatDateTime(this._updateddate);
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
