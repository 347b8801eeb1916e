/*
 * Holds one reminder: an id, a time, an enabled flag and a default-reminder flag. Each field has
 * two accessor names, such as getID and get_id or setEnabled and set_enabled, that read or write
 * the same field, so either can be used.
 */
package com.ralvotia.waterminder.vo.reminder;

import java.util.Date;

public final class ReminderModel {
    public static final int $stable = 8;
    private boolean _defaultReminder;
    private boolean _enabled;
    private int _id;
    /**
     * Null until setTime or set_time is called; the id starts at 0 and both flags at false.
     */
    private Date _time;

    public final int getID() {
        return this._id;
    }

    public final Date getTime() {
        return this._time;
    }

    public final boolean get_defaultReminder() {
        return this._defaultReminder;
    }

    public final boolean get_enabled() {
        return this._enabled;
    }

    public final int get_id() {
        return this._id;
    }

    public final Date get_time() {
        return this._time;
    }

    public final boolean isEnabled() {
        return this._enabled;
    }

    public final void setDefaultReminder(boolean defaultReminder) {
        this._defaultReminder = defaultReminder;
    }

    public final void setEnabled(boolean enabled) {
        this._enabled = enabled;
    }

    public final void setID(int id) {
        this._id = id;
    }

    /**
     * Keeps the given Date itself, not a copy.
     */
    public final void setTime(Date date) {
        this._time = date;
    }

    public final void set_defaultReminder(boolean defaultReminder) {
        this._defaultReminder = defaultReminder;
    }

    public final void set_enabled(boolean enabled) {
        this._enabled = enabled;
    }

    public final void set_id(int id) {
        this._id = id;
    }

    public final void set_time(Date date) {
        this._time = date;
    }
}
