/*
 * Holds the reminder settings as one object that Gson writes to and reads back from JSON; the
 * @SerializedName keys fix the JSON field names, and the start and end times stay as text until a
 * getter parses them into a Date.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.util.Date
import java.text.SimpleDateFormat
import java.util.Locale
import unnamed.ReminderInterval
import unnamed.ReminderType
import unnamed.Weekday

class ReminderSettingModel {
    companion object {
        /**
         * Gson builds the object through the class's no-argument constructor, so any key missing
         * from the JSON keeps the default set below.
         */
        fun convertJsonToObj(json: String): ReminderSettingModel {
            return Gson().fromJson(json, object : TypeToken<ReminderSettingModel>() {}.type)
        }

        fun convertObjToJson(reminderSettingModel: ReminderSettingModel): String {
            return Gson().toJson(reminderSettingModel)
        }
    }

    /**
     * Defaults to the rawValue of every Weekday entry, so no day is left out at first.
     */
    @SerializedName("weekDaysToInclude")
    var weekDaysToInclude: List<Int> = Weekday.values().map { it.rawValue }

    @SerializedName("reminderType")
    var reminderType: Int = ReminderType.STATIC.rawValue

    @SerializedName("startTime")
    var startTime: String = "2022-01-20 8:00:00"

    @SerializedName("endTime")
    var endTime: String = "2022-01-20 19:00:00"

    @SerializedName("intervalTime")
    var intervalTime: Int = ReminderInterval.SIXTY.rawValue

    @SerializedName("summaryNotification")
    var summaryNotification:Int = 1

    @SerializedName("dayStartAt")
    var dayStartAt:String = "00:00"

    @SerializedName("nutrientTracking")
    var nutrientTracking: Boolean = false

    /** When nutrient tracking was first switched on, as WaterUtils.formatDateTime text. */
    @SerializedName("nutrientTrackingStartDate")
    var nutrientTrackingStartDate: String? = null

    fun isNutrientTracking(): Boolean = nutrientTracking


    /**
     * Both getters throw NullPointerException through !! when the stored text does not parse,
     * because stringToDate returns null in that case.
     */
    fun getEndTimeDate():Date = stringToDate(endTime)!!
    fun getStartTimeDate():Date = stringToDate(startTime)!!

    /** Parses a "yyyy-MM-dd H:mm:ss" time as stored above; null when it does not parse. */
    private fun stringToDate(value: String): Date? =
        try { SimpleDateFormat("yyyy-MM-dd H:mm:ss", Locale.US).parse(value) } catch (e: java.text.ParseException) { null }


}
