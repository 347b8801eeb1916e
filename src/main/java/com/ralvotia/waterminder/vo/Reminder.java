/*
 * Holds one reminder: an id, a time, whether it is enabled and whether it is a default reminder.
 * It has plain getters and setters and a helper that formats the time as hours and minutes.
 */
package com.ralvotia.waterminder.vo;

import java.text.SimpleDateFormat;
import java.util.Date;

import locale.AppLocale;

public class Reminder
{
 
    // fields
    int _id;
    /**
     * Only the hour and minute of this Date are shown by getTimeString.
     */
    Date _time;
    boolean _enabled;
    boolean _defaultReminder;
     
    // Empty constructor
    public Reminder(){
         
    }
    // constructor
    public Reminder(int id, boolean defaultReminder,Date time, boolean enabled){
        this._id = id;
        this._defaultReminder = defaultReminder;
        this._enabled = enabled;
        this._time = time;
    }
     
    // constructor
    public Reminder(boolean defaultReminder, Date time, boolean enabled){
        this._defaultReminder = defaultReminder;
        this._enabled = enabled;
        this._time = time;
    }
    // getting ID
    public int getID(){
        return this._id;
    }
     
    // setting id
    public void setID(int id){
        this._id = id;
    }
     
   
     
    // getting time
    public Date getTime(){
        return this._time;
    }
     
    public String getTimeString(){
    	    // The H:m pattern pads neither field, so 9:05 formats as "9:5". _time must be set or
    	    // format fails. The locale comes from AppLocale.
    	    SimpleDateFormat formatter = new SimpleDateFormat("H:m", AppLocale.Companion.getDefaultLocale());
    	    String strDate = formatter.format(this._time);
    	return strDate;
    }
    // setting time
    public void setTime(Date time){
        this._time = time;
    }
    
    public boolean isDefaultReminder() {
        return this._defaultReminder;
    }
     
    // setting default reminder
    public void setDefaultReminder(boolean defaultReminder){
        this._defaultReminder = defaultReminder;
    }
    
    // getting enabled
    public boolean isEnabled() {
        return this._enabled;
    }
     
    // setting enabled
    public void setEnabled(boolean enabled){
        this._enabled = enabled;
    }
}
