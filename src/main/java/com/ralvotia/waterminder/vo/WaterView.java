/*
 * Holds one logged drink: amount, sugar amount, hydration factor, other-drink value, cup details,
 * source, archive flag and several dates. Constructors derive the display date string from the
 * given Date through NumberFormats, and the fullest constructor also derives the month string.
 * Those strings follow the Date at creation but not after setDate. The updated date is kept as a
 * Date but exchanged as a string, and the server timestamp field is annotated for Firestore.
 */
package com.ralvotia.waterminder.vo;

import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;

import formats.NumberFormats;

public class WaterView {

    // fields
    int _id;
    float _amount;
    float _sugAmount;
    float _hydrationFactor;
    float _otherDrinkValue;
    Date _date;
    String _dateString;
    String _uniqueid;
    String _drinkType;
    String _cupName;
    String _cupIcon;
    String _cupColor;
    String _dtmonth;
    String _source;
    int _isArchived;
    Date _updateddate;
    /**
     * Firestore fills this with the server's time when the object is written while the field is
     * null.
     */
    @ServerTimestamp
    private Date serverTimeStamp;

    // Empty constructor
    public WaterView(){

    }

    // constructor
    public WaterView(float amount, Date date, float sugAmount){
        this._amount = amount;
        this._date = date;
        this._dateString = NumberFormats.formatDate(date);
        this._sugAmount = sugAmount;
    }

    public WaterView(float amount, Date date, float sugAmount,float ohac, float hF, String drType, String cpName, String cpIcon, String cpColor, String pSource) {

        this._amount = amount;
        this._date = date;
        this._dateString = NumberFormats.formatDate(date);
        this._sugAmount = sugAmount;

        this._otherDrinkValue = ohac;
        this._hydrationFactor = hF;
        this._drinkType = drType;
        this._cupName = cpName;
        this._cupIcon = cpIcon;
        this._cupColor = cpColor;

        this._dtmonth = NumberFormats.formatMonth(date);
        this._source = pSource;
        // New entries start unarchived; the other constructors also leave it at Java's default 0.
        this._isArchived = 0;

    }

    // constructor
    public WaterView(int id, float amount, Date date, String dt, float sugAmount){
        this._id = id;
        this._amount = amount;
        this._date = date;
        this._dateString = dt;
        // The stored date string is the one formatted from date.
        this._dateString = NumberFormats.formatDate(date);
        this._sugAmount = sugAmount;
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
        return this._amount;
    }

    // setting amount
    public void setAmount(float amount){
        this._amount = amount;
    }

    // getting date
    public Date getDate() {
        return this._date;
    }

    // setting date
    public void setDate(Date date){
        this._date = date;
    }

    // getting date string
    public String getDateString(){
        return this._dateString;
    }

    /**
     * Formats _date on each call instead of storing a string, so it always follows setDate.
     */
    public String getDateTime() {
        return NumberFormats.formatDateTime(_date);
    }

    // setting date string
    public void setDateString(String dt){
        this._dateString = dt;
    }

    public void setsource(String pSource) {
        this._source = pSource;
    }
    public String getsource(){
        return this._source;
    }

    public void setcupName(String cpName) {
        this._cupName = cpName;
    }
    public String getcupName(){
        return this._cupName;
    }

    public void setcupIcon(String cpIcon) {
        this._cupIcon = cpIcon;
    }
    public String getcupIcon(){
        return this._cupIcon;
    }
    public void setcupColor(String cpColor) {
        this._cupColor = cpColor;
    }
    public String getcupColor(){
        return this._cupColor;
    }

    public void setotherDrinkValue(float ohac) {
        this._otherDrinkValue = ohac;
    }
    public float getotherDrinkValue(){
        return this._otherDrinkValue;
    }


    public void sethydrationFactor(float hF) {
        this._hydrationFactor = hF;
    }
    public float gethydrationFactor(){
        return this._hydrationFactor;
    }


    public void setdrinkType(String  drType) {
        this._drinkType = drType;
    }
    public String getdrinkType(){
        return this._drinkType;
    }


    /**
     * Writes the same _dateString field as setDateString.
     */
    public void setdateTime(String dt) {
        this._dateString = dt;
    }

    public void setuniqueid(String uid) {
        this._uniqueid = uid;
    }
    public String getuniqueid(){
        return this._uniqueid;
    }

    public float getSugAmount() {
        return this._sugAmount;
    }

    // setting sugar amount
    public void setSugAmount(float sugAmount){
        this._sugAmount = sugAmount;
    }

    public void setdtMonth(String dtmonth) {
        this._dtmonth = dtmonth;
    }
    public String getdtMonth(){
        return this._dtmonth;
    }
    public void setisArchived(int isar) {
        this._isArchived = isar;
    }
    public int getisArchived(){
        return this._isArchived;
    }
    /**
     * Parses the given string into a Date with NumberFormats; getUpdatedDate formats it back, so a
     * round trip goes through the NumberFormats date-time format.
     */
    public void setupdatedDate(String updateddate) {
        this._updateddate = NumberFormats.parseDateTime(updateddate);
    }
    public String getUpdatedDate(){
        return NumberFormats.formatDateTime(_updateddate);
    }

    public void setserverTimeStamp(Date serverTimeStamp) {
        this.serverTimeStamp = serverTimeStamp;
    }

    public Date getserverTimeStamp(){
        return serverTimeStamp;
    }

}
