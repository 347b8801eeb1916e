/*
 * A mutable reminder with an integer id, default and enabled flags, and an optional time. The two
 * secondary constructors fill these fields in after the empty primary one has run. The companion's
 * JSON helpers read and write lists of ReminderNew, not Reminder.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Date

class Reminder() {

    var iD: Int = 0

    var isDefaultReminder: Boolean = false

    var isEnabled: Boolean = false

    var time: Date? = null

    constructor(
        iD: Int, isDefaultReminder: Boolean,
        time: Date?, isEnabled: Boolean) : this() {
        this.iD = iD
        this.isDefaultReminder = isDefaultReminder
        this.isEnabled = isEnabled
        this.time = time
    }

    /**
     * This constructor leaves iD at its default of 0.
     */
    constructor(

        isDefaultReminder: Boolean,
        time: Date?, isEnabled: Boolean) : this() {
        this.isDefaultReminder = isDefaultReminder
        this.isEnabled = isEnabled
        this.time = time
    }

    companion object {

        fun convertArrayToJson(reminderList: ArrayList<ReminderNew>): String {
            return Gson().toJson(reminderList)
        }

        fun convertJsonToArray(json: String): ArrayList<ReminderNew> {
            // The TypeToken subclass keeps the generic list type, so Gson knows which element
            // class to build.
            val type = object : TypeToken<ArrayList<ReminderNew>>() {
            }.type
            return Gson().fromJson(json,type)

        }

    }
}
