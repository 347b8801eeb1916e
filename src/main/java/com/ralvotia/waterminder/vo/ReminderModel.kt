/*
 * Holds one reminder's id, time, enabled and default flags as mutable fields behind explicit
 * getters and setters, and renders the time as hour and minute text.
 */
package com.ralvotia.waterminder.vo

import com.ralvotia.waterminder.common.util.DateConvertHelper
import java.text.SimpleDateFormat
import java.util.Date

class ReminderModel {
    var _enabled = false
    var _time: Date? = null
    var _defaultReminder = false
    var _id = 0

    fun getID(): Int{
        return _id
    }

    fun setID(id: Int){
        _id = id
    }

    val isDefaultReminder: Boolean
        get() = _defaultReminder

    fun setDefaultReminder(isDefault: Boolean) {
        _defaultReminder = isDefault
    }

    val isEnabled: Boolean
        get() = _enabled

    fun setEnabled(enabled: Boolean) {
        _enabled = enabled
    }

    fun getTime(): Date? {
        return _time
    }

    fun setTime(dt: Date?) {
        _time = dt
    }

    /**
     * H gives the 0–23 hour and neither field is zero-padded, so 7:05 in the morning becomes
     * "7:5".
     */
    val timeString: String
        get() = SimpleDateFormat("H:m", DateConvertHelper.getDefaultLocale()).format(_time)

    fun Reminder(){

    }

    /**
     * These are ordinary methods, not constructors: they overwrite the fields of an existing
     * instance.
     */
    fun Reminder(id: Int, isDefault: Boolean, time: Date?, enabled: Boolean) {
        _id = id
        _defaultReminder = isDefault
        _enabled = enabled
        _time = time
    }

    /**
     * Leaves _id at its current value.
     */
    fun Reminder(isDefault: Boolean, time: Date?, enabled: Boolean) {
        _defaultReminder = isDefault
        _enabled = enabled
        _time = time
    }
}
